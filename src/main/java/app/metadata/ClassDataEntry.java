package app.metadata;

import k6.h_2;

/**
 * Equality and hash use classId only. Two entries with the same id but different classData count
 * as the same key.
 */
public final class ClassDataEntry {
    public final Z6.b_2 classId;
    public final ClassData classData;

    /**
     * classId must not be null, while classData may be.
     */
    public ClassDataEntry(Z6.b_2 classId, ClassData classData) {
        h_2.f("classId", classId);
        this.classId = classId;
        this.classData = classData;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ClassDataEntry) || !h_2.a(this.classId, ((ClassDataEntry) other).classId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.classId.hashCode();
    }
}
