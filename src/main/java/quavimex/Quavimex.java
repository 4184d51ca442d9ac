/*
 * Holds one resolved notification as immutable public fields and gives it value semantics. equals,
 * hashCode and toString all walk the six fields in declaration order, and hashCode folds each one
 * in with multiplier 31. QuavimexHolder.resolve builds instances from resource ids and always
 * gives them an empty date.
 */
package quavimex;


import kotlin.jvm.internal.Intrinsics;

/**
 * Объект уведомления.
 *
 * @param title заголовок
 * @param date дата
 * @param image картинка
 * @param typeNews тип новости
 * @param isFeatured на главный
 * @param content содержимое
 */
public final class Quavimex {
    /**
     * hashCode dereferences title without a null check, so title must be non-null for hashing.
     * equals and toString accept a null title.
     */
    public final String title;
    public final String date;
    public final Integer image;
    public final TypeNews typeNews;
    public final Boolean isFeatured;
    public final QuavimexContent content;

    public Quavimex(String title, String date, Integer image, TypeNews typeNews, Boolean isFeatured, QuavimexContent content) {

        this.title      = title;
        this.date       = date;
        this.image      = image;
        this.typeNews   = typeNews;
        this.isFeatured = isFeatured;
        this.content     = content;

    }

    /**
     * Every field is compared with Kotlin's null-safe Intrinsics.areEqual except typeNews, which
     * is compared by reference with !=.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Quavimex)) {
            return false;
        } else {
            Quavimex other = (Quavimex)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, other.date)) {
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
        // Example: title "a" (hash 97) with all other fields null gives 3007, then 93217, 2889727
        // and 89581537. The next multiply wraps past Integer.MAX_VALUE to -1517939649, which is
        // returned; int overflow simply wraps here.
        int result = this.title.hashCode() * 31;
        String date = this.date;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        Integer image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        result = (result + (this.typeNews == null ? 0 : this.typeNews.hashCode())) * 31;
        Boolean isFeatured = this.isFeatured;
        result = (result + (isFeatured != null ? isFeatured.hashCode() : 0)) * 31;
        QuavimexContent content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    public String toString() {
        return "Quavimex(title=" + this.title + ", date=" + this.date + ", image=" + this.image + ", typeNews=" + this.typeNews + ", isFeatured=" + this.isFeatured + ", content=" + this.content + ")";
    }

}
