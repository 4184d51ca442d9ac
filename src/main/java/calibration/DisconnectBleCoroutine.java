/*
 * Runs as a coroutine body that disconnects BLE through the presenter's interactor once started.
 * It never suspends, so it completes within the same call that starts it.
 */
package calibration;

import kotlinx.coroutines.CoroutineScope;

import com.braleno.monte.presentation.presenter.pairing.calibration.CalibrationPresenter;

public final class DisconnectBleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalibrationPresenter presenter;

    public DisconnectBleCoroutine(CalibrationPresenter calibrationPresenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = calibrationPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DisconnectBleCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisconnectBleCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, that failure is rethrown here, before any
        // disconnect is attempted.
        kotlin.ResultKt.throwOnFailure(result);
        this.presenter.bleInteractor.disconnectBle();
        return kotlin.Unit.INSTANCE;
    }
}
