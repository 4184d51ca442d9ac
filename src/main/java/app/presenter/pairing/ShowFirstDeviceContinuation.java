package app.presenter.pairing;

import scope.CoroutineScope;

import unit.UnitValue;

import app.cache.ResultKt;

import app.coroutines.context.Continuation;

import app.functional.BinaryFunction;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;

import suspend.SuspendLambda;

/**
 * Coroutine body that shows the first found device in the view state.
 */
public final class ShowFirstDeviceContinuation extends SuspendLambda implements BinaryFunction {
    public final SearchingDevicesPresenter presenter;

    public ShowFirstDeviceContinuation(SearchingDevicesPresenter searchingDevicesPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = searchingDevicesPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFirstDeviceContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call and resumed with Unit at once.
        return ((ShowFirstDeviceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SearchingDevicesPresenter searchingDevicesPresenter = this.presenter;
        // This assumes the device list already holds at least one entry. An empty list makes
        // get(0) throw.
        searchingDevicesPresenter.getViewState().showData(searchingDevicesPresenter.devices.get(0));
        return UnitValue.INSTANCE;
    }
}
