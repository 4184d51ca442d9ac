/*
 * Holds one DefaultErrorReporter instance, created when the class initializes.
 */
package app.metadata;

public final class DeserializationDefaults {
    public static final DefaultErrorReporter DEFAULT =
            new DefaultErrorReporter();
}
