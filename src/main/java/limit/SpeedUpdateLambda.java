/*
 * Coroutine block that pushes one speed reading to the presenter's ItemView. The captured speed is
 * rounded, converted by the presenter and shown with a highlight flag. The drive summary is then
 * refreshed from the presenter's stored average speed, current speed and distance. create copies
 * the presenter and the speed into each new instance.
 */
package limit;

import util.TimeFormatter;
import limitview.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SpeedUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LimitPresenter presenter;
    public final float speed;

    public SpeedUpdateLambda(LimitPresenter limitPresenter, float f, Continuation continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.speed = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpeedUpdateLambda(this.presenter, this.speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SpeedUpdateLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The speed is rounded to a tenth: 57.94 gives 579, then 57.9.
        float round = Math.round(this.speed * 10) / 10f;
        LimitPresenter limitPresenter = this.presenter;
        // The presenter converts the rounded value, and the same converted value is both shown and
        // compared.
        int convertSpeed = limitPresenter.convertSpeed(round);
        ((ItemView) limitPresenter.getViewState()).setSpeedValueHighlighted(convertSpeed, convertSpeed > limitPresenter.getSpeedLimit());
        ItemView itemView = (ItemView) this.presenter.getViewState();
        int convertSpeed2 = this.presenter.convertSpeed(this.presenter.getAverageSpeed());
        // The current speed in the summary is read from the presenter, not from this block's
        // captured speed.
        int convertSpeed3 = this.presenter.convertSpeed(this.presenter.getCurrentSpeed());
        // The distance is cast to long before formatting, so any fraction is dropped.
        itemView.setDriveStats(TimeFormatter.formatTime((long) this.presenter.getTotalDistance()), convertSpeed2, convertSpeed3);
        return Unit.INSTANCE;
    }
}
