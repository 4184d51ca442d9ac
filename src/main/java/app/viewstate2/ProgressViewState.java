/*
 * Moxy view state that forwards progress show and hide commands to the attached views. Each call
 * wraps the command with an index and OneExecutionStateStrategy, records it with beforeApply,
 * sends it to every attached view, then calls afterApply.
 */
package app.viewstate2;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import vehicle.view.IndexedViewCommand;

public final class ProgressViewState extends MvpViewState implements AlreadyAddedView {
    @Override
    public final void hideProgressView() {
        IndexedViewCommand indexedViewCommand = new IndexedViewCommand(15, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(indexedViewCommand);
        // With no views attached the method returns right after beforeApply, so afterApply runs
        // only when the command was actually delivered.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AlreadyAddedView) it.next()).hideProgressView();
        }
        this.viewCommands.afterApply(indexedViewCommand);
    }

    @Override
    public final void showProgressView() {
        IndexedViewCommand indexedViewCommand = new IndexedViewCommand(16, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(indexedViewCommand);
        // Same early return as in hideProgressView: with no views attached, afterApply is not
        // called for this command.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AlreadyAddedView) it.next()).showProgressView();
        }
        this.viewCommands.afterApply(indexedViewCommand);
    }
}
