/*
 * Coroutine body that keeps only the BluetoothDevice entries of the presenter's devices and hands
 * them, with a demo chip, to the view state's chip list. invoke makes a new instance bound to the
 * same presenter and runs it at once; nothing suspends.
 */
package app.presenter.pairing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import android.bluetooth.BluetoothDevice;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import com.braleno.monte.presentation.presenter.pairing.search.SearchingDevicesPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

public final class ShowDeviceListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchingDevicesPresenter presenter;

    public ShowDeviceListContinuation(SearchingDevicesPresenter searchingDevicesPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = searchingDevicesPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDeviceListContinuation(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDeviceListContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any work is done.
        ResultKt.throwOnFailure(obj);
        SearchingDevicesPresenter searchingDevicesPresenter = this.presenter;
        Iterable iterable = searchingDevicesPresenter.devices;
        ArrayList arrayList = new ArrayList();
        // Entries of any other type are dropped: for [deviceA, x, deviceB], where x is not a
        // BluetoothDevice, the list shown is [deviceA, deviceB]. If nothing matches, an empty list
        // is still shown together with the demo chip.
        for (Object obj2 : iterable) {
            if (obj2 instanceof BluetoothDevice) {
                arrayList.add(obj2);
            }
        }
        searchingDevicesPresenter.getViewState().showChipList(arrayList, searchingDevicesPresenter.createDemoChip());
        return Unit.INSTANCE;
    }
}
