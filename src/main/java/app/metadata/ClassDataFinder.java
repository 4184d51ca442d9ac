package app.metadata;

public interface ClassDataFinder {
    /**
     * Looks up the ClassData for the given class id.
     */
    ClassData findClassData(Z6.b_2 classId);
}
