/*
 * Moxy view state for DataView: each call becomes a command that is queued by its strategy and
 * forwarded to every attached view, so a view attached later gets the queued commands replayed.
 * Every method keeps the same order: build the command, call beforeApply, stop if no view is
 * attached, deliver to the views, then call afterApply.
 */
package app.mvp;

import app.messages.IndexedCommand;
import app.messages.ListCommand;
import app.messages.StringCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MvpViewStateImpl extends MvpViewState<DataView> implements DataView {

    @Override
    public final void hideProgressView() {
        var lastCommand = new IndexedCommand(21, OneExecutionStateStrategy.class, "hideProgressView");
        // Queued first so that an early return below still leaves the command for replay to a view
        // attached later.
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.hideProgressView();
        // Under OneExecutionStateStrategy, afterApply removes the command, so progress show and
        // hide reach the views once and are not replayed.
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void updateMaxSpeed() {
        // AddToEndSingleStrategy keeps only the newest command with the same tag, so repeated
        // calls replay just the last one.
        var lastCommand = new IndexedCommand(23, AddToEndSingleStrategy.class, "updateMaxSpeed");
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.updateMaxSpeed();
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void showProgressView() {
        var lastCommand = new IndexedCommand(22, OneExecutionStateStrategy.class, "showProgressView");
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.showProgressView();
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void showMessage(String text) {
        var lastCommand = new StringCommand(text, 3);
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.showMessage(text);
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void updateDataView(String text, int first, int second) {
        // Kind 0 picks AddToEndSingleStrategy and DataView dispatch in UpdateDataCommand.
        var lastCommand = new UpdateDataCommand(text, first, second, 0);
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.updateDataView(text, first, second);
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void updateSpeed() {
        var lastCommand = new IndexedCommand(25, AddToEndSingleStrategy.class, "updateSpeed");
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.updateSpeed();
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void updateMetricsName() {
        var lastCommand = new IndexedCommand(24, AddToEndSingleStrategy.class, "updateMetricsName");
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.updateMetricsName();
        viewCommands.afterApply(lastCommand);
    }

    @Override
    public final void showItems(List str) {
        var lastCommand = new ListCommand(2, str);
        viewCommands.beforeApply(lastCommand);
        if (hasNotView()) return;
        for (var view : views) view.showItems(str);
        viewCommands.afterApply(lastCommand);
    }
}
