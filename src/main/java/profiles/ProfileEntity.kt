package profiles

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's profile as kept in the Profile table.
 */
@Entity(tableName = "Profile")
data class ProfileEntity(
    @PrimaryKey @JvmField val id: Int?,
    @JvmField val avatar: Int?,
    @JvmField val email: String?,
    @JvmField val name: String?
) {
    /** The id of the avatar image. */
    val avatarId: Int? get() = avatar

    /** The line shown under the name: the e-mail address. */
    val description: String? get() = email
}
