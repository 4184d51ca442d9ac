/*
 * Holds one language choice: a display title, an English title and a nullable selected flag.
 * Equality and the hash compare all three fields and accept nulls, so two entries with equal
 * titles but different selection are not equal.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLanguageSub {
    public final String englishTitle;
    /**
     * The flag is mutable and feeds hashCode, so changing it changes the hash of an entry already
     * stored in a hash-based set or map.
     */
    public Boolean selected;
    public final String title;

    /**
     * Sets the English title to an empty string, not null.
     */
    public ItemLanguageSub(String title, Boolean selected) {
        this(title, "", selected);
    }

    public ItemLanguageSub(String title, String englishTitle, Boolean selected) {
        this.title = title;
        this.englishTitle = englishTitle;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ItemLanguageSub)) {
            return false;
        }
        object = (ItemLanguageSub)object;
        if (!Intrinsics.areEqual(this.title, ((ItemLanguageSub)object).title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.englishTitle, ((ItemLanguageSub)object).englishTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.selected, ((ItemLanguageSub)object).selected);
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        int englishTitleHash = this.englishTitle == null ? 0 : this.englishTitle.hashCode();
        Boolean isSelected = this.selected;
        int selectedHash = isSelected == null ? 0 : isSelected.hashCode();
        // Combines the three field hashes with multiplier 31, counting a null field as 0; with
        // every field null the result is 0.
        return (titleHash * 31 + englishTitleHash) * 31 + selectedHash;
    }

    @Override
    public final String toString() {
        return "ItemLanguageSub(title=" + this.title + ", englishTitle=" + this.englishTitle + ", isSelected=" + this.selected + ")";
    }
}
