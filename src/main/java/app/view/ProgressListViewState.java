/*
 * Moxy view state that stands in for ProgressListView and records each command before forwarding
 * it to the attached views. Every method follows the same order: build the command, call
 * beforeApply, return early if no view is attached, call each view, then call afterApply. With no
 * view attached, only beforeApply runs.
 */
package app.view;

import app.commands.ViewActionCommand;
import app.messages.ListCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProgressListViewState extends MvpViewState implements ProgressListView {
    @Override
    public void hideProgressView() {
        // The command carries OneExecutionStateStrategy and the method name that views are invoked
        // with.
        ViewActionCommand command =
                new ViewActionCommand(14, OneExecutionStateStrategy.class, "hideProgressView");
        // Runs before the view check so the command is recorded even with no view attached, for a
        // view that attaches later.
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        Iterator<ProgressListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideProgressView();
        }

        // Reached only after at least one view received the call.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgressView() {
        ViewActionCommand command =
                new ViewActionCommand(15, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        Iterator<ProgressListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showProgressView();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showList(List items) {
        // The items list is held by the command and passed unchanged to each view.
        ListCommand command = new ListCommand(5, items);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        Iterator<ProgressListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showList(items);
        }

        this.viewCommands.afterApply(command);
    }
}
