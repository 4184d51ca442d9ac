package app.presentation.vehicle;

import com.braleno.monte.entity.db.profile.Vehicle;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.view.select.SelectVehicleView;
import app.view.status.TuningView;

public final class VehicleNavigationCommand extends ViewCommand {
   public final int kind;
   public final Vehicle vehicle;

   /**
    * kind fixes both tag and strategy: 1 is one-shot goToPairing, 2 one-shot navigateToPairing,
    * 3 is skipped, anything else is one-shot goToVehicle.
    */
   public VehicleNavigationCommand(Vehicle vehicle, int kind) {
      // Java 17 allows no statements before super, so the tag and strategy come from helpers.
      super(tag(kind), strategy(kind));
      this.kind = kind;
      this.vehicle = vehicle;
   }

   private static String tag(int kind) {
      if (kind == 1) {
         return "goToPairing";
      } else if (kind == 2) {
         return "navigateToPairing";
      } else if (kind == 3) {
         return "openPairing";
      } else {
         return "goToVehicle";
      }
   }

   private static Class strategy(int kind) {
      if (kind == 1) {
         return OneExecutionStateStrategy.class;
      } else if (kind == 2) {
         // Once: replayed on every re-attach, this navigation would send the start screen on again.
         return OneExecutionStateStrategy.class;
      } else if (kind == 3) {
         return SkipStrategy.class;
      } else {
         return OneExecutionStateStrategy.class;
      }
   }

   @Override
   public final void apply(MvpView view) {
      // Each kind casts to a different view type, so a command built with a kind that does not
      // match the receiving view throws ClassCastException.
      switch (this.kind) {
         case 0:
            ((VehicleView)view).showVehicle(this.vehicle);
            return;
         case 1:
            ((TuningView)view).setVehicle(this.vehicle);
            return;
         case 2:
            ((vehicle.view.VehicleView)view).setVehicle(this.vehicle);
            return;
         default:
            ((SelectVehicleView)view).openVehicleDetails(this.vehicle);
            return;
      }
   }
}
