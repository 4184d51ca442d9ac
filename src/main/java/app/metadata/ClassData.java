/*
 * Immutable holder that bundles a name resolver, a class protobuf message, a metadata version and
 * a source element, with value equality over all four. The constructor rejects null for every
 * argument, so hashCode can call hashCode on each field without null checks. equals, hashCode and
 * toString all walk the four fields in the same order.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

public final class ClassData {
    public final NameResolver nameResolver;
    public final ProtoBuf.Class classProto;
    public final BinaryVersion metadataVersion;
    public final SourceElement sourceElement;

    /**
     * Each checkNotNullParameter throws before any field is assigned, so a null argument never
     * yields a half-built object.
     */
    public ClassData(NameResolver nameResolver, ProtoBuf.Class classProto, BinaryVersion metadataVersion, SourceElement sourceElement) {
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(classProto, "classProto");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(sourceElement, "sourceElement");
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance short-circuits before the four field comparisons.
        if (this == other) {return true;}
        if (!(other instanceof ClassData)) {return false;}
        ClassData classData = (ClassData) other;
        if (!Intrinsics.areEqual(this.nameResolver, classData.nameResolver)) {return false;}
        if (!Intrinsics.areEqual(this.classProto, classData.classProto)) {return false;}
        if (!Intrinsics.areEqual(this.metadataVersion, classData.metadataVersion)) {return false;}
        if (!Intrinsics.areEqual(this.sourceElement, classData.sourceElement)) {return false;}
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31: ((resolver*31 + proto)*31 + version)*31 +
        // source. With hashes 1, 2, 3, 4 this gives 33, then 1026, then 31810.
        int hashCode = this.nameResolver.hashCode() * 31;
        ProtoBuf.Class protoClass = this.classProto;
        return this.sourceElement.hashCode() +
                (this.metadataVersion.hashCode() + ((protoClass.hashCode() + hashCode) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Output looks like ClassData(nameResolver=..., classProto=..., metadataVersion=...,
        // sourceElement=...), using each field's own toString.
        return
                "ClassData(nameResolver="
                        + this.nameResolver
                        + ", classProto="
                        + this.classProto
                        + ", metadataVersion="
                        + this.metadataVersion
                        + ", sourceElement="
                        + this.sourceElement
                        + ')';
    }
}
