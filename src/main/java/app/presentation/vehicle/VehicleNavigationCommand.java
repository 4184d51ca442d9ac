package app.presentation.vehicle;

import com.braleno.monte.entity.db.profile.Vehicle;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.presentation.pairing.PairingView;
import app.view.select.SelectVehicleView;
import app.view.status.TuningView;

public final class VehicleNavigationCommand extends ViewCommand {
   public final int kind;
   public final Vehicle vehicle;

   /**
    * kind fixes both tag and strategy: 1 is one-shot goToPairing, 2 keeps only the latest
    * navigateToPairing, 3 is skipped, anything else is one-shot goToVehicle.
    */
   public VehicleNavigationCommand(Vehicle vehicle, int kind) {
      String tag;
      Class strategy;
      if (kind == 1) {
         tag = "goToPairing";
         strategy = OneExecutionStateStrategy.class;
      } else if (kind == 2) {
         tag = "navigateToPairing";
         strategy = AddToEndSingleStrategy.class;
      } else if (kind == 3) {
         tag = "openPairing";
         strategy = SkipStrategy.class;
      } else {
         tag = "goToVehicle";
         strategy = OneExecutionStateStrategy.class;
      }

      super(tag, strategy);
      this.kind = kind;
      this.vehicle = vehicle;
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
            ((PairingView)view).navigateToPairing(this.vehicle);
            return;
         default:
            ((SelectVehicleView)view).openVehicleDetails(this.vehicle);
            return;
      }
   }
}
