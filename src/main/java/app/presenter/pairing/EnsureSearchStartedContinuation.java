/*
 * Coroutine body that adds the demo chip to the presenter's device list only when that list is
 * still empty. invoke builds a fresh instance bound to the same presenter through create and runs
 * its body at once with Unit; the body never suspends, so it finishes in one pass.
 */
package app.presenter.pairing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnsureSearchStartedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchingDevicesPresenter presenter;

    public EnsureSearchStartedContinuation(SearchingDevicesPresenter searchingDevicesPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = searchingDevicesPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnsureSearchStartedContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnsureSearchStartedContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure result; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        SearchingDevicesPresenter searchingDevicesPresenter = this.presenter;
        // With an empty list it passes a null device plus the demo chip; with one or more entries
        // it does nothing.
        if (searchingDevicesPresenter.devices.size() == 0) {
            searchingDevicesPresenter.updateDeviceList(null, searchingDevicesPresenter.createDemoChip());
        }
        return Unit.INSTANCE;
    }
}
