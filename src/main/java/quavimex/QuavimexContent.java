/*
 * Holds the detailed body of a resolved notification: presentation text lists, description,
 * gallery image ids, button text, link, phone and address. equals and hashCode cover all eight
 * fields in declaration order using null-safe comparison. QuavimexHolder.resolve produces
 * instances from a QuavimexContentHolder, and Quavimex carries them in its content field.
 */
package quavimex;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuavimexContent {
    /**
     * The lists use raw List types. QuavimexHolder.resolve fills the two presentation lists with
     * Strings, while galleryImageResIds is passed through exactly as the holder received it.
     */
    public final List titlePresentation;
    public final List descriptionPresentation;
    public final String description;
    public final List galleryImageResIds;
    public final String buttonText;
    public final String link;
    public final String phone;
    public final String address;

    /**
     * Lists are kept by reference, not copied, so changing a caller's list later changes equals
     * and hashCode. Any field may be null, and QuavimexHolder.resolve always passes "" for phone
     * and address.
     */
    public QuavimexContent(ArrayList titlePresentation, ArrayList descriptionPresentation, String description, List galleryImageResIds, String buttonText, String link, String phone, String address) {

        this.titlePresentation       = titlePresentation;
        this.descriptionPresentation = descriptionPresentation;
        this.description             = description;
        this.galleryImageResIds      = galleryImageResIds;
        this.buttonText              = buttonText;
        this.link                    = link;
        this.phone                   = phone;
        this.address                 = address;

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QuavimexContent)) {
            return false;
        } else {
            QuavimexContent other = (QuavimexContent)o;
            // Lists are compared with List.equals through areEqual, so element order matters and
            // two null lists count as equal.
            if (!Intrinsics.areEqual(this.titlePresentation, other.titlePresentation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptionPresentation, other.descriptionPresentation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.galleryImageResIds, other.galleryImageResIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonText, other.buttonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, other.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, other.phone)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.address, other.address);
            }
        }
    }

    /**
     * Null list and string fields contribute 0; description is folded in at its place in the
     * order.
     */
    public int hashCode() {
        List list = this.titlePresentation;
        // The first field starts the fold without an addition. Each later field is added and the
        // sum multiplied by 31, except the last, which is only added. Example: with only
        // description set, with hash h, the result is h*31^5, wrapped to int.
        int result = list != null ? list.hashCode() : 0;
        result *= 31;
        list = this.descriptionPresentation;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        list = this.galleryImageResIds;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        String text = this.buttonText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.link;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.phone;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.address;
        return result + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
        // Lists print with their own toString, so String elements appear without quotes.
        return "QuavimexContent(titlePresentation=" + this.titlePresentation + ", descriptionPresentation=" + this.descriptionPresentation + ", description=" + this.description + ", galleryImageResIds=" + this.galleryImageResIds + ", buttonText=" + this.buttonText + ", link=" + this.link + ", phone=" + this.phone + ", address=" + this.address + ")";
    }

}
