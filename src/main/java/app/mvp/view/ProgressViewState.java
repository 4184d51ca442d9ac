/*
 * Moxy view state that stands between a presenter and its ProgressView screens. Every method wraps
 * its arguments in a command and hands it to viewCommands.beforeApply. Then, if a view is
 * attached, it calls the same method on each attached view and reports the command through
 * afterApply. Argument-free calls use DispatchViewCommand kinds 0 to 4, and setProgress uses
 * SetProgressCommand. setPowerStock and setTorqueStock share SetStockValueCommand with kinds 0 and
 * 1, and setTextHint uses ModelCommand kind 1.
 */
package app.mvp.view;

import app.view.status.ModelCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProgressViewState extends MvpViewState<ProgressView> implements ProgressView {
    @Override
    public final void startAnimationTorqueButtons() {
        // Kind 4 must match the startAnimationTorqueButtons case in DispatchViewCommand.apply,
        // since that is the path a replay takes.
        DispatchViewCommand dispatchViewCommand = new DispatchViewCommand(4, OneExecutionStateStrategy.class, "startAnimationTorqueButtons");
        // beforeApply runs even when no view is attached, so the strategy can hold the command for
        // a view that attaches later. afterApply runs only after the attached views have received
        // the call.
        this.viewCommands.beforeApply(dispatchViewCommand);
        if (!hasNotView()) {
            for (ProgressView startAnimationTorqueButtons : this.views) {
                startAnimationTorqueButtons.startAnimationTorqueButtons();
            }
            this.viewCommands.afterApply(dispatchViewCommand);
        }
    }

    @Override
    public final void setProgress(int stockProgress, int withMonteProgress) {
        // Both values are captured, so a replay passes the same pair.
        SetProgressCommand setProgressCommand = new SetProgressCommand(stockProgress, withMonteProgress);
        this.viewCommands.beforeApply(setProgressCommand);
        if (!hasNotView()) {
            for (ProgressView progress : this.views) {
                progress.setProgress(stockProgress, withMonteProgress);
            }
            this.viewCommands.afterApply(setProgressCommand);
        }
    }

    @Override
    public final void hideProgressView() {
        // Kind 0 pairs with hideProgressView in DispatchViewCommand.apply, and kinds 1, 2 and 3
        // below pair the same way with their methods.
        DispatchViewCommand dispatchViewCommand = new DispatchViewCommand(0, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(dispatchViewCommand);
        if (!hasNotView()) {
            for (ProgressView hideProgressView : this.views) {
                hideProgressView.hideProgressView();
            }
            this.viewCommands.afterApply(dispatchViewCommand);
        }
    }

    @Override
    public final void showProgressView() {
        DispatchViewCommand dispatchViewCommand = new DispatchViewCommand(1, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(dispatchViewCommand);
        if (!hasNotView()) {
            for (ProgressView showProgressView : this.views) {
                showProgressView.showProgressView();
            }
            this.viewCommands.afterApply(dispatchViewCommand);
        }
    }

    @Override
    public final void setTextHint(String text, String hint) {
        // The text and hint are stored in a ModelCommand built with kind 1.
        ModelCommand modelCommand = new ModelCommand(1, text, hint);
        this.viewCommands.beforeApply(modelCommand);
        if (!hasNotView()) {
            for (ProgressView textHint : this.views) {
                textHint.setTextHint(text, hint);
            }
            this.viewCommands.afterApply(modelCommand);
        }
    }

    @Override
    public final void startAnimTextHint() {
        DispatchViewCommand dispatchViewCommand = new DispatchViewCommand(2, OneExecutionStateStrategy.class, "startAnimTextHint");
        this.viewCommands.beforeApply(dispatchViewCommand);
        if (!hasNotView()) {
            for (ProgressView startAnimTextHint : this.views) {
                startAnimTextHint.startAnimTextHint();
            }
            this.viewCommands.afterApply(dispatchViewCommand);
        }
    }

    @Override
    public final void setPowerStock(int intValue, float floatValue) {
        // Kind 0 gives the command the setPowerStock tag and makes apply call setPowerStock.
        SetStockValueCommand setStockValueCommand = new SetStockValueCommand(intValue, floatValue, 0);
        this.viewCommands.beforeApply(setStockValueCommand);
        if (!hasNotView()) {
            for (ProgressView powerStock : this.views) {
                powerStock.setPowerStock(intValue, floatValue);
            }
            this.viewCommands.afterApply(setStockValueCommand);
        }
    }

    @Override
    public final void startAnimationPowerButtons() {
        DispatchViewCommand dispatchViewCommand = new DispatchViewCommand(3, OneExecutionStateStrategy.class, "startAnimationPowerButtons");
        this.viewCommands.beforeApply(dispatchViewCommand);
        if (!hasNotView()) {
            for (ProgressView startAnimationPowerButtons : this.views) {
                startAnimationPowerButtons.startAnimationPowerButtons();
            }
            this.viewCommands.afterApply(dispatchViewCommand);
        }
    }

    @Override
    public final void setTorqueStock(int intValue, float floatValue) {
        // Kind 1 selects both the setTorqueStock tag and the setTorqueStock apply path; passing 0
        // here would replay setPowerStock instead.
        SetStockValueCommand setStockValueCommand = new SetStockValueCommand(intValue, floatValue, 1);
        this.viewCommands.beforeApply(setStockValueCommand);
        if (!hasNotView()) {
            for (ProgressView torqueStock : this.views) {
                torqueStock.setTorqueStock(intValue, floatValue);
            }
            this.viewCommands.afterApply(setStockValueCommand);
        }
    }
}
