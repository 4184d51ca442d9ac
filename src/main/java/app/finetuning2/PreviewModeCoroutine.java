/*
 * Coroutine that enables the preview presenter's SpeedView only when the mode string is the
 * RACE_MAX or ECONOMY_MAX value, and disables it otherwise. create makes a new instance with the
 * same presenter and mode, and invoke runs that instance's body once.
 */
package app.finetuning2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.view.calibration.SpeedView;
import kotlinx.coroutines.CoroutineScope;
import com.braleno.monte.entity.ui.pairing.mode.SelectModeType;
import com.braleno.monte.presentation.presenter.settings.monte_gt.fine_tuning.FineTuningPreviewPresenter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PreviewModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FineTuningPreviewPresenter presenter;
    public final String mode;

    public PreviewModeCoroutine(FineTuningPreviewPresenter presenter, String mode, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new PreviewModeCoroutine(presenter, mode, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invokeSuspend is called with Unit on the fresh instance, so the body executes
        // synchronously inside invoke.
        return ((PreviewModeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedView viewState = presenter.getViewState();
        // The flag starts true so that the nested checks only need to clear it. For example, a
        // mode equal to RACE_MAX's value skips both ifs and enables the view.
        boolean isMaxMode = true;
        // isMaxMode stays true only if mode passes the Intrinsics.areEqual check against the RACE_MAX or the
        // ECONOMY_MAX value; a null or other mode leaves it false.
        if (!Intrinsics.areEqual(mode, SelectModeType.RACE_MAX.getValue())) {
            if (!Intrinsics.areEqual(mode, SelectModeType.ECONOMY_MAX.getValue())) {
                isMaxMode = false;
            }
        }
        // This call is made on every run, so a non-max mode actively disables the view instead of
        // leaving its previous state.
        viewState.setEnabled(isMaxMode);
        return Unit.INSTANCE;
    }
}
