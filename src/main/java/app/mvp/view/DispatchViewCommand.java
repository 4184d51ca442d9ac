/*
 * Replays one argument-free view call chosen by kind, so a single command class serves several
 * Moxy view states. Kinds 0 to 4 call ProgressView methods, 5 and 6 call PowerSelectionView, and 7
 * and 8 call the view2 ProgressView. Kinds 9 to 12 call SelectVehicleView, and any other kind
 * calls SelectVehicleView.showProgressView. ProgressViewState builds kinds 0 to 4.
 */
package app.mvp.view;

import app.mvp.view2.PowerSelectionView;
import app.selection.view.SelectVehicleView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class DispatchViewCommand extends ViewCommand {
    public final int kind;

    /**
     * Arguments arrive as kind, strategy, tag, but the superclass takes the tag first. In
     * ProgressViewState the tag is the name of the replayed method.
     */
    public DispatchViewCommand(int kind, Class strategyType, String tag) {
        super(tag, strategyType);
        this.kind = kind;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // The view must implement the interface its kind expects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((ProgressView) mvpView).hideProgressView();
                return;
            case 1:
                ((ProgressView) mvpView).showProgressView();
                return;
            case 2:
                ((ProgressView) mvpView).startAnimTextHint();
                return;
            case 3:
                ((ProgressView) mvpView).startAnimationPowerButtons();
                return;
            case 4:
                ((ProgressView) mvpView).startAnimationTorqueButtons();
                return;
            case 5:
                ((PowerSelectionView) mvpView).hideProgressView();
                return;
            case 6:
                ((PowerSelectionView) mvpView).showProgressView();
                return;
            case 7:
                ((app.mvp.view2.ProgressView) mvpView).hideProgressView();
                return;
            case 8:
                ((app.mvp.view2.ProgressView) mvpView).showProgressView();
                return;
            case 9:
                ((SelectVehicleView) mvpView).hideProgressView();
                return;
            case 10:
                ((SelectVehicleView) mvpView).showEmptyList();
                return;
            case 11:
                ((SelectVehicleView) mvpView).hideEmptyList();
                return;
            case 12:
                ((SelectVehicleView) mvpView).scrollToTop();
                return;
            // Unlisted kinds fall here, negatives included; for example, kind 13 or -1 shows
            // SelectVehicleView's progress.
            default:
                ((SelectVehicleView) mvpView).showProgressView();
                return;
        }
    }
}
