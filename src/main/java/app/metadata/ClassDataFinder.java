/*
 * Declares a single lookup from a ClassId to its ClassData.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ClassDataFinder {
    ClassData findClassData(ClassId classId);
}
