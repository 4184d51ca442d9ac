package profile;

import com.braleno.monte.entity.db.profile.Chip;

import checks.NullChecks;

public final class ProfileSettings {
    public final int profileId;
    public TitledLanguage language;
    public String speedUnit;
    public String dpi;
    public String description;
    public Chip chip;
    public String activeChipName;
    public final int revision;

    public ProfileSettings(int profileId, TitledLanguage language, String speedUnit, String dpi, String description, Chip chip, String activeChipName, int revision) {
        // Must not be null. The convenience constructor's default for it is an empty string.
        NullChecks.checkNotNull("activeChipName", activeChipName);
        this.profileId = profileId;
        this.language = language;
        this.speedUnit = speedUnit;
        this.dpi = dpi;
        this.description = description;
        this.chip = chip;
        this.activeChipName = activeChipName;
        this.revision = revision;
    }

    // each set bit in defaults replaces the matching argument with its default value
    public ProfileSettings(TitledLanguage language, String speedUnit, String dpi, Chip chip, String activeChipName, int defaults) {
        // Bits: 2 language, 4 speedUnit, 8 dpi, 32 chip, 64 activeChipName. For example, defaults
        // 12 gives "mi/h, miles" and "160". profileId and revision are always 0 here, and
        // description is always null.
        this(0, ((defaults & 2) != 0) ? new TitledLanguage() : language, ((defaults & 4) != 0) ? "mi/h, miles" : speedUnit, ((defaults & 8) != 0) ? "160" : dpi, null, ((defaults & 32) != 0) ? null : chip, ((defaults & 64) != 0) ? "" : activeChipName, 0);
    }
}
