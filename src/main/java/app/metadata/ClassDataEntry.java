/*
 * Key pairing a class id with class data, where only classId takes part in equality and hashing.
 * Two entries with the same id but different data are therefore the same key.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassDataEntry {
    public final ClassId classId;
    public final ClassData classData;

    /**
     * Only classId is null-checked; classData is stored as given, even when null.
     */
    public ClassDataEntry(ClassId classId, ClassData classData) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.classData = classData;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ClassDataEntry) || !Intrinsics.areEqual(this.classId, ((ClassDataEntry) other).classId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.classId.hashCode();
    }
}
