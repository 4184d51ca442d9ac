package limit;

import app.format.DistanceFormatter;
import app.viewstate.item.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

/**
 * Shows statistics with only the total distance filled in; both speed figures are forced to 0.
 */
public final class ShowLimitZeroLambda extends d6.i_2 implements j6.c_2 {
    public final LimitPresenter presenter;

    public ShowLimitZeroLambda(LimitPresenter limitPresenter, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
    }

    @Override
    public final b6.d_2 create(Object obj, b6.d_2 continuation) {
        return new ShowLimitZeroLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLimitZeroLambda) create(obj, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F1.a_2.a0(obj);
        ((ItemView) this.presenter.getViewState()).showStatistics(DistanceFormatter.format((long) this.presenter.totalDistance), 0, 0);
        return X5.n_2.a;
    }
}
