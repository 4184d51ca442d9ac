/*
 * Zero-argument callback that disconnects BLE through the presenter's bleInteractor and then posts
 * a PresenterRunnable to the main looper. The index picks the follow-up: 0 and 2 lead to
 * startPairing, while 1 and any other value lead to retryConnect on the view.
 */
package pairing;

import android.os.Handler;
import android.os.Looper;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DisconnectBleAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the follow-up step. Values outside 0..2 fall to the default branch, which posts
     * index 3.
     */
    public final int index;
    public final PairingChipPresenter presenter;

    public DisconnectBleAction(PairingChipPresenter presenter, int index) {
        super(0);
        this.index = index;
        this.presenter = presenter;

    }

    // Disconnects BLE, then continues on the main thread.
    @Override
    public final Unit invoke() {
        switch(this.index){

            case 0:
                presenter.bleInteractor.disconnectBle();
                // post only queues the runnable, so the follow-up runs after invoke returns, on
                // the main thread even when invoke was called from another thread.
                new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 0));
                return Unit.INSTANCE;

            case 1:
                presenter.bleInteractor.disconnectBle();
                new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 1));
                return Unit.INSTANCE;

            case 2:
                presenter.bleInteractor.disconnectBle();
                new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 2));
                return Unit.INSTANCE;

            default:
                presenter.bleInteractor.disconnectBle();
                new Handler(Looper.getMainLooper()).post(new PresenterRunnable(presenter, 3));
                return Unit.INSTANCE;

        }
    }

}
