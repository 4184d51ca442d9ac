/*
 * Groups the current and deprecated catalog repositories into one immutable holder, so both can be
 * passed around as a single value.
 */
package app.catalog;

import com.peldenia.rschip_network.model.repository.catalog.CatalogDeprecatedRepository;
import com.peldenia.rschip_network.model.repository.catalog.CatalogRepository;

public final class CatalogRepositories {
    public final CatalogRepository catalogRepository;
    public final CatalogDeprecatedRepository deprecatedCatalogRepository;

    /**
     * Both references are stored as given, and null is not rejected.
     */
    public CatalogRepositories(CatalogRepository catalogRepository, CatalogDeprecatedRepository deprecatedCatalogRepository) {
        this.catalogRepository = catalogRepository;
        this.deprecatedCatalogRepository = deprecatedCatalogRepository;
    }
}
