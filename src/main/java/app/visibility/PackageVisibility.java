package app.visibility;

import app.log.Logger2;
import k6.h_2;
import text.DescriptorVisibility;
import text.LocalVisibility;
import text.PrivateVisibility;
import text.PublicVisibility;
import text.VisibilityHolder;

/**
 * Normalizes to local visibility and reports itself internally as public with a package marker.
 */
public final class PackageVisibility extends DescriptorVisibility {
    /**
     * Shared instance. Comparisons elsewhere use identity, so creating another instance would not
     * compare as equal.
     */
    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean visibility) {
        super(name, visibility);
    }

    @Override
    public DescriptorVisibility normalize() {
        return LocalVisibility.INSTANCE;
    }

    @Override
    public String getInternalName() {
        return "public/*package*/";
    }

    @Override
    public Integer compareTo(DescriptorVisibility visibility) {
        int result;
        h_2.f("visibility", visibility);
        // Identity check, so only this same instance returns 0.
        if (this == visibility) {
            return 0;
        }
        Logger2 logger = VisibilityHolder.logger;
        if (visibility == PrivateVisibility.INSTANCE || visibility == PublicVisibility.INSTANCE) {
            result = 1;
        } else {
            result = -1;
        }
        return result;
    }
}
