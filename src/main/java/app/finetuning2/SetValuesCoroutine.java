package app.finetuning2;

import app.coroutines.context.d_2;
import F1.a_2;
import app.functional.c_2;
import C7.z_2;
import d6.i_2;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import X5.n_2;

/**
 * Coroutine body that passes three captured values to the view's startAnimation.
 */
public final class SetValuesCoroutine extends i_2 implements c_2 {
    public final FineTuningPresenter presenter;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public SetValuesCoroutine(FineTuningPresenter presenter, long firstValue, long secondValue, long thirdValue, d_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        // All three values are copied into the new instance, so a recreated coroutine animates
        // with the same numbers.
        return new SetValuesCoroutine(presenter, firstValue, secondValue, thirdValue, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SetValuesCoroutine) create((z_2) scope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.a0(result);
        // Only firstValue is narrowed to int and keeps its low 32 bits, e.g. 4294967297L becomes
        // 1; the other two stay long.
        presenter.getViewState().startAnimation((int) firstValue, secondValue, thirdValue);
        return n_2.a;
    }
}
