/*
 * Packs one no-argument view call into a Moxy ViewCommand chosen by an integer, so one class can
 * replay calls for several view interfaces. The constructor stores the index and passes the tag
 * and strategy class on to ViewCommand. apply later switches on the index, casts the MvpView to
 * the matching interface and invokes one method. VehicleViewState creates it with indices 0 to 3
 * for VehicleView calls.
 */
package vehicle.view;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

import app.viewstate2.AlreadyAddedView;
import calibrationview.CalibrationView;
import views.SelectYourModeView;
import otpview.OtpView;
import view.PairingChipView;
import app.views.ChipProfileView;
import app.views.ListView;
import app.views.ProgressOnlyView;
import app.views.ProgressView;

public final class IndexedViewCommand extends ViewCommand {
    /**
     * Must match the type of view the command is applied to: index 5, for example, casts to
     * OtpView, so applying it to a VehicleView throws ClassCastException.
     */
    public final int actionIndex;

    /**
     * The order differs from the parameters: str becomes the tag and cls the strategy class, as
     * ViewCommand takes them.
     */
    public IndexedViewCommand(int actionIndex, Class cls, String str) {
        super(str, cls);
        this.actionIndex = actionIndex;
    }

    // Each index selects one view type and the view method to call on it.
    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // Indices are grouped by interface: 0–3 VehicleView, 4–7 OtpView, 8–14 CalibrationView,
        // and 15 onward mostly hide or show progress on other view types, with 18 calling
        // showChipPaired.
        switch (this.actionIndex) {
            case 0:
                ((VehicleView) mvpView).navigateToMain();
                return;
            case 1:
                ((VehicleView) mvpView).showDefaultState();
                return;
            case 2:
                ((VehicleView) mvpView).showProgressView();
                return;
            case 3:
                ((VehicleView) mvpView).animateChipIn();
                return;
            case 4:
                ((OtpView) mvpView).hideProgressView();
                return;
            case 5:
                ((OtpView) mvpView).restartResendCountdown();
                return;
            case 6:
                ((OtpView) mvpView).showErrorDialog();
                return;
            case 7:
                ((OtpView) mvpView).showProgressView();
                return;
            case 8:
                ((CalibrationView) mvpView).hideProgressView();
                return;
            case 9:
                ((CalibrationView) mvpView).onCalibrateRequested();
                return;
            case 10:
                ((CalibrationView) mvpView).onCalibrationComplete();
                return;
            case 11:
                ((CalibrationView) mvpView).onCalibrationTimeout();
                return;
            case 12:
                ((CalibrationView) mvpView).onCalibrationFinished();
                return;
            case 13:
                ((CalibrationView) mvpView).showProgressView();
                return;
            case 14:
                ((CalibrationView) mvpView).navigateBack();
                return;
            case 15:
                ((AlreadyAddedView) mvpView).hideProgressView();
                return;
            case 16:
                ((AlreadyAddedView) mvpView).showProgressView();
                return;
            case 17:
                ((PairingChipView) mvpView).hideProgressView();
                return;
            case 18:
                ((PairingChipView) mvpView).showChipPaired();
                return;
            case 19:
                ((PairingChipView) mvpView).showProgressView();
                return;
            case 20:
                ((SelectYourModeView) mvpView).hideProgressView();
                return;
            case 21:
                ((SelectYourModeView) mvpView).showProgressView();
                return;
            case 22:
                ((ProgressView) mvpView).hideProgressView();
                return;
            case 23:
                ((ProgressView) mvpView).showProgressView();
                return;
            case 24:
                ((ChipProfileView) mvpView).hideProgressView();
                return;
            case 25:
                ((ChipProfileView) mvpView).showProgressView();
                return;
            case 26:
                ((ListView) mvpView).hideProgressView();
                return;
            case 27:
                ((ListView) mvpView).showProgressView();
                return;
            case 28:
                ((ProgressOnlyView) mvpView).hideProgressView();
                return;
            // Any index not listed lands here, so 29 as well as out-of-range values such as 30 or
            // -1 call showProgressView on a ProgressOnlyView.
            default:
                ((ProgressOnlyView) mvpView).showProgressView();
                return;
        }
    }
}
