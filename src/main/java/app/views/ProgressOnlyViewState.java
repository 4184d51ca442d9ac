/*
 * Moxy view state for ProgressOnlyView that forwards showProgressView and hideProgressView to
 * attached views. Each call creates a command under OneExecutionStateStrategy, registers it with
 * beforeApply, calls every attached view, then reports it through afterApply. With no view
 * attached it stops after beforeApply, so the command waits until a view attaches.
 */
package app.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import vehicle.view.IndexedViewCommand;

public final class ProgressOnlyViewState extends MvpViewState implements ProgressOnlyView {
    @Override
    public final void hideProgressView() {
        IndexedViewCommand command = new IndexedViewCommand(28, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ProgressOnlyView)iterator.next()).hideProgressView();
            }

            // afterApply comes only after delivery, which lets the one-execution strategy discard
            // the command once a view has received it.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showProgressView() {
        IndexedViewCommand command = new IndexedViewCommand(29, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ProgressOnlyView)iterator.next()).showProgressView();
            }

            this.viewCommands.afterApply(command);
        }
    }
}
