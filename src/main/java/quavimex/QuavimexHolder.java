package quavimex;

import viewutil.ViewBindings;

import android.content.res.Resources;

import com.google.android.gms.internal.measurement.d2_2;

import java.util.ArrayList;
import java.util.List;

import checks.Intrinsics;
import hashing.ValueHash;

public final class QuavimexHolder {
    public final int title;
    public final Integer image;
    public final int typeNews;
    public final Boolean isFeatured;
    public final QuavimexContentHolder content;
    
    /**
     * @param title ресурс заголовка
     * @param image картинка
     * @param typeNews тип новости
     * @param isFeatured на главный
     * @param content содержимое
     */
    public QuavimexHolder(int title, Integer image, int typeNews, Boolean isFeatured, QuavimexContentHolder content) {
        super();
        this.title      = title;
        this.image      = image;
        this.typeNews   = typeNews;
        this.isFeatured = isFeatured;
        this.content    = content;

    }


    /**
     * This turns resource ids into strings. date is always "", phone and address are "", a null
     * content stays null, and image and gallery ids pass through unresolved. getString throws
     * Resources.NotFoundException for a missing id, so the title and description ids must exist.
     */
    public final Quavimex resolve(Resources resources) {
        String title = resources.getString(this.title);
        Intrinsics.checkValueNotNull("resources.getString(title)", title);
        String date = "";
        QuavimexContent quavimex2;
        if (this.content != null) {
            List titlePresentation = this.content.titlePresentation;
            // A null presentation list stays null rather than becoming empty.
            ArrayList listOfTitles = titlePresentation != null ? ViewBindings.resolveAll(titlePresentation, resources) : null;

            List descriptionPresentation = this.content.descriptionPresentation;
            ArrayList listOfDescription = descriptionPresentation != null ? ViewBindings.resolveAll(descriptionPresentation, resources) : null;

            String description = resources.getString(this.content.description);
            Intrinsics.checkValueNotNull("resources.getString(description)", description);

            // This stays null when no button resource id is set.
            String buttonText = null;
            Integer buttonTextString = this.content.buttonText;
            if (buttonTextString != null) {
                buttonText = resources.getString(buttonTextString.intValue());
            }

            List galleryImagesId = this.content.galleryImageResIds;
            quavimex2 = new QuavimexContent(listOfTitles, listOfDescription, description, galleryImagesId, buttonText, this.content.link, "", "");
        } else {
            quavimex2 = null;
        }

        Integer image = this.image;

        return new Quavimex(title, date, image, this.typeNews, this.isFeatured, quavimex2);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QuavimexHolder)) {
            return false;
        } else {
            QuavimexHolder other = (QuavimexHolder)o;
            if (this.title != other.title) {
                return false;
            } else if (!Intrinsics.areEqual("", "")) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            } else if (this.typeNews != other.typeNews) {
                return false;
            } else if (!Intrinsics.areEqual(this.isFeatured, other.isFeatured)) {
                return false;
            } else {
                      return Intrinsics.areEqual(this.content, other.content);
            }
        }
    }

    public int hashCode() {
        // пустая дата даёт множитель 31 * 31
        int result = this.title * 961;
        Integer image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        // The typeNews rule matches Quavimex.hashCode: 0 hashes as 0.
        result = (result + (this.typeNews == 0 ? 0 : ValueHash.hashOf(this.typeNews))) * 31;
        Boolean isFeatured = this.isFeatured;
        result = (result + (isFeatured != null ? isFeatured.hashCode() : 0)) * 31;
        QuavimexContentHolder content = this.content;
        int contentHash;
        // A null content adds 0.
        if (content != null) {
            contentHash = content.hashCode();
        } else {
            contentHash = 0;
        }

        return result + contentHash;
    }

    public String toString() {
        return "QuavimexHolder(title=" + this.title + ", date=" + "" + ", image=" + this.image + ", typeNews=" + d2_2.B(this.typeNews) + ", isFeatured=" + this.isFeatured + ", content=" + this.content + ")";
    }

}
