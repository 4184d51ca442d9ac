/*
 * Moxy view state for VehicleView. Each call is wrapped in a command, recorded with
 * viewCommands.beforeApply, and then forwarded to every attached view. All three commands use a
 * one-shot strategy, so they are delivered once and not replayed on each attach. The progress
 * calls use ViewActionCommand, and showVehicle uses VehicleNavigationCommand.
 */
package app.presentation.vehicle;

import com.braleno.monte.entity.db.profile.Vehicle;

import java.util.Iterator;

import app.commands.ViewActionCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class VehicleViewState extends MvpViewState implements VehicleView {
   public VehicleViewState() {
      super();
   }

   @Override
   public final void hideProgressView() {
      ViewActionCommand command = new ViewActionCommand(7, OneExecutionStateStrategy.class, "hideProgressView");
      this.viewCommands.beforeApply(command);
      // With no view attached the method returns right after recording and skips afterApply, so
      // the command stays in viewCommands until a view attaches.
      if (this.hasNotView()) {
         return;
      }

      // The loop body is empty: the update clause calls hideProgressView on each attached view in
      // turn.
      for(Iterator iterator = this.views.iterator(); iterator.hasNext(); ((VehicleView)iterator.next()).hideProgressView()) {
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showProgressView() {
      ViewActionCommand command = new ViewActionCommand(8, OneExecutionStateStrategy.class, "showProgressView");
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(Iterator iterator = this.views.iterator(); iterator.hasNext(); ((VehicleView)iterator.next()).showProgressView()) {
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showVehicle(Vehicle vehicle) {
      // Kind 0 gives the command the goToVehicle tag and the one-shot strategy, and its apply
      // calls showVehicle on the view.
      VehicleNavigationCommand command = new VehicleNavigationCommand(vehicle, 0);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(Iterator iterator = this.views.iterator(); iterator.hasNext(); ((VehicleView)iterator.next()).showVehicle(vehicle)) {
      }

      this.viewCommands.afterApply(command);
   }
}
