package limit;

import app.viewstate.item.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

/**
 * Shows the captured text twice: once as plain text, and once as limit text paired with the
 * presenter's refreshInterval.
 */
public final class ShowLimitTextLambda extends d6.i_2 implements j6.c_2 {
    public final LimitPresenter presenter;
    public final String text;

    public ShowLimitTextLambda(LimitPresenter limitPresenter, String str, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.text = str;
    }

    @Override
    public final b6.d_2 create(Object obj, b6.d_2 continuation) {
        return new ShowLimitTextLambda(this.presenter, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLimitTextLambda) create(obj, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F1.a_2.a0(obj);
        ItemView itemView = (ItemView) this.presenter.getViewState();
        String str = this.text;
        k6.h_2.e("it", str);
        itemView.showText(str);
        ItemView itemView2 = (ItemView) this.presenter.getViewState();
        // refreshInterval is read when the block runs, not captured, so a change made before the
        // run is picked up.
        int i = this.presenter.refreshInterval;
        k6.h_2.e("it", str);
        itemView2.showLimitText(i, str);
        return X5.n_2.a;
    }
}
