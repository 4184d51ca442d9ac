package app.visibility;

import app.log.Logger2;
import k6.h_2;
import text.DescriptorVisibility;
import text.InternalVisibility;
import text.LocalVisibility;
import text.PrivateVisibility;
import text.PublicVisibility;
import text.VisibilityHolder;

/**
 * Like the package variant, this normalizes to local visibility. It passes true to the base
 * constructor where package passes false.
 */
public final class ProtectedAndPackageVisibility extends DescriptorVisibility {
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String name, boolean visibility) {
        super(name, visibility);
    }

    @Override
    public DescriptorVisibility normalize() {
        return LocalVisibility.INSTANCE;
    }

    @Override
    public String getInternalName() {
        return "protected/*protected and package*/";
    }

    @Override
    public Integer compareTo(DescriptorVisibility visibility) {
        h_2.f("visibility", visibility);
        // A match returns 0 before the internal check, so this instance is never reported as
        // unordered against itself.
        if (h_2.a(this, visibility)) {
            return 0;
        }
        // Null means no ordering against internal visibility. Callers must handle a null result,
        // not just negative, zero or positive.
        if (visibility == InternalVisibility.INSTANCE) {
            return null;
        }
        Logger2 logger = VisibilityHolder.logger;
        return visibility != PrivateVisibility.INSTANCE ? visibility != PublicVisibility.INSTANCE ? -1 : 1 : 1;
    }
}
