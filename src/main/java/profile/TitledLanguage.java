/*
 * Immutable language entry pairing a display title with a language code and an optional country
 * code.
 */
package profile;

import kotlin.jvm.internal.Intrinsics;

public final class TitledLanguage {
    public final String title;
    public final String language;
    public final String country;

    public TitledLanguage(String title, String language, String country) {
        // Title and language reject null through Kotlin's parameter check; country may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(language, "language");
        this.title = title;
        this.language = language;
        this.country = country;
    }

    public TitledLanguage() {
        // Defaults to English with code en and no country.
        this("English", "en", null);
    }

    /** The title under the name the settings screen matches languages by. */
    public final String getName() {
        return this.title;
    }

    public final String getLanguageCode() {
        return this.language;
    }

    public final String getCountryCode() {
        return this.country;
    }
}
