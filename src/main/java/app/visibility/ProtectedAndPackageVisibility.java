package app.visibility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);

    public ProtectedAndPackageVisibility(String name, boolean visibility) {
        super(name, visibility);
    }

    @Override
    public Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

    @Override
    public String getInternalDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public Integer compareTo(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Equality is tested with areEqual, that is equals, rather than identity.
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        }
        if (visibility == Visibilities.Internal.INSTANCE) {
            // Null means no ordering against Internal, unlike PackageVisibility, which returns -1
            // there.
            return null;
        }
        Visibilities logger = Visibilities.INSTANCE;
        // Reads as: Private gives 1, PrivateToThis gives 1 through the inner test, and any other
        // visibility gives -1.
        return visibility != Visibilities.Private.INSTANCE ? visibility != Visibilities.PrivateToThis.INSTANCE ? -1 : 1 : 1;
    }
}
