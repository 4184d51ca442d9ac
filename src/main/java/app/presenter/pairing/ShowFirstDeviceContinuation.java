/*
 * Coroutine body that passes the first entry of the presenter's devices to the view state's
 * showData. invoke builds a fresh instance for the same presenter and runs it straight away, with
 * no suspension.
 */
package app.presenter.pairing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowFirstDeviceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ShowFirstDeviceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here before the list is read.
        ResultKt.throwOnFailure(obj);
        SearchingDevicesPresenter searchingDevicesPresenter = this.presenter;
        // Expects devices to hold at least one entry, since index 0 is read with no size check;
        // the entry is passed on whatever its type.
        searchingDevicesPresenter.getViewState().showData(searchingDevicesPresenter.devices.get(0));
        return Unit.INSTANCE;
    }
}
