package limit;

import app.viewstate.item.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

/**
 * Two-argument block that shows the speed fixed at construction. create copies presenter and
 * speed, so every run shows the same value.
 */
public final class ShowSpeedLambda extends d6.i_2 implements j6.c_2 {
    public final LimitPresenter presenter;
    public final int speed;

    public ShowSpeedLambda(LimitPresenter limitPresenter, int i, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.speed = i;
    }

    @Override
    public final b6.d_2 create(Object obj, b6.d_2 continuation) {
        return new ShowSpeedLambda(this.presenter, this.speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored; only the captured speed reaches the view.
        return ((ShowSpeedLambda) create(obj, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F1.a_2.a0(obj);
        ((ItemView) this.presenter.getViewState()).showSpeed(this.speed);
        return X5.n_2.a;
    }
}
