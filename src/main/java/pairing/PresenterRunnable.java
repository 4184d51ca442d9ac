/*
 * Runnable posted by DisconnectBleAction that picks the presenter's next step by index. Indices 0
 * and 2 call startPairing, while 1 and every other value call retryConnect on the view state.
 */
package pairing;

import com.braleno.monte.presentation.presenter.pairing.connecting.PairingChipPresenter;

import view.PairingChipView;

public final class PresenterRunnable implements Runnable {
    /**
     * The index is fixed at construction; for example, index 3 reaches the default branch and
     * calls retryConnect.
     */
    public final int index;
    public final PairingChipPresenter presenter;

    public PresenterRunnable(PairingChipPresenter presenter, int _index) {
        this.index = _index;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch(this.index){

            case 0:
                presenter.startPairing();
                break;

            case 1:
                ((PairingChipView)presenter.getViewState()).retryConnect();
                break;

            case 2:
                presenter.startPairing();
                break;

            default:
                ((PairingChipView)presenter.getViewState()).retryConnect();
                break;

        }

    }

}
