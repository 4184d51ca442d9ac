package app.metadata;

import k6.h_2;

/**
 * All four parts are required non-null at construction and take part in equals and hashCode in the
 * same order.
 */
public final class ClassData {
    public final W6.f nameResolver;
    public final U6.j_2 classProto;
    public final W6.a_2 metadataVersion;
    public final A6.Q_2 sourceElement;

    public ClassData(W6.f nameResolver, U6.j_2 classProto, W6.a_2 metadataVersion, A6.Q_2 sourceElement) {
        h_2.f("nameResolver", nameResolver);
        h_2.f("classProto", classProto);
        h_2.f("metadataVersion", metadataVersion);
        h_2.f("sourceElement", sourceElement);
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {return true;}
        if (!(other instanceof ClassData)) {return false;}
        ClassData classData = (ClassData) other;
        if (!h_2.a(this.nameResolver, classData.nameResolver)) {return false;}
        if (!h_2.a(this.classProto, classData.classProto)) {return false;}
        if (!h_2.a(this.metadataVersion, classData.metadataVersion)) {return false;}
        if (!h_2.a(this.sourceElement, classData.sourceElement)) {return false;}
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the part hashes as ((n*31 + c)*31 + v)*31 + s. For example, hashes 1, 2, 3, 4 give
        // ((31+2)*31 + 3)*31 + 4 = 31810.
        int hashCode = this.nameResolver.hashCode() * 31;
        U6.j_2 protoClass = this.classProto;
        return this.sourceElement.hashCode() +
                (this.metadataVersion.hashCode() + ((protoClass.hashCode() + hashCode) * 31)) * 31;
    }

    @Override
    public final String toString() {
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
