/*
 * Suspend-lambda body that hands one stored Vehicle to the start screen presenter's view state
 * through setVehicle. The vehicle and presenter are fixed at construction and copied by create.
 * invoke runs a fresh instance's body immediately with Unit as the resume result.
 */
package app.startscreen;

import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowVehicleCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    public final StartScreenPresenter presenter;

    public final Vehicle vehicle;

    public ShowVehicleCoroutine(StartScreenPresenter presenter, Vehicle vehicle, Continuation completion)
    {
        super(2, completion);

        this.presenter = presenter;
        this.vehicle = vehicle;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // The new instance reuses this one's presenter and vehicle; the value argument is ignored.
        return new ShowVehicleCoroutine(presenter, vehicle, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // If the coroutine was resumed with a failure, that failure is rethrown and setVehicle is
        // not reached.
        ResultKt.throwOnFailure(result);

        // The vehicle is passed on exactly as stored, including when it is null.
        presenter.getViewState().setVehicle(vehicle);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        ShowVehicleCoroutine coroutine = (ShowVehicleCoroutine) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;


        // Runs the body directly on the calling thread. Because Unit is not a failure, setVehicle
        // has already run when invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
