/*
 * Relays SpeedView calls to every attached view through Moxy's command queue, in the same order as
 * CalibrationViewState: build a command, hand it to beforeApply, return if no view is attached,
 * call each view, then afterApply. Progress show and hide use OneExecutionStateStrategy, so a
 * pending one reaches the next view to attach. The enabled flag and the item list go through the
 * shared BooleanStateCommand and ListCommand classes, whose strategies are set there.
 */
package app.view.calibration;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.messages.BooleanStateCommand;
import app.messages.IndexedCommand;
import app.messages.ListCommand;

public final class SpeedViewState extends MvpViewState implements SpeedView {
    @Override // app.view.BaseView
    public void showProgressView() {
        IndexedCommand indexedCommand = new IndexedCommand(13, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedView) it.next()).showProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.BaseView
    public void hideProgressView() {
        IndexedCommand indexedCommand = new IndexedCommand(12, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedView) it.next()).hideProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override // app.view.calibration.SpeedView
    public void setEnabled(boolean enabled) {
        // The shared BooleanStateCommand is given index 2 here, where
        // CalibrationViewState.setSpeedChanged passes 3.
        BooleanStateCommand booleanStateCommand = new BooleanStateCommand(2, enabled);
        this.viewCommands.beforeApply(booleanStateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedView) it.next()).setEnabled(enabled);
        }
        this.viewCommands.afterApply(booleanStateCommand);
    }

    @Override // app.view.calibration.SpeedView
    public void setItems(List list) {
    	// The command is built before the hasNotView check, so it reaches the queue even when the
    	// method returns without any view receiving the list.
    	ListCommand listCommand = new ListCommand(1, (List) list);
        this.viewCommands.beforeApply(listCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedView) it.next()).setItems(list);
        }
        this.viewCommands.afterApply(listCommand);
    }
}
