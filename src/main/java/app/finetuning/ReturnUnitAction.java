/*
 * Shared instance whose b() does no work and always returns X5.n_2.a.
 */
package app.finetuning;

public final class ReturnUnitAction extends k6.j_2 implements j6.a_2 {
    public static final ReturnUnitAction instance = new ReturnUnitAction(0);

    @Override
    public final Object b() {
        return X5.n_2.a;
    }

    public ReturnUnitAction(int i) {
        super(i);
    }
}
