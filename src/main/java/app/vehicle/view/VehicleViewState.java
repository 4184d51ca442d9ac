/*
 * Records each VehicleView call as a command and forwards it to every attached view through moxy's
 * MvpViewState. Every method keeps the same order: build the command, call beforeApply, return if
 * no view is attached, call each view, then call afterApply. Progress and logout commands use
 * OneExecutionStateStrategy; the vehicle, avatar and error commands get their strategy from their
 * command classes.
 */
package app.vehicle.view;

import app.messages.IndexedCommand;
import app.messages.PairCommand;
import app.messages.StringCommand;

import profiles.ProfileEntity;

import com.braleno.monte.entity.db.profile.Vehicle;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class VehicleViewState extends MvpViewState implements VehicleView {
    @Override 
    public final void showVehicle(ProfileEntity profileEntity, Vehicle vehicle) {
        PairCommand viewCommand = new PairCommand(profileEntity, vehicle);
        // beforeApply runs even with no view attached, so the command can be queued under its
        // strategy; the early return skips afterApply.
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view receives the same arguments that were captured in the command.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).showVehicle(profileEntity, vehicle);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    @Override 
    public final void showError(String str) {
        // Error and avatar updates share StringCommand and differ only in the number passed with
        // the string.
        StringCommand stringCommand = new StringCommand(str, 2);
        this.viewCommands.beforeApply(stringCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).showError(str);
        }
        this.viewCommands.afterApply(stringCommand);
    }

    @Override 
    public final void hideProgressView() {
        // The name string matches the method name.
        IndexedCommand indexedCommand = new IndexedCommand(9, OneExecutionStateStrategy.class, "hideProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).hideProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override 
    public final void showProgressView() {
        IndexedCommand indexedCommand = new IndexedCommand(11, OneExecutionStateStrategy.class, "showProgressView");
        this.viewCommands.beforeApply(indexedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).showProgressView();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override 
    public final void logout() {
        // Like the progress commands, logout uses OneExecutionStateStrategy, and its name string
        // matches the method name.
        IndexedCommand indexedCommand = new IndexedCommand(10, OneExecutionStateStrategy.class, "logout");
        this.viewCommands.beforeApply(indexedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).logout();
        }
        this.viewCommands.afterApply(indexedCommand);
    }

    @Override 
    public final void setAvatar(String str) {
        // Avatar changes follow the same queue-then-forward order, wrapping only the string.
        StringCommand stringCommand = new StringCommand(str, 1);
        this.viewCommands.beforeApply(stringCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((VehicleView)iterator.next()).setAvatar(str);
        }
        this.viewCommands.afterApply(stringCommand);
    }
}
