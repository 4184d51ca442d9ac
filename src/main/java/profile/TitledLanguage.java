package profile;

import checks.NullChecks;

public final class TitledLanguage {
    public final String title;
    public final String language;
    public final String country;

    /**
     * title and language must be non-null, while country may be null.
     */
    public TitledLanguage(String title, String language, String country) {
        NullChecks.checkNotNull("title", title);
        NullChecks.checkNotNull("language", language);
        this.title = title;
        this.language = language;
        this.country = country;
    }

    /**
     * Defaults to English with no country.
     */
    public TitledLanguage() {
        this("English", "en", null);
    }
}
