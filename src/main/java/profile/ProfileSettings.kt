package profile

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.braleno.monte.entity.db.profile.Chip

/**
 * The single row of the Settings table. speedUnit, dpi and description are stored in the
 * speedAndDistanceUnits, speedLimitationUnits and speedLimit columns, revision in isFaqRead.
 */
@Entity(tableName = "Settings")
data class ProfileSettings(
    @PrimaryKey @JvmField val id: Int,
    @Embedded @JvmField var language: TitledLanguage?,
    @JvmField var speedUnit: String?,
    @JvmField var dpi: String?,
    @JvmField var description: String?,
    @Embedded(prefix = "chip_") @JvmField var chip: Chip?,
    // Must not be null. The convenience constructor's default for it is an empty string.
    @JvmField var activeChipName: String,
    @JvmField var isFaqRead: Int
) {
    /**
     * id and isFaqRead are always 0 here, and description is always null. For example, no
     * arguments give English, "mi/h, miles" and "160".
     */
    constructor(
        language: TitledLanguage? = TitledLanguage(),
        speedUnit: String? = "mi/h, miles",
        dpi: String? = "160",
        chip: Chip? = null,
        myChip: String = ""
    ) : this(0, language, speedUnit, dpi, null, chip, myChip, 0)

    /** The speed unit under the name the settings screen uses. */
    val units: String? get() = speedUnit

    /** The dpi under the name the settings screen uses. */
    val brightness: String? get() = dpi

    /** The active chip's name. */
    var myChip: String
        get() = activeChipName
        set(value) { activeChipName = value }
}
