package app.finetuning2;

import app.coroutines.context.d_2;
import F1.a_2;
import app.functional.c_2;
import C7.z_2;
import d6.i_2;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import X5.n_2;

/**
 * Coroutine body that only dismisses the view's dialog; it shows nothing itself.
 */
public final class ShowViewCoroutine extends i_2 implements c_2 {
    public final FineTuningPresenter presenter;

    public ShowViewCoroutine(FineTuningPresenter presenter, d_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        // Each call builds a new instance with the same presenter; the value argument is not used.
        return new ShowViewCoroutine(presenter, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ShowViewCoroutine) create((z_2) scope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.a0(result);
        presenter.getViewState().dismissDialog();
        return n_2.a;
    }
}
