package limit;

import app.format.DistanceFormatter;
import app.viewstate.item.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

public final class SpeedUpdateLambda extends d6.i_2 implements j6.c_2 {
    public final LimitPresenter presenter;
    public final float speed;

    public SpeedUpdateLambda(LimitPresenter limitPresenter, float f, b6.d_2 continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.speed = f;
    }

    @Override
    public final b6.d_2 create(Object obj, b6.d_2 continuation) {
        return new SpeedUpdateLambda(this.presenter, this.speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeedUpdateLambda) create(obj, (b6.d_2) continuation)).invokeSuspend(X5.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F1.a_2.a0(obj);
        // The speed is scaled by 10, passed through J2.e0_2.R, then integer-divided by 10. If R
        // returns 579, round becomes 57.
        int round = J2.e0_2.R(this.speed * 10) / 10;
        LimitPresenter limitPresenter = this.presenter;
        int convertSpeed = LimitPresenter.convertSpeed(limitPresenter, round);
        ((ItemView) limitPresenter.getViewState()).showMaxSpeed(convertSpeed, convertSpeed > limitPresenter.refreshInterval);
        ItemView itemView = (ItemView) this.presenter.getViewState();
        // Average and current speed are truncated to int before conversion, unlike the max-speed
        // path above.
        int convertSpeed2 = LimitPresenter.convertSpeed(this.presenter, (int) this.presenter.averageSpeed);
        int convertSpeed3 = LimitPresenter.convertSpeed(this.presenter, (int) this.presenter.currentSpeed);
        itemView.showStatistics(DistanceFormatter.format((long) this.presenter.totalDistance), convertSpeed2, convertSpeed3);
        return X5.n_2.a;
    }
}
