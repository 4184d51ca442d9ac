package app.metadata;

import Z6.c_2;

public abstract class ExperimentalCoroutineClassIds {
    public static final c_2 CONTINUATION_CLASS_ID;

    static {
        // Built once, when the class is first initialized.
        CONTINUATION_CLASS_ID = new c_2("kotlin.coroutines.experimental.Continuation");
    }
}
