/*
 * Packs an int-argument view call from several screens into one Moxy command class, selected by
 * type. The static tables give, per type, the tag and strategy passed to ViewCommand. apply
 * switches on the same type to cast the view and call the matching method with argument. Type 0 is
 * the calibration progress call used by CalibrationViewState; the other types target view
 * interfaces from other packages.
 */
package app.view.calibration;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

import app.commands.ViewActions;
import app.view.faq.FaqView;
import otpview.OtpView;
import app.view.progress.CalibratingProgressView;
import app.view.status.TuningView;

public final class IntCommand extends ViewCommand {
    /**
     * Parallel arrays of nine entries indexed by slot(type); the tag "onCalibratingProgress"
     * appears at both 4 and 8, with different strategies.
     */
    private static final String[] commands;
    private static final Class<? extends StateStrategy>[] strategy;
    public final int argument;
    public final int type;

    static {
        String[] names = new String[9];
        names[0] = "onCalibrationProgress";
        names[1] = "setMaxSpeed";
        names[2] = "setViewType";
        names[3] = "updateSpeed";
        names[4] = "onCalibratingProgress";
        names[5] = "setProgress";
        names[6] = "onFaqRead";
        names[7] = "showOtpError";
        names[8] = "onCalibratingProgress";
        commands = names;
        Class<? extends StateStrategy> skip = SkipStrategy.class;
        Class<? extends StateStrategy>[] strategies = new Class[9];
        strategies[0] = skip;
        strategies[1] = AddToEndSingleStrategy.class;
        strategies[2] = AddToEndSingleStrategy.class;
        strategies[3] = skip;
        strategies[4] = skip;
        strategies[5] = AddToEndStrategy.class;
        strategies[6] = OneExecutionStateStrategy.class;
        strategies[7] = OneExecutionStateStrategy.class;
        strategies[8] = OneExecutionStateStrategy.class;
        strategy = strategies;
    }

    public IntCommand(int argument, int type) {
        // Both lookups use the same slot, so the tag and strategy always come from one entry.
        super(commands[slot(type)], strategy[slot(type)]);
        this.argument = argument;
        this.type = type;
    }

    // Types without an entry of their own use the first tag and strategy.
    private static int slot(int type) {
        // For example, type 5 gives "setProgress" with AddToEndStrategy, while type 9 or -1 falls
        // back to entry 0, "onCalibrationProgress" with SkipStrategy.
        return type >= 1 && type < commands.length ? type : 0;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Dispatch uses the raw type rather than slot, so type 8 and any value outside 0 to 7
        // reach the default branch.
        switch (this.type) {
            case 0:
                ((CalibrationView) mvpView).onCalibrationProgress(this.argument);
                return;
            case 1:
                ((ViewActions) mvpView).setPosition(this.argument);
                return;
            case 2:
                ((ViewActions) mvpView).setItemCount(this.argument);
                return;
            case 3:
                ((ViewActions) mvpView).setStatusCode(this.argument);
                return;
            case 4:
                ((app.view.animation.CalibrationView) mvpView).showMessage(this.argument);
                return;
            case 5:
                ((TuningView) mvpView).setProgress(this.argument);
                return;
            case 6:
                ((FaqView) mvpView).onFaqRead(this.argument);
                return;
            case 7:
                ((OtpView) mvpView).showPinError(this.argument);
                return;
            default:
                ((CalibratingProgressView) mvpView).onCalibratingProgress(this.argument);
                return;
        }
    }
}
