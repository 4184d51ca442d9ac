/*
 * Provides one shared zero-argument Kotlin function that does nothing and returns Unit, for use
 * wherever a callback is required but no action is wanted.
 */
package calibration;

public final class NoOpCalibrationAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final NoOpCalibrationAction INSTANCE = new NoOpCalibrationAction(0);

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpCalibrationAction(int arity) {
        super(arity);
    }
}
