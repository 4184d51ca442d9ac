/*
 * Describes a notification by Android resource ids and turns it into a display-ready Quavimex
 * through resolve. resolve needs a Resources instance to look up the title, description, button
 * text and presentation texts. Image, type, featured flag, gallery ids and link pass through
 * unchanged, while date, phone and address come out empty. equals, hashCode and toString follow
 * Quavimex's field order with the date slot held fixed, so holders can be compared and hashed
 * without resolving.
 */
package quavimex;


import android.content.res.Resources;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuavimexHolder {
    public final int title;
    public final Integer image;
    public final TypeNews typeNews;
    public final Boolean isFeatured;
    public final QuavimexContentHolder content;
    
    /**
     * @param title ресурс заголовка
     * @param image картинка
     * @param typeNews тип новости
     * @param isFeatured на главный
     * @param content содержимое
     */
    public QuavimexHolder(int title, Integer image, TypeNews typeNews, Boolean isFeatured, QuavimexContentHolder content) {
        super();
        this.title      = title;
        this.image      = image;
        this.typeNews   = typeNews;
        this.isFeatured = isFeatured;
        this.content    = content;

    }


    public final Quavimex resolve(Resources resources) {
        // Resources.getString throws Resources.NotFoundException for an unknown id, so every id
        // reached here must exist. The null check enforces the Kotlin non-null contract on the
        // result.
        String title = resources.getString(this.title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(title)");
        // The holder stores no date, so every resolved Quavimex gets an empty one.
        String date = "";
        QuavimexContent quavimex2;
        if (this.content != null) {
            List titlePresentation = this.content.titlePresentation;
            // A null presentation list stays null in the result rather than becoming an empty
            // list.
            ArrayList listOfTitles = titlePresentation != null ? resolveAll(titlePresentation, resources) : null;

            List descriptionPresentation = this.content.descriptionPresentation;
            ArrayList listOfDescription = descriptionPresentation != null ? resolveAll(descriptionPresentation, resources) : null;

            String description = resources.getString(this.content.description);
            Intrinsics.checkNotNullExpressionValue(description, "resources.getString(description)");

            String buttonText = null;
            Integer buttonTextString = this.content.buttonText;
            if (buttonTextString != null) {
                buttonText = resources.getString(buttonTextString.intValue());
            }

            List galleryImagesId = this.content.galleryImageResIds;
            quavimex2 = new QuavimexContent(listOfTitles, listOfDescription, description, galleryImagesId, buttonText, this.content.link, "", "");
        } else {
            // Without a content holder the resolved Quavimex has null content, but the title is
            // still looked up.
            quavimex2 = null;
        }

        Integer image = this.image;

        return new Quavimex(title, date, image, this.typeNews, this.isFeatured, quavimex2);
    }

    /** Looks up each string resource id of the list, keeping the order. */
    private static ArrayList resolveAll(List ids, Resources resources) {
        // Presized to the input size. An empty id list yields an empty ArrayList, not null.
        ArrayList texts = new ArrayList(ids.size());
        for (Object id : ids) {
            texts.add(resources.getString((Integer) id));
        }
        return texts;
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

    /**
     * Example: title 5 with every other field null gives 4805, then 148955, 4617605 and 143145755,
     * plus 0 for the missing content.
     */
    public int hashCode() {
        // пустая дата даёт множитель 31 * 31
        int result = this.title * 961;
        Integer image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        // The typeNews rule matches Quavimex.hashCode: 0 hashes as 0.
        result = (result + (this.typeNews == null ? 0 : this.typeNews.hashCode())) * 31;
        Boolean isFeatured = this.isFeatured;
        result = (result + (isFeatured != null ? isFeatured.hashCode() : 0)) * 31;
        QuavimexContentHolder content = this.content;
        int contentHash;
        if (content != null) {
            contentHash = content.hashCode();
        } else {
            contentHash = 0;
        }

        return result + contentHash;
    }

    public String toString() {
        return "QuavimexHolder(title=" + this.title + ", date=" + "" + ", image=" + this.image + ", typeNews=" + this.typeNews + ", isFeatured=" + this.isFeatured + ", content=" + this.content + ")";
    }

}
