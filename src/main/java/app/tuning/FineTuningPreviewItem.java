/*
 * Immutable value object of three resource ids with field-by-field equality, so two items built
 * from the same ids are equal and hash alike.
 */
package app.tuning;


/**
 * Элемент предпросмотра тонкой настройки: картинка, заголовок и описание.
 */
public final class FineTuningPreviewItem {

    public final int imageRes;

    public final int titleRes;

    public final int descriptionRes;

    public FineTuningPreviewItem(int imageRes, int titleRes, int descriptionRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FineTuningPreviewItem)) {
            return false;
        }
        FineTuningPreviewItem that = (FineTuningPreviewItem) other;
        if (this.imageRes != that.imageRes) {
            return false;
        }
        if (this.titleRes != that.titleRes) {
            return false;
        }
        return this.descriptionRes == that.descriptionRes;
    }

    @Override
    public final int hashCode() {
        // Combines the ids with multiplier 31; for example, ids 1, 2, 3 give (1*31+2)*31+3 = 1026.
        // It uses the same fields as equals, so equal items get equal hashes.
        return (((this.imageRes * 31) + this.titleRes) * 31) + this.descriptionRes;
    }

    @Override
    public final String toString() {
        // The printed label ItemFineTuningPreview differs from the class name.
        return new StringBuilder("ItemFineTuningPreview(imageRes=").append(this.imageRes).append(", titleRes=").append(this.titleRes)
                .append(", descriptionRes=").append(this.descriptionRes).append(")").toString();
    }
}
