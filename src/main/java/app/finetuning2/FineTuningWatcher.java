/*
 * Suspend lambda that, once launched, collects the calibration begin time from the presenter's BLE
 * interactor into a ProgressCollector. It completes with Unit once collecting ends. label records
 * how far invokeSuspend got, so a resume after collect has suspended continues in case 1 instead
 * of starting over.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPresenter;
import kotlin.Unit;

/**
 * Coroutine body that watches a running fine tune from beginTime on: it collects the stored
 * calibration begin time into ProgressCollector mode 0, as fineTuningStarter does for a run that is
 * already in process.
 */
public final class FineTuningWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FineTuningPresenter presenter;
    public final long beginTime;
    public int label;

    public FineTuningWatcher(FineTuningPresenter presenter, long beginTime, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.beginTime = beginTime;
    }

    /**
     * Each launch gets a fresh instance whose label starts at 0.
     */
    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new FineTuningWatcher(presenter, beginTime, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FineTuningWatcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before collect so that, if collect suspends, the resume enters case
                // 1 rather than collecting a second time.
                label = 1;
                // Collecting ends only with the presenter's scope.
                if (presenter.getBleInteractor().getCalibrationBeginTime().collect(new ProgressCollector(presenter, beginTime, 0), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // An exception from collect arrives in result on resume and is rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
