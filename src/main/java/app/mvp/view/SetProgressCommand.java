package app.mvp.view;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * OneExecutionStateStrategy delivers the command once, then drops it, so a view that re-attaches
 * does not get it again.
 */
public final class SetProgressCommand extends ViewCommand {
    public final int current;
    public final int max;

    public SetProgressCommand(int current, int max) {
        super("setProgress", OneExecutionStateStrategy.class);
        this.current = current;
        this.max = max;
    }

    @Override
    public final void apply(MvpView mvpView) {
        ((ProgressView) mvpView).setProgress(this.current, this.max);
    }
}
