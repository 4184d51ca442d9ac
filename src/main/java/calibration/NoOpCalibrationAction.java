package calibration;

public final class NoOpCalibrationAction extends k6.j_2 implements j6.a_2 {
    /**
     * Shared instance with arity 0; b() does nothing and returns.
     */
    public static final NoOpCalibrationAction INSTANCE = new NoOpCalibrationAction(0);

    @Override
    public final Object b() {
        return X5.n_2.a;
    }

    public NoOpCalibrationAction(int arity) {
        super(arity);
    }
}
