/*
 * Implements a Moxy view state for CalibrationView that turns each view call into a command. Each
 * method first hands its command to viewCommands.beforeApply, then forwards the call to every
 * attached view, then calls afterApply. When no view is attached, the method returns right after
 * beforeApply and skips afterApply, which leaves the command's strategy to decide whether it is
 * replayed on a later attach.
 */
package app.view.animation;

import app.commands.ViewActionCommand;

import app.view.calibration.IntCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class BroadcastViewState extends MvpViewState implements CalibrationView {

    @Override
    public final void hideProgressView() {
        // The command carries OneExecutionStateStrategy, so Moxy delivers it to a view only once
        // instead of replaying it on every reattach.
        ViewActionCommand viewActionCommand = new ViewActionCommand(9, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(viewActionCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            CalibrationView calibrationView = (CalibrationView) iterator.next();
            calibrationView.hideProgressView();
        }
        this.viewCommands.afterApply(viewActionCommand);
    }

    @Override
    public final void showProgressView() {
        ViewActionCommand viewActionCommand = new ViewActionCommand(11, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(viewActionCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            CalibrationView calibrationView = (CalibrationView) iterator.next();
            calibrationView.showProgressView();
        }
        this.viewCommands.afterApply(viewActionCommand);
    }

    @Override
    public final void onCalibratingCompleted() {
        // SkipStrategy keeps this command out of the replay queue, so a view that attaches later
        // never receives this completion.
        ViewActionCommand viewActionCommand = new ViewActionCommand(10, SkipStrategy.class, "onCalibratingCompleted");
        this.viewCommands.beforeApply(viewActionCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            CalibrationView calibrationView = (CalibrationView) iterator.next();
            calibrationView.onCalibratingCompleted();
        }
        this.viewCommands.afterApply(viewActionCommand);
    }

    @Override
    public final void showMessage(int i) {
        // The command captures the resource id i, so any replay passes the same value to
        // showMessage.
        IntCommand intCommand = new IntCommand(i, 4);
        this.viewCommands.beforeApply(intCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            CalibrationView calibrationView = (CalibrationView) iterator.next();
            calibrationView.showMessage(i);
        }
        this.viewCommands.afterApply(intCommand);
    }
}
