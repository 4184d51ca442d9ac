/*
 * Moxy view command carrying an int and a boolean; index 0 changes the profile title, and any
 * other index highlights a speed value on an ItemView.
 */
package app.messages;

import limitview.ItemView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class IntBooleanCommand extends ViewCommand {
    public final boolean flag;
    public final int speed;
    public final int type;

    public IntBooleanCommand(int speed, boolean flag, int index) {
        // Index 1 is tagged updateSpeed and appended for replay; every other index, 0 included, is
        // tagged changeTitle and skipped.
        super(index == 1 ? "updateSpeed" : "changeTitle", index == 1 ? AddToEndStrategy.class : SkipStrategy.class);
        this.speed = speed;
        this.flag = flag;
        this.type = index;
    }

    @Override
    public final void apply(MvpView view) {
        switch(type) {
            case 0: {
                ((ProfileView) view).changeTitle(speed, flag);
                break;
            }
            default: {
                ((ItemView) view).setSpeedValueHighlighted(speed, flag);
                break;
            }
        }
    }
}
