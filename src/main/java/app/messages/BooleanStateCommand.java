/*
 * Moxy view command carrying one boolean and shared by several views: an index picks the tag, the
 * replay strategy and, in apply, which view method receives the value.
 */
package app.messages;

import app.view.calibration.CalibrationView;
import app.view.calibration.SpeedView;
import app.view.select.SelectVehicleView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class BooleanStateCommand extends ViewCommand {
    public final int type;
    public final boolean value;

    public BooleanStateCommand(int index, boolean value) {
        // Index 2 uses OneExecutionStateStrategy and index 4 uses AddToEndSingleTagStrategy; every
        // other index is skipped. Index 0 and any index above 4 get the tag cancelEnableChange.
        super(index == 1 ? "skeletonState" : index == 2 ? "onFineTuningComplete" : index == 3 ? "onCommandInProcess" : index == 4 ? "changeEnableBtns" : "cancelEnableChange", index == 2 ? OneExecutionStateStrategy.class : index == 4 ? AddToEndSingleTagStrategy.class : SkipStrategy.class);
        this.type = index;
        this.value = value;
    }

    @Override
    public final void apply(MvpView view) {
        switch(type) {
            case 0: {
                ((ProfileView) view).cancelEnableChange(value);
                break;
            }
            case 1: {
                ((ProfileView) view).showSkeletonState(value);
                break;
            }
            case 2: {
                ((SpeedView) view).setEnabled(this.value);
                break;
            }
            case 3:  {
                ((CalibrationView) view).setSpeedChanged(this.value);
                break;
            }
            // Index 4 and any index not listed above land here; the view must be a
            // SelectVehicleView or the cast throws ClassCastException.
            default: {
                ((SelectVehicleView) view).setNextButtonsEnabled(this.value);
            }
        }
    }
}
