/*
 * Coroutine block that LimitPresenter code can launch. create makes a fresh copy bound to a new
 * continuation, invoke starts that copy with Unit, and invokeSuspend does the work in one step
 * without suspending. The presenter is the only state the block holds.
 */
package limit;

import com.braleno.monte.presentation.presenter.home.limit.LimitPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * When run, this block resets the presenter's unitFactor to kilometres and updates no view.
 */
public final class CopyLimitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LimitPresenter presenter;

    public CopyLimitLambda(LimitPresenter limitPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = limitPresenter;
    }

    /**
     * The first argument is ignored; only the presenter is carried into the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyLimitLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CopyLimitLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before the presenter is touched.
        ResultKt.throwOnFailure(obj);
        LimitPresenter limitPresenter = this.presenter;
        // The presenter's own km-to-metre factor is read at run time and passed back to it.
        limitPresenter.setUnitFactor(limitPresenter.getKM_TO_METER());
        return Unit.INSTANCE;
    }
}
