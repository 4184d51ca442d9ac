/*
 * Wraps one of two view calls as a Moxy command that a view state queues and replays; the type
 * given at construction fixes the tag, the strategy and the target method.
 */
package app.view.status;

import app.mvp.view.ProgressView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ModelCommand extends ViewCommand {
    public final int commandType;
    public final String firstArg;
    public final String secondArg;

    public ModelCommand(int commandType, String firstArg, String secondArg) {
        // Type 1 is dropped after one delivery; every other type is appended to the queue and
        // replayed on each reattach.
        super(commandType == 1 ? "setModel" : "setChipInfoOnWidget",
              commandType == 1 ? OneExecutionStateStrategy.class : AddToEndStrategy.class);
        this.commandType = commandType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void apply(MvpView view) {
        // Only 0 reaches TuningView; 1 and any other value go to ProgressView.setTextHint.
        switch (this.commandType) {
            case 0: {
                ((TuningView) view).setChipInfoOnWidget(this.firstArg, this.secondArg);
                break;
            }
            default: {
                ((ProgressView) view).setTextHint(this.firstArg, this.secondArg);
            }
        }
    }
}
