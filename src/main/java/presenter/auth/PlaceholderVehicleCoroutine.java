/*
 * Coroutine body that shows one vehicle on the auth placeholder presenter's view state. create
 * copies the presenter and vehicle into a fresh instance bound to the given continuation, and
 * invoke builds that instance and runs its invokeSuspend once with Unit. invokeSuspend has no
 * suspension point, so the whole body finishes in that single call.
 */
package presenter.auth;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.auth.placeholder.AuthPlaceholderPresenter;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PlaceholderVehicleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Vehicle vehicle;

    public final AuthPlaceholderPresenter presenter;

    public PlaceholderVehicleCoroutine(AuthPlaceholderPresenter authPlaceholderPresenter, Vehicle vehicle, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a coroutine-scope block: the scope and the
        // continuation.
        super(2, continuation);
        this.presenter = authPlaceholderPresenter;
        this.vehicle = vehicle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceholderVehicleCoroutine(this.presenter, this.vehicle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; the cast throws otherwise, although the
        // scope itself is not used.
        PlaceholderVehicleCoroutine placeholderVehicleCoroutine = (PlaceholderVehicleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        placeholderVehicleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, before any view work happens.
        ResultKt.throwOnFailure(obj);
        this.presenter.getViewState().showVehicle(this.vehicle);
        return Unit.INSTANCE;
    }
}
