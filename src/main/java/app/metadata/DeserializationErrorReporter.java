/*
 * Declares error reporting and adding annotations into a list. Its DEFAULT constant is an instance
 * separate from DeserializationDefaults.DEFAULT.
 */
package app.metadata;

import java.util.ArrayList;

public interface DeserializationErrorReporter {
    DefaultErrorReporter DEFAULT = new DefaultErrorReporter();

    void reportError(A6.d_2 errorMessage);

    void addAnnotations(D6.c_2 annotations, ArrayList arrayList);
}
