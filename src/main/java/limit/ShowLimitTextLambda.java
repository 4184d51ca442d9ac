package limit;

import limitview.ItemView;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Shows the captured text twice: once as plain text, and once as limit text paired with the
 * presenter's speedLimit.
 */
public final class ShowLimitTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LimitPresenter presenter;
    public final String text;

    public ShowLimitTextLambda(LimitPresenter limitPresenter, String str, Continuation continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLimitTextLambda(this.presenter, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLimitTextLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ItemView itemView = (ItemView) this.presenter.getViewState();
        String str = this.text;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        itemView.setMetricName(str);
        ItemView itemView2 = (ItemView) this.presenter.getViewState();
        // speedLimit is read when the block runs, not captured, so a change made before the
        // run is picked up.
        int i = this.presenter.getSpeedLimit();
        Intrinsics.checkNotNullExpressionValue(str, "it");
        itemView2.showLimitDialog(i, str);
        return Unit.INSTANCE;
    }
}
