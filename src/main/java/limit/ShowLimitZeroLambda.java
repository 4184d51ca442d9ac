/*
 * Coroutine block that sends the presenter's ItemView a drive summary with both speed figures set
 * to 0. The presenter's total distance is formatted, and the view is cast from the presenter's
 * view state. create copies only the presenter, and invoke runs the copy with Unit.
 */
package limit;

import util.TimeFormatter;
import limitview.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;

public final class ShowLimitZeroLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LimitPresenter presenter;

    public ShowLimitZeroLambda(LimitPresenter limitPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowLimitZeroLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLimitZeroLambda) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ((ItemView) this.presenter.getViewState()).setDriveStats(TimeFormatter.formatTime((long) this.presenter.getTotalDistance()), 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
