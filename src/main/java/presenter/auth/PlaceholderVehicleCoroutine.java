package presenter.auth;

import coroutines.CoroutineScope;

import lang.UnitValue;

import app.coroutines.context.Continuation;

import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter;

import app.cache.ResultKt;

import lambdas.SuspendLambda;

import app.functional.BinaryFunction;

/**
 * Coroutine body that shows one vehicle on the placeholder presenter's view state. It holds the
 * presenter and vehicle so that every create() copy works on the same pair.
 */
public final class PlaceholderVehicleCoroutine extends SuspendLambda implements BinaryFunction {

    public final Vehicle vehicle;

    public final AuthPlaceholderPresenter presenter;

    public PlaceholderVehicleCoroutine(AuthPlaceholderPresenter authPlaceholderPresenter, Vehicle vehicle, Continuation continuation) {
        super(2, continuation);
        this.presenter = authPlaceholderPresenter;
        this.vehicle = vehicle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each continuation gets a fresh instance that carries over the same presenter and
        // vehicle.
        return new PlaceholderVehicleCoroutine(this.presenter, this.vehicle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaceholderVehicleCoroutine placeholderVehicleCoroutine = (PlaceholderVehicleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        placeholderVehicleCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure, so the view is updated only after a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.presenter.getViewState().showVehicle(this.vehicle);
        return UnitValue.INSTANCE;
    }
}
