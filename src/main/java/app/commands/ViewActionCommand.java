/*
 * Moxy view command that replays a no-argument view call chosen by an integer id. apply() casts
 * the view to the interface that owns that call and invokes it, so the id must match the type of
 * the view it is applied to. ViewStateProxy creates ids 0 and 1 for the ViewActions hide and show
 * progress calls. The strategy class and tag are handed straight to ViewCommand, which uses them
 * to decide how the command is kept and replayed.
 */
package app.commands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

import app.views.ProgressView;
import app.viewstate.AuthView;
import app.view.animation.CalibrationView;
import home.TitleView;
import app.view.ProgressListView;
import limitview.ItemView;
import app.view.status.TuningView;
import guideview.InstallationGuideView;
import vehicle.view.MainView;
import vehicle.view.VehicleView;

public final class ViewActionCommand extends ViewCommand {
    /**
     * Picks both the interface the view is cast to and the method called on it; ids 0 to 28 have
     * their own cases.
     */
    public final int actionId;

    /**
     * The parameter order is the reverse of ViewCommand's constructor, where tag comes first, so
     * the two are swapped when passed to super.
     */
    public ViewActionCommand(int actionId, Class strategyType, String tag) {
        super(tag, strategyType);
        this.actionId = actionId;
    }

    // Routes the command to the view method selected by actionId.
    @Override
    public final void apply(MvpView view) {
        // Several interfaces declare the same hideProgressView and showProgressView names, so the
        // id, not the method name, decides which cast runs. If the view does not implement the
        // chosen interface, the cast throws ClassCastException. For example, id 3 applied to a
        // view that only implements ViewActions fails, even though that view has a
        // showProgressView method.
        switch (actionId) {
            case 0:
                ((ViewActions) view).hideProgressView();
                // Every case ends with break; without it, control would fall into the next case
                // and cast the same view to a different interface.
                break;
            case 1:
                ((ViewActions) view).showProgressView();
                break;
            case 2:
                ((ProgressView) view).hideProgressView();
                break;
            case 3:
                ((ProgressView) view).showProgressView();
                break;
            case 4:
                ((AuthView) view).hideProgressView();
                break;
            case 5:
                ((AuthView) view).otpSent();
                break;
            case 6:
                ((AuthView) view).showProgressView();
                break;
            // This is app.presentation.vehicle.VehicleView. It is a different type from the imported
            // vehicle.view.VehicleView that the default branch uses.
            case 7:
                ((app.presentation.vehicle.VehicleView) view).hideProgressView();
                break;
            case 8:
                ((app.presentation.vehicle.VehicleView) view).showProgressView();
                break;
            case 9:
                ((CalibrationView) view).hideProgressView();
                break;
            case 10:
                ((CalibrationView) view).onCalibratingCompleted();
                break;
            case 11:
                ((CalibrationView) view).showProgressView();
                break;
            case 12:
                ((TitleView) view).hideProgressView();
                break;
            case 13:
                ((TitleView) view).showProgressView();
                break;
            case 14:
                ((ProgressListView) view).hideProgressView();
                break;
            case 15:
                ((ProgressListView) view).showProgressView();
                break;
            case 16:
                ((ItemView) view).hideProgressView();
                break;
            case 17:
                ((ItemView) view).showProgressView();
                break;
            case 18:
                ((TuningView) view).goToInitial();
                break;
            case 19:
                ((TuningView) view).hideProgressView();
                break;
            case 20:
                ((TuningView) view).onFineNotProcess();
                break;
            case 21:
                ((TuningView) view).onFineTuningComplete();
                break;
            case 22:
                ((TuningView) view).onFineTuningProgress();
                break;
            case 23:
                ((TuningView) view).setDemoMode();
                break;
            case 24:
                ((TuningView) view).showProgressView();
                break;
            case 25:
                ((InstallationGuideView) view).hideProgressView();
                break;
            case 26:
                ((InstallationGuideView) view).showProgressView();
                break;
            case 27:
                ((MainView) view).hideProgressView();
                break;
            case 28:
                ((MainView) view).showProgressView();
                break;
            // Every id without a case lands here, including negative ids and ids above 28. Adding
            // a new action therefore needs its own case, or it hides progress on
            // vehicle.view.VehicleView instead.
            default:
                ((VehicleView) view).hideProgressView();
                break;
        }
    }
}
