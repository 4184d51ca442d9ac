/*
 * Moxy view state that records each ChipProfileView call as a command and forwards it to the
 * attached views. Every method builds a command and passes it to viewCommands.beforeApply, so its
 * strategy can keep it for views that attach later. It then calls the same method on each attached
 * view and passes the command to afterApply. With no view attached, the method stops after
 * beforeApply, leaving any kept command pending for replay.
 */
package app.views;

import com.braleno.monte.entity.db.profile.Chip;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.messages.PairCommand;
import app.messages.ValueCommand;
import app.pages.PageCommand;
import vehicle.view.IndexedViewCommand;

public final class ChipProfileViewState extends MvpViewState implements ChipProfileView {
    @Override
    public final void showPage(int position, List items) {
        // Position and items travel together in one command, so a replay shows the same page with
        // the same list.
        PageCommand command = new PageCommand(position, items);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).showPage(position, items);
            }

            // afterApply runs only after every attached view has received the call; a strategy
            // that drops delivered commands relies on this order.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showChip(Chip chip) {
        ValueCommand command = new ValueCommand(chip);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).showChip(chip);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideProgressView() {
        // Under OneExecutionStateStrategy, Moxy keeps the command until it reaches a view once;
        // afterApply then removes it, so a view attaching later does not hide progress again.
        IndexedViewCommand command = new IndexedViewCommand(24, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).hideProgressView();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showProgressView() {
        IndexedViewCommand command = new IndexedViewCommand(25, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).showProgressView();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showChipList(List list, Chip chip) {
        // PairCommand holds the device list and the chip as one pair, so both arguments are
        // replayed together.
        PairCommand command = new PairCommand(list, chip);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).showChipList(list, chip);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showData(Object data) {
        ValueCommand command = new ValueCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ChipProfileView)iterator.next()).showData(data);
            }

            this.viewCommands.afterApply(command);
        }
    }
}
