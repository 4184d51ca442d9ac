/*
 * Moxy view state for MainView that records hide and show progress calls in viewCommands and
 * forwards them to each attached view, using ViewActionCommand with indices 27 and 28 and the
 * one-execution strategy.
 */
package vehicle.view;

import java.util.Iterator;

import app.commands.ViewActionCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProgressViewState extends MvpViewState implements MainView {
    @Override
    public final void hideProgressView() {
        ViewActionCommand command = new ViewActionCommand(27, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(command);
        // Returning before afterApply when no view is attached leaves the command as beforeApply
        // left it in viewCommands, so a view attaching later can still receive it.
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            MainView view = (MainView) iterator.next();
            view.hideProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgressView() {
        ViewActionCommand command = new ViewActionCommand(28, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            MainView view = (MainView) iterator.next();
            view.showProgressView();
        }
        viewCommands.afterApply(command);
    }
}
