/*
 * Moxy view state for ListView that turns each call into a command and forwards it to every
 * attached view. The progress and list calls write out the beforeApply, dispatch and afterApply
 * sequence themselves. The navigation calls wrap their call in an anonymous ViewCommand and share
 * that sequence through record. openChip waits for a view under OneExecutionStateStrategy, while
 * next and back presses use SkipStrategy.
 */
package app.views;

import java.util.Iterator;
import java.util.List;

import android.bluetooth.BluetoothDevice;

import com.braleno.monte.entity.db.profile.Chip;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.messages.ListCommand;
import vehicle.view.IndexedViewCommand;

public final class ListViewState extends MvpViewState implements ListView {
    @Override
    public final void hideProgressView() {
        IndexedViewCommand command = new IndexedViewCommand(26, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ListView)iterator.next()).hideProgressView();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showProgressView() {
        IndexedViewCommand command = new IndexedViewCommand(27, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ListView)iterator.next()).showProgressView();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showList(List list) {
        ListCommand command = new ListCommand(9, list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ((ListView)iterator.next()).showList(list);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void openChip(BluetoothDevice device, Chip chip) {
        // The anonymous command captures device and chip, so a replay to a view attaching later
        // opens the same chip.
        record(new ViewCommand<ListView>("openChip", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ListView view) {
                view.openChip(device, chip);
            }
        });
    }

    @Override
    public final void onNextPressed() {
        // Under SkipStrategy Moxy keeps nothing, so a press made while no view is attached is lost
        // rather than replayed.
        record(new ViewCommand<ListView>("onNextPressed", SkipStrategy.class) {
            @Override
            public void apply(ListView view) {
                view.onNextPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        record(new ViewCommand<ListView>("onBackPressed", SkipStrategy.class) {
            @Override
            public void apply(ListView view) {
                view.onBackPressed();
            }
        });
    }

    /** Records the command, then applies it to every attached view. */
    private void record(ViewCommand<ListView> command) {
        this.viewCommands.beforeApply(command);
        // Returning here skips dispatch and afterApply, so whatever the strategy kept in
        // beforeApply waits for a view to attach.
        if (this.hasNotView()) {
            return;
        }
        for (Object view : this.views) {
            // Each view gets the call through the command's own apply, the same method Moxy uses
            // when replaying to a view.
            command.apply((ListView) view);
        }
        this.viewCommands.afterApply(command);
    }
}
