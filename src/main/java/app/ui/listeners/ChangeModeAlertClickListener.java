/*
 * Click handler for the buttons of the mode-change alert, where kind, fixed at construction,
 * chooses the behaviour. Kind 0 first runs the alert's callback when one is set and then closes
 * the alert's dialog; kind 1 and any other value only close the dialog. The dialog is fetched on
 * each click and skipped when null, so a click with no dialog does nothing beyond the callback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.functional.Action;

import com.braleno.monte.ui.common.widget.ChangeModeAlert;

public final class ChangeModeAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangeModeAlert alert;

    public ChangeModeAlertClickListener(ChangeModeAlert changeModeAlert, int i) {
        this.kind = i;
        this.alert = changeModeAlert;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChangeModeAlert changeModeAlert = this.alert;
                Action action = changeModeAlert.callback;
                if (action != null) {
                    action.run();
                }
                Dialog dialog = changeModeAlert.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                ChangeModeAlert changeModeAlert2 = this.alert;
                Dialog dialog2 = changeModeAlert2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                ChangeModeAlert changeModeAlert3 = this.alert;
                Dialog dialog3 = changeModeAlert3.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
