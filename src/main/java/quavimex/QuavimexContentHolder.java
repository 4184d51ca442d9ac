/*
 * Holds a notification body before resource lookup. Its value semantics keep QuavimexContent's
 * field order, with phone and address treated as fixed empty values in their slots of equals,
 * hashCode and toString. QuavimexHolder.resolve only reads these fields and builds a new
 * QuavimexContent from them.
 */
package quavimex;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the resource-id form of QuavimexContent. description and buttonText are string resource
 * ids that QuavimexHolder.resolve turns into text, and phone and address are not held and resolve
 * as "".
 */
public final class QuavimexContentHolder {
    /**
     * Elements must be Integer string resource ids, because QuavimexHolder.resolveAll casts each
     * one. Any other type fails with ClassCastException, and a null element fails when unboxed.
     */
    public final List titlePresentation;
    public final List descriptionPresentation;
    /**
     * This is a primitive int, so unlike buttonText it cannot be absent. resolve always looks it
     * up, and a missing resource makes Resources.getString throw.
     */
    public final int description;
    public final List galleryImageResIds;
    /**
     * Null means no button: resolve then leaves QuavimexContent.buttonText null and performs no
     * lookup.
     */
    public final Integer buttonText;
    public final String link;


    /**
     * The lists are stored by reference, so later changes to the caller's lists change equals and
     * hashCode.
     */
    public QuavimexContentHolder(List titlePresentation, List descriptionPresentation, int description, List galleryImageResIds, Integer buttonText, String link) {

            this.titlePresentation       = titlePresentation;
            this.descriptionPresentation = descriptionPresentation;
            this.description             = description;
            this.galleryImageResIds      = galleryImageResIds;
            this.buttonText              = buttonText;
            this.link                    = link;

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QuavimexContentHolder)) {
            return false;
        } else {
            QuavimexContentHolder other = (QuavimexContentHolder)o;
            if (!Intrinsics.areEqual(this.titlePresentation, other.titlePresentation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptionPresentation, other.descriptionPresentation)) {
                return false;
            } else if (this.description != other.description) {
                return false;
            } else if (!Intrinsics.areEqual(this.galleryImageResIds, other.galleryImageResIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonText, other.buttonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, other.link)) {
                return false;
            } else if (!Intrinsics.areEqual("", "")) {
                return false;
            } else {
                       return Intrinsics.areEqual("", "");
            }
        }
    }

    public int hashCode() {
        List list = this.titlePresentation;
        int result = list != null ? list.hashCode() : 0;
        result *= 31;
        list = this.descriptionPresentation;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        // The int id is added directly, since an Integer's hash is its own value.
        result = (result + this.description) * 31;
        list = this.galleryImageResIds;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        Integer buttonText = this.buttonText;
        result = (result + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String link = this.link;
        // пустые phone и address дают множитель 31 * 31
        return (result + (link != null ? link.hashCode() : 0)) * 961;
    }

    public String toString() {
        // phone and address are printed as empty to mirror QuavimexContent.toString.
        return new StringBuilder("QuavimexContentHolder(titlePresentation=").append(titlePresentation)
                .append(", descriptionPresentation=").append(descriptionPresentation).append(", description=").append(description)
                .append(", galleryImageResIds=").append(galleryImageResIds).append(", buttonText=").append(buttonText).append(", link=").append(link)
                .append(", phone=, address=)").toString();
    }

}
