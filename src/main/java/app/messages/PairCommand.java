/*
 * Moxy view command carrying two values in untyped fields, built through one constructor per use.
 * Each constructor fixes the index, tag and strategy together with the argument types. Apply casts
 * both values back to those types for the view chosen by the index, so the casts hold only for
 * commands made through these constructors.
 */
package app.messages;

import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.db.profile.Vehicle;
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import profiles.ProfileEntity;
import app.vehicle.VehicleField;
import app.vehicle.view.VehicleView;
import app.view.select.SelectVehicleView;
import app.views.ChipProfileView;

public final class PairCommand extends ViewCommand {
    /**
     * In the onOpenPowerCalculator form this holds the String and second holds the
     * ModificationDeprecated, because that constructor swaps its arguments when storing them.
     */
    public final Object first;
    public final Object second;
    public final int type;

    public PairCommand(ProfileEntity profileEntity, Vehicle vehicle) {
        super("setProfileData", AddToEndSingleStrategy.class);
        this.type = 1;
        this.first = profileEntity;
        this.second = vehicle;
    }

    @Override
    public final void apply(MvpView view) {
        switch(type) {
            case 0: {
                ((ProfileView) view).setProfileData((VehicleField) first, second);
                break;
            }
            // The ProfileEntity and Vehicle constructor, tagged setProfileData, leads here and
            // shows the vehicle on a VehicleView.
            case 1: {
                ((VehicleView) view).showVehicle((ProfileEntity) first, (Vehicle) second);
                break;
            }
            case 2: {
                ((ChipProfileView) view).showChipList((List) first, (Chip) second);
                break;
            }
            case 3: {
                ((SelectVehicleView) view).showDetailPages((SelectionMode) first, (List) second);
                break;
            }
            // Index 4 comes from the ModificationDeprecated constructor and puts the stored pair
            // back into the view's argument order.
            default: {
                SelectVehicleView selectVehicleView = (SelectVehicleView) view;
                String name = (String) first;
                selectVehicleView.openModification((ModificationDeprecated) second, name);
            }
        }
    }

    public PairCommand(List list, Chip chip) {
        super("transitionToSelectChip", OneExecutionStateStrategy.class);
        this.type = 2;
        this.first = list;
        this.second = chip;
    }

    public PairCommand(SelectionMode selectionMode, List list) {
        super("initPager", AddToEndSingleTagStrategy.class);
        this.type = 3;
        this.first = selectionMode;
        this.second = list;
    }

    public PairCommand(ModificationDeprecated modificationDeprecated, String str) {
        super("onOpenPowerCalculator", SkipStrategy.class);
        this.type = 4;
        this.first = str;
        this.second = modificationDeprecated;
    }

    public PairCommand(VehicleField vehicleField, Object obj) {
        super("selectValue", SkipStrategy.class);
        this.type = 0;
        this.first = vehicleField;
        this.second = obj;
    }
}
