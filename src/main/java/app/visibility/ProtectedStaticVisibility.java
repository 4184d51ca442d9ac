package app.visibility;

import text.DescriptorVisibility;
import text.LocalVisibility;

/**
 * Has no compareTo override, so ordering comes from DescriptorVisibility. Normalizes to local
 * visibility like the other protected variants.
 */
public final class ProtectedStaticVisibility extends DescriptorVisibility {
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean visibility) {
        super(name, visibility);
    }

    @Override
    public DescriptorVisibility normalize() {
        return LocalVisibility.INSTANCE;
    }

    @Override
    public String getInternalName() {
        return "protected/*protected static*/";
    }
}
