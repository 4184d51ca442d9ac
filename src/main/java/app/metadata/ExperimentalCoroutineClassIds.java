/*
 * Holds the fully qualified Continuation name from kotlin.coroutines.experimental, set once in the
 * static initializer; the value is an FqName.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ExperimentalCoroutineClassIds {
    public static final FqName CONTINUATION_CLASS_ID;

    static {
        CONTINUATION_CLASS_ID = new FqName("kotlin.coroutines.experimental.Continuation");
    }
}
