/*
 * Room entity for a session row: an integer primary key, a token and a nullable isNewUser flag.
 * The constructor takes (id, isNewUser, token), which differs from the field order, so positional
 * callers must follow the constructor. equals and hashCode use all three fields and tolerate null
 * token and isNewUser.
 */
package app.session;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Session {
    @PrimaryKey
    public final int id;
    public final String token;
    public final Boolean isNewUser;

    public Session(
            int id,
            Boolean isNewUser,
            String token
    ) {
        this.id = id;
        this.isNewUser = isNewUser;
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Session)) {
            return false;
        }

        Session that = (Session) object;

        // id is a primitive, compared with != rather than areEqual.
        if (this.id != that.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.isNewUser, that.isNewUser)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with null isNewUser and null token gives 2*31 = 62, then (62 + 0)*31 =
        // 1922, then 1922 + 0 = 1922.
        int result = this.id * 31;
        result = (result + (this.isNewUser == null ? 0 : this.isNewUser.hashCode())) * 31;
        return result + (this.token != null ? this.token.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Session("
                + "id=" + this.id
                + ", isNewUser=" + this.isNewUser
                + ", token=" + this.token
                + ")";
    }
}
