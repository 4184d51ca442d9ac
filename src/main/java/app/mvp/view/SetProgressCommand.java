/*
 * Moxy command that records one setProgress call, tagged setProgress with
 * OneExecutionStateStrategy, and replays both stored values on a ProgressView. ProgressViewState
 * creates it.
 */
package app.mvp.view;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SetProgressCommand extends ViewCommand {
    public final int stockProgress;
    public final int withMonteProgress;

    public SetProgressCommand(int stockProgress, int withMonteProgress) {
        super("setProgress", OneExecutionStateStrategy.class);
        this.stockProgress = stockProgress;
        this.withMonteProgress = withMonteProgress;
    }

    @Override
    public final void apply(MvpView mvpView) {
        ((ProgressView) mvpView).setProgress(this.stockProgress, this.withMonteProgress);
    }
}
