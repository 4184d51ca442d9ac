/*
 * Records one setPowerStock or setTorqueStock call and replays it on a ProgressView, with kind
 * choosing both the tag and the method.
 */
package app.mvp.view;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SetStockValueCommand extends ViewCommand {
    public final int kind;
    public final int intValue;
    public final float floatValue;

    // kind 1 — крутящий момент, иначе — мощность
    public SetStockValueCommand(int intValue, float floatValue, int kind) {
        super(kind == 1 ? "setTorqueStock" : "setPowerStock", OneExecutionStateStrategy.class);
        this.kind = kind;
        this.intValue = intValue;
        this.floatValue = floatValue;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // Only kind 0 replays setPowerStock, and any other kind replays setTorqueStock, while the
        // tag names torque only for kind 1. Callers pass 0 or 1 so that the tag and the method
        // match.
        switch (this.kind) {
            case 0:
                ((ProgressView) mvpView).setPowerStock(this.intValue, this.floatValue);
                return;
            default:
                ((ProgressView) mvpView).setTorqueStock(this.intValue, this.floatValue);
                return;
        }
    }
}
