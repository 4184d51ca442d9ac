/*
 * Coroutine body that asks the calibration presenter's BLE interactor to start listening for
 * connection events, handing it a new BleEventForwarder. The presenter is captured at construction
 * and passed to each copy that create builds, so every invoke runs a fresh instance against the
 * same presenter. The body never suspends and finishes with Unit.
 */
package app.calibration;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.peldenia.rschip_ble.BleEventForwarder;

import com.braleno.monte.presentation.presenter.bottom_calibration.BottomCalibrationPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BottomCalibrationListenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BottomCalibrationPresenter presenter;

   public BottomCalibrationListenLambda(BottomCalibrationPresenter presenter, Continuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object func0, Object func1) {
      // Builds a new instance bound to the given continuation and runs it at once; create ignores
      // the scope argument.
      return ((BottomCalibrationListenLambda) create((CoroutineScope) func0, (Continuation) func1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BottomCalibrationListenLambda(this.presenter, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      BottomCalibrationPresenter presenter = this.presenter;
      presenter.getBleInteractor().listenConnection(new BleEventForwarder());
      return Unit.INSTANCE;
   }
}
