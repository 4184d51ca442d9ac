package app.visibility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PackageVisibility extends Visibility {
    public static final PackageVisibility PACKAGE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean visibility) {
        super(name, visibility);
    }

    @Override
    public Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

    @Override
    public String getInternalDisplayName() {
        return "public/*package*/";
    }

    @Override
    public Integer compareTo(Visibility visibility) {
        int result;
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        Visibilities logger = Visibilities.INSTANCE;
        // Returns 0 only for this same instance, 1 against Private or PrivateToThis, and -1 for
        // anything else, so Protected, Public or Internal compare as -1.
        if (visibility == Visibilities.Private.INSTANCE || visibility == Visibilities.PrivateToThis.INSTANCE) {
            result = 1;
        } else {
            result = -1;
        }
        return result;
    }
}
