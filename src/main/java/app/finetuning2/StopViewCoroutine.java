package app.finetuning2;

import app.coroutines.context.d_2;
import F1.a_2;
import app.functional.c_2;
import C7.z_2;
import d6.i_2;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import X5.n_2;

/**
 * Coroutine body that reports fine-tune success to the view; unlike DelayedViewTask case 0 it does
 * not disconnect BLE.
 */
public final class StopViewCoroutine extends i_2 implements c_2 {
    public final FineTuningPresenter presenter;

    public StopViewCoroutine(FineTuningPresenter presenter, d_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        // Each call builds a new instance with the same presenter.
        return new StopViewCoroutine(presenter, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StopViewCoroutine) create((z_2) scope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.a0(result);
        presenter.getViewState().onFineTuneSuccess();
        return n_2.a;
    }
}
