/*
 * Moxy view command carrying one string to a view method picked by index, across profile, vehicle,
 * data, action, auth, item, tuning, OTP and pairing-chip views. The constructor takes the string
 * before the index and derives the tag and strategy from the index. Apply casts the view to the
 * type that index needs.
 */
package app.messages;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.vehicle.view.VehicleView;
import app.mvp.DataView;
import app.commands.ViewActions;
import app.view.status.TuningView;
import app.viewstate.AuthView;
import limitview.ItemView;
import otpview.OtpView;
import view.PairingChipView;

public final class StringCommand extends ViewCommand {
    public final String text;
    public final int type;

    public StringCommand(String str, int index) {
        // Indexes 1, 3 and 11 use AddToEndSingleStrategy; 2, 6, 9, 12 and 13 run once; 7 and 8 are
        // appended; all others are skipped. Tags repeat: showError for 2, 6 and 12, and
        // updateStopTime for 3 and 8. For example, index 3 is tagged updateStopTime with
        // AddToEndSingleStrategy, and apply sends it to DataView.showMessage.
        super(index == 1 ? "setAvatar" : index == 2 ? "showError" : index == 3 ? "updateStopTime" : index == 4 ? "setMetricsName" : index == 5 ? "updateTimer" : index == 6 ? "showError" : index == 7 ? "updateMetricsName" : index == 8 ? "updateStopTime" : index == 9 ? "setCarInfo" : index == 10 ? "setType" : index == 11 ? "setUserAvatar" : index == 12 ? "showError" : index == 13 ? "setPairingChipView" : "showDescriptionVehicle", index == 1 || index == 3 || index == 11 ? AddToEndSingleStrategy.class : index == 2 || index == 6 || index == 9 || index == 12 || index == 13 ? OneExecutionStateStrategy.class : index == 7 || index == 8 ? AddToEndStrategy.class : SkipStrategy.class);
        this.type = index;
        this.text = str;
    }

    @Override
    public final void apply(MvpView view) {
        // Tags need not name the called method. Type 13 and any unlisted type go to
        // PairingChipView.
        switch(type) {
            // Index 0, tagged showDescriptionVehicle and skipped, is the form
            // ViewStateImpl.showDescriptionVehicle uses.
            case 0: {
                ((ProfileView) view).showDescriptionVehicle(this.text);
                break;
            }
            case 1: {
                ((VehicleView) view).setAvatar(this.text);
                break;
            }
            case 2: {
                ((VehicleView) view).showError(this.text);
                break;
            }
            case 3: {
                ((DataView) view).showMessage(this.text);
                break;
            }
            case 4: {
                ((ViewActions) view).showSubtitle(this.text);
                break;
            }
            case 5: {
                ((ViewActions) view).showTitle(this.text);
                break;
            }
            case 6: {
                ((AuthView) view).showMessage2(this.text);
                break;
            }
            case 7: {
                ((ItemView) view).setMetricName(this.text);
                break;
            }
            case 8: {
                ((ItemView) view).setStopTime(this.text);
                break;
            }
            case 9: {
                ((TuningView) view).showSubtitle(this.text);
                break;
            }
            case 10: {
                ((TuningView) view).showTitle(this.text);
                break;
            }
            // This cast targets vehicle.view.VehicleView, a different type from the imported
            // app.vehicle.view.VehicleView used by indexes 1 and 2.
            case 11: {
                ((vehicle.view.VehicleView) view).showMessage(this.text);
                break;
            }
            case 12: {
                ((OtpView) view).showMessage2(this.text);
                break;
            }
            default: {
                ((PairingChipView) view).showPairingChip(this.text);
            }
        }
    }
}
