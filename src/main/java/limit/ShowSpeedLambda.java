/*
 * Coroutine block that shows one fixed speed value in the presenter's ItemView. The speed is
 * captured when the block is built, and create copies it into every new instance. Unlike
 * SpeedUpdateLambda, it passes the value on unconverted and does not compare it with the limit.
 */
package limit;

import limitview.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ShowSpeedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LimitPresenter presenter;
    public final int speed;

    public ShowSpeedLambda(LimitPresenter limitPresenter, int i, Continuation continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.speed = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSpeedLambda(this.presenter, this.speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowSpeedLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the view is updated.
        ResultKt.throwOnFailure(obj);
        ((ItemView) this.presenter.getViewState()).setCurrentValue(this.speed);
        return Unit.INSTANCE;
    }
}
