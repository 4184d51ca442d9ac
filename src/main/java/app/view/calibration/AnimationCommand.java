/*
 * Carries one startAnimation call's index, start and end times as a Moxy command tagged
 * "startAnimation" under SkipStrategy, so later-attached views never get it; apply replays it on a
 * CalibrationView.
 */
package app.view.calibration;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public final class AnimationCommand extends ViewCommand {
    public final int index;
    public final long endTime;
    public final long startTime;

    public AnimationCommand(int index, long startTime, long endTime) {
        super("startAnimation", SkipStrategy.class);
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void apply(MvpView mvpView) {
        ((CalibrationView) mvpView).startAnimation(this.index, this.startTime, this.endTime);
    }
}
