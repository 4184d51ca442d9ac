/*
 * Coroutine body that asks the view state to show a single chip, the presenter's demo chip,
 * without looking at the device list. create binds a fresh instance to the same presenter, and
 * invoke runs it at once.
 */
package app.presenter.pairing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowScanningStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchingDevicesPresenter presenter;

    public ShowScanningStateContinuation(SearchingDevicesPresenter searchingDevicesPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = searchingDevicesPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowScanningStateContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException; the scope itself is not kept.
        return ((ShowScanningStateContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; otherwise the value is unused.
        ResultKt.throwOnFailure(obj);
        SearchingDevicesPresenter searchingDevicesPresenter = this.presenter;
        searchingDevicesPresenter.getViewState().showChip(searchingDevicesPresenter.createDemoChip());
        return Unit.INSTANCE;
    }
}
