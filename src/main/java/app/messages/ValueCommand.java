/*
 * Moxy view command carrying one value for a view method chosen by index, with one constructor per
 * value type. Each constructor fixes the index, tag and strategy. Apply casts the value back to
 * the type that index implies, so the constructors and cases must stay paired.
 */
package app.messages;

import com.braleno.monte.entity.db.profile.Chip;
import com.braleno.monte.entity.ui.power_calculator.select.SelectionMode;

import java.util.Locale;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import view.commands.PairingView;
import app.views.ChipProfileView;
import app.mvp.view2.PowerSelectionView;
import app.view.SettingsView;
import app.vehicle.VehicleField;

import profile.ProfileSettings;
import profile.TitledLanguage;

public final class ValueCommand extends ViewCommand {
    public final int type;
    public final Object value;

    /**
     * Java picks the overload from the argument's static type, so a Chip held in an Object
     * variable lands here as index 4, not in the Chip constructor's index 5.
     */
    public ValueCommand(Object obj) {
        super("transitionToPairingChip", OneExecutionStateStrategy.class);
        this.type = 4;
        this.value = obj;
    }

    @Override
    public final void apply(MvpView view) {
        switch(type) {
            case 0: {
                ((ProfileView) view).popUpBack((VehicleField) this.value);
                break;
            }
            case 1: {
                ((PairingView) view).showDeviceInfo((TitledLanguage) this.value);
                break;
            }
            case 2: {
                ((PairingView) view).showConnection((ProfileSettings) this.value);
                break;
            }
            case 3: {
                ((SettingsView) view).setNewLocale((Locale) this.value);
                break;
            }
            // Index 4 passes the value on uncast, so showData receives whatever object was given.
            case 4: {
                ((ChipProfileView) view).showData(this.value);
                break;
            }
            case 5: {
                ((ChipProfileView) view).showChip((Chip) this.value);
                break;
            }
            // Index 6, from the SelectionMode constructor, lands here.
            default: {
                ((PowerSelectionView) view).setSelectionMode((SelectionMode) this.value);
            }
        }
    }

    public ValueCommand(SelectionMode selectionMode) {
        super("setViewType", OneExecutionStateStrategy.class);
        this.type = 6;
        this.value = selectionMode;
    }

    public ValueCommand(Locale locale) {
        super("setNewLocale", OneExecutionStateStrategy.class);
        this.type = 3;
        this.value = locale;
    }

    public ValueCommand(Chip chip) {
        super("transitionToPairingChipDemo", OneExecutionStateStrategy.class);
        this.type = 5;
        this.value = chip;
    }

    public ValueCommand(ProfileSettings profileSettings) {
        super("setSettings", AddToEndSingleStrategy.class);
        this.type = 2;
        this.value = profileSettings;
    }

    /**
     * Tagged getLanguageTag with SkipStrategy; apply routes it to PairingView.showDeviceInfo.
     */
    public ValueCommand(TitledLanguage titledLanguage) {
        super("getLanguageTag", SkipStrategy.class);
        this.type = 1;
        this.value = titledLanguage;
    }

    /**
     * ViewStateImpl.popUpBack builds this form; SkipStrategy means it reaches only views attached
     * at that moment.
     */
    public ValueCommand(VehicleField vehicleField) {
        super("popUpBack", SkipStrategy.class);
        this.type = 0;
        this.value = vehicleField;
    }
}
