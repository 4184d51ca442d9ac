/*
 * Carries a short message view of a title, an optional description and an optional image, with
 * value semantics. equals compares the three fields null-safely, and hashCode folds title,
 * description and image with multiplier 31.
 */
package quavimex;

import kotlin.jvm.internal.Intrinsics;

/**
 * Объект представления сообщения.
 */
public final class QuavimexPresentation {
    public final String title;
    public final String description;
    public final Integer image;

    /**
     * @param image картинка
     * @param title заголовок
     * @param description описание
     */
    public QuavimexPresentation(Integer image, String title, String description) {
        super();
        // Kotlin's checkNotNullParameter rejects a null title here with an exception. That
        // guarantee is what lets hashCode call title.hashCode() unchecked; description and image
        // may still be null.
        Intrinsics.checkNotNullParameter(title, "title");

        this.title       = title;
        this.description = description;
        this.image       = image;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QuavimexPresentation)) {
            return false;
        } else {
            QuavimexPresentation other = (QuavimexPresentation)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.image, other.image);
            }
        }
    }

    public int hashCode() {
        // Example: title "a" (hash 97) with null description and image gives (97*31+0)*31+0 =
        // 93217.
        return ((this.title.hashCode() * 31 + (this.description != null ? this.description.hashCode() : 0)) * 31)
               + (this.image != null ? this.image.hashCode() : 0);
    }

    public String toString() {
        return "QuavimexPresentation(title=" + this.title + ", description=" + this.description + ", image=" + this.image + ")";
    }

}
