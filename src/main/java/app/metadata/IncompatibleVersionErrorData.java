/*
 * Value object that describes a metadata version mismatch: four versions, the file path and the
 * class id involved. Only filePath is null-checked at construction. The versions and classId are
 * stored without checks. The constructor takes MetadataVersion arguments but keeps them in Object
 * fields, so callers read them back as Object. equals, hashCode and toString cover all six fields
 * in declaration order.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class IncompatibleVersionErrorData {
    public final Object actualVersion;
    public final Object compilerVersion;
    public final Object languageVersion;
    public final Object expectedVersion;
    public final String filePath;
    public final ClassId classId;

    public IncompatibleVersionErrorData(
            MetadataVersion actualVersion,
            MetadataVersion compilerVersion,
            MetadataVersion languageVersion,
            MetadataVersion expectedVersion,
            String filePath,
            ClassId classId
    ) {
        // Null filePath fails here, which lets hashCode call filePath.hashCode() directly.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof IncompatibleVersionErrorData)) {
            return false;
        }

        IncompatibleVersionErrorData incompatibility = (IncompatibleVersionErrorData) object;
        // areEqual treats two nulls as equal, so two records with the same missing versions
        // compare equal.
        if (!Intrinsics.areEqual(this.actualVersion, incompatibility.actualVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.compilerVersion, incompatibility.compilerVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.languageVersion, incompatibility.languageVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.expectedVersion, incompatibility.expectedVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.filePath, incompatibility.filePath)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.classId, incompatibility.classId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null version contributes 0. Example: all versions null, filePath hash 5 and classId
        // hash 7 gives 0 through the first four steps, then 5*31 = 155, plus 7 = 162. filePath and
        // classId are used without a null guard.
        int result = (this.actualVersion == null ? 0 : this.actualVersion.hashCode()) * 31;
        result = (result + (this.compilerVersion == null ? 0 : this.compilerVersion.hashCode())) * 31;
        result = (result + (this.languageVersion == null ? 0 : this.languageVersion.hashCode())) * 31;
        result = (result + (this.expectedVersion != null ? this.expectedVersion.hashCode() : 0)) * 31;
        result = (result + this.filePath.hashCode()) * 31;
        return this.classId.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Null versions print as "null"; the order matches the constructor parameters.
        return "IncompatibleVersionErrorData("
                + "actualVersion=" + this.actualVersion
                + ", compilerVersion=" + this.compilerVersion
                + ", languageVersion=" + this.languageVersion
                + ", expectedVersion=" + this.expectedVersion
                + ", filePath=" + this.filePath
                + ", classId=" + this.classId
                + ")";
    }
}
