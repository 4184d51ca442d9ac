/*
 * Moxy view state that records each PowerSelectionView call as a command and forwards it to the
 * attached views. Every method follows the same order: build the command, pass it to
 * viewCommands.beforeApply, then, only if a view is attached, call the same method on each view
 * and finish with afterApply. With no view attached, the command has still gone through
 * beforeApply, so its strategy decides what a view attached later receives.
 */
package app.mvp.view2;

import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;

import app.messages.ValueCommand;

import app.mvp.view.DispatchViewCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PowerSelectionViewState extends MvpViewState<PowerSelectionView> implements PowerSelectionView {
    @Override
    public final void hideProgressView() {
        // The integer and method name given to DispatchViewCommand identify the call.
        // OneExecutionStateStrategy means the progress command is applied once rather than kept
        // for replay.
        DispatchViewCommand DispatchViewCommand = new DispatchViewCommand(5, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(DispatchViewCommand);
        if (!this.hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PowerSelectionView) it.next()).hideProgressView();
            }
            this.viewCommands.afterApply(DispatchViewCommand);
        }
    }

    @Override
    public final void showProgressView() {
        DispatchViewCommand DispatchViewCommand = new DispatchViewCommand(6, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(DispatchViewCommand);
        if (!this.hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PowerSelectionView) it.next()).showProgressView();
            }
            this.viewCommands.afterApply(DispatchViewCommand);
        }
    }

    @Override
    public final void setSelectionMode(SelectionMode SelectionMode) {
        // Wraps the chosen mode in a ValueCommand, the object viewCommands tracks for this call.
        ValueCommand ValueCommand = new ValueCommand(SelectionMode);
        this.viewCommands.beforeApply(ValueCommand);
        if (!this.hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PowerSelectionView) it.next()).setSelectionMode(SelectionMode);
            }
            this.viewCommands.afterApply(ValueCommand);
        }
    }
}
