/*
 * Moxy view-state proxy that lets a presenter call ViewActions methods whether or not a view is
 * attached. Each method wraps its arguments in a command and passes it to
 * viewCommands.beforeApply, so the command's strategy can record it. It then forwards the call to
 * every attached view and finally calls afterApply. When no view is attached, the method returns
 * right after beforeApply, and the recorded command is left for Moxy to replay when a view
 * attaches.
 */
package app.commands;

import app.messages.ListCommand;
import app.messages.StringCommand;
import app.view.calibration.IntCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ViewStateProxy extends MvpViewState implements ViewActions {
    @Override
    public final void setItemCount(int itemCount) {
        IntCommand command = new IntCommand(itemCount, 2);
        // This must run before the hasNotView check, so calls made while no view is attached are
        // still recorded for replay.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a strategy that drops a command after it runs keeps
        // it until a view attaches.
        if (hasNotView()) {
            return;
        }
        // The cast assumes every attached view implements ViewActions; any other view type throws
        // ClassCastException here.
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.setItemCount(itemCount);
        }
        // Reached only after at least one attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setStatusCode(int statusCode) {
        IntCommand command = new IntCommand(statusCode, 3);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.setStatusCode(statusCode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressView() {
        // With OneExecutionStateStrategy the command is delivered once; after it reaches a view it
        // is not replayed on later attaches. Id 0 makes ViewActionCommand.apply call
        // ViewActions.hideProgressView.
        ViewActionCommand command = new ViewActionCommand(0, OneExecutionStateStrategy.class, "hideProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.hideProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgressView() {
        // Id 1 maps to ViewActions.showProgressView in ViewActionCommand.apply, with the same
        // one-shot delivery.
        ViewActionCommand command = new ViewActionCommand(1, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.showProgressView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setPosition(int position) {
        IntCommand command = new IntCommand(position, 1);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.setPosition(position);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showItems(List items) {
        ListCommand listCommand = new ListCommand(3, items);
        viewCommands.beforeApply(listCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.showItems(items);
        }
        viewCommands.afterApply(listCommand);
    }

    @Override
    public final void showTitle(String title) {
        StringCommand stringCommand = new StringCommand(title, 5);
        viewCommands.beforeApply(stringCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.showTitle(title);
        }
        viewCommands.afterApply(stringCommand);
    }

    @Override
    public final void showSubtitle(String subtitle) {
        StringCommand stringCommand = new StringCommand(subtitle, 4);
        viewCommands.beforeApply(stringCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            ViewActions view = (ViewActions) iterator.next();
            view.showSubtitle(subtitle);
        }
        viewCommands.afterApply(stringCommand);
    }
}
