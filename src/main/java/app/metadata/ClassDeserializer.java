/*
 * Turns a class id plus its ClassData into an A6.f through a function obtained from the storage
 * manager in the components. Each request is wrapped in a ClassDataEntry, whose equality uses only
 * the id, so lookups through classCache are keyed by class id alone.
 */
package app.metadata;

import k6.h_2;

import java.util.Set;

public final class ClassDeserializer {
    public static final Set IGNORED_CLASS_IDS = com.bumptech.glide.d_2.D(
            Z6.b_2.k(x6.l_2.c.g())
    );
    public final DeserializationComponents components;
    public final p7.j_2 classCache;

    public ClassDeserializer(DeserializationComponents components) {
        h_2.f("components", components);
        this.components = components;
        i0.y_2 classFactory = new i0.y_2(3, this);
        this.classCache = ((p7.l_2) components.storageManager).c(classFactory);
    }

    /**
     * The data rides along in the entry but does not affect entry equality, so a second call with
     * the same id matches the first entry.
     */
    public final A6.f deserializeClass(Z6.b_2 classId, ClassData classData) {
        h_2.f("classId", classId);
        return (A6.f) this
                .classCache
                        .invoke(new ClassDataEntry(classId, classData));
    }
}
