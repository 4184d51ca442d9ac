/*
 * Moxy view state for ProgressView that records show and hide progress calls in viewCommands and
 * forwards them to every attached view, in the same beforeApply, dispatch, afterApply order as
 * PowerSelectionViewState. Both commands use OneExecutionStateStrategy, with ids 7 and 8, distinct
 * from the 5 and 6 used there.
 */
package app.mvp.view2;

import app.mvp.view.DispatchViewCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProgressViewState extends MvpViewState<ProgressView> implements ProgressView {
    @Override
    public final void hideProgressView() {
        DispatchViewCommand DispatchViewCommand = new DispatchViewCommand(7, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(DispatchViewCommand);
        // If no view is attached, afterApply is skipped and only beforeApply has seen the command.
        if (!this.hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ProgressView) it.next()).hideProgressView();
            }
            this.viewCommands.afterApply(DispatchViewCommand);
        }
    }

    @Override
    public final void showProgressView() {
        DispatchViewCommand DispatchViewCommand = new DispatchViewCommand(8, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(DispatchViewCommand);
        if (!this.hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((ProgressView) it.next()).showProgressView();
            }
            this.viewCommands.afterApply(DispatchViewCommand);
        }
    }
}
