/*
 * Moxy view command with no payload that triggers one no-argument view method chosen by an index,
 * across profile, pairing, main, vehicle, speed, calibration, data and settings views. Unlike the
 * other commands, the caller supplies the tag and strategy, so the same index can be queued under
 * different rules. Because each case casts, apply must receive the view type that matches the
 * index.
 */
package app.messages;

import app.view.calibration.CalibrationView;
import app.view.calibration.SpeedView;
import app.mvp.DataView;
import app.vehicle.view.VehicleView;
import vehicle.view.MainView;
import view.commands.PairingView;
import app.view.SettingsView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class IndexedCommand extends ViewCommand {
    public final int type;

    /**
     * The tag comes from str and the strategy class from cls; nothing here checks that they fit
     * the index.
     */
    public IndexedCommand(int index, Class cls, String str) {
        super(str, cls);
        this.type = index;
    }

    @Override
    public final void apply(MvpView view) {
        // Indexes run in blocks per view type: 0 to 3 ProfileView, 4 to 6 PairingView, 7 and 8
        // MainView, 9 to 11 VehicleView, 12 and 13 SpeedView, 14 to 20 CalibrationView, 21 to 25
        // DataView, 26 and above SettingsView.
        switch(type) {
            // For example, ViewStateImpl.hideProgressView builds index 0 with
            // OneExecutionStateStrategy, which lands here and hides the profile progress view.
            case 0: {
                ((ProfileView) view).hideProgressView();
                break;
            }
            case 1: {
                ((ProfileView) view).showNotFoundState();
                break;
            }
            case 2: {
                ((ProfileView) view).resetViewsState();
                break;
            }
            // Index 3 is the form ViewStateImpl.showProgressView queues.
            case 3:  {
                ((ProfileView) view).showProgressView();
                break;
            }
            case 4:  {
                ((PairingView) view).goToMainFragment();
                break;
            }
            case 5:  {
                ((PairingView) view).hideProgressView();
                break;
            }
            case 6:  {
                ((PairingView) view).showProgressView();
                break;
            }
            case 7:  {
                ((MainView) view).hideProgressView();
                break;
            }
            case 8:  {
                ((MainView) view).showProgressView();
                break;
            }
            // This block casts to app.vehicle.view.VehicleView; MainView in the block above is a
            // separate type from another package.
            case 9:  {
                ((VehicleView) view).hideProgressView();
                break;
            }
            case 10:  {
                ((VehicleView) view).logout();
                break;
            }
            case 11:  {
                ((VehicleView) view).showProgressView();
                break;
            }
            case 12:  {
                ((SpeedView) view).hideProgressView();
                break;
            }
            case 13:  {
                ((SpeedView) view).showProgressView();
                break;
            }
            case 14:  {
                ((CalibrationView) view).dismissDialog();
                break;
            }
            case 15:  {
                ((CalibrationView) view).hideProgressView();
                break;
            }
            case 16:  {
                ((CalibrationView) view).onAnimationComplete();
                break;
            }
            case 17:  {
                ((CalibrationView) view).onConnectError();
                break;
            }
            case 18:  {
                ((CalibrationView) view).onFineTuneFailed();
                break;
            }
            case 19:  {
                ((CalibrationView) view).onFineTuneSuccess();
                break;
            }
            case 20:  {
                ((CalibrationView) view).showProgressView();
                break;
            }
            case 21:  {
                ((DataView) view).hideProgressView();
                break;
            }
            case 22:  {
                ((DataView) view).showProgressView();
                break;
            }
            case 23:  {
                ((DataView) view).updateMaxSpeed();
                break;
            }
            case 24:  {
                ((DataView) view).updateMetricsName();
                break;
            }
            case 25:  {
                ((DataView) view).updateSpeed();
                break;
            }
            case 26:  {
                ((SettingsView) view).hideProgressView();
                break;
            }
            case 27:  {
                ((SettingsView) view).refreshSettings();
                break;
            }
            case 28:  {
                ((SettingsView) view).resetSettings();
                break;
            }
            // Any index not matched above, such as 29 or a negative one, calls
            // SettingsView.showProgressView.
            default: {
                ((SettingsView) view).showProgressView();
            }
        }
    }
}
