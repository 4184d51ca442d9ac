package limit;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

/**
 * When run, this block resets the presenter's unitFactor to defaultUnitFactor and updates no view.
 */
public final class CopyLimitLambda extends d6.i_2 implements j6.c_2 {
    public final LimitPresenter presenter;

    public CopyLimitLambda(LimitPresenter limitPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
    }

    @Override
    public final b6.d_2 create(Object obj, b6.d_2 continuation) {
        return new CopyLimitLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CopyLimitLambda) create(obj, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F1.a_2.a0(obj);
        LimitPresenter limitPresenter = this.presenter;
        float speedFactor = limitPresenter.speedFactor;
        // Overwrites whatever unitFactor held, every time the block runs.
        limitPresenter.unitFactor = limitPresenter.defaultUnitFactor;
        return X5.n_2.a;
    }
}
