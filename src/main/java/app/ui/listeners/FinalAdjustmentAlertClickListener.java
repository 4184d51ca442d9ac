/*
 * Click handler for the buttons of the final adjustment alert, where kind, fixed at construction,
 * picks the action. Kind 0 runs the alert's callback when it is not null and then dismisses the
 * alert's dialog; kind 1 and every other value only dismiss. The dialog is looked up on each click
 * and skipped when null, so the callback still runs even if there is no dialog to close.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.functional.Action;

import com.braleno.monte.ui.common.widget.FinalAdjustmentAlert;

public final class FinalAdjustmentAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final FinalAdjustmentAlert alert;

    public FinalAdjustmentAlertClickListener(FinalAdjustmentAlert finalAdjustmentAlert, int i) {
        this.kind = i;
        this.alert = finalAdjustmentAlert;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FinalAdjustmentAlert finalAdjustmentAlert = this.alert;
                Action action = finalAdjustmentAlert.callback;
                if (action != null) {
                    action.run();
                }
                Dialog dialog = finalAdjustmentAlert.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                FinalAdjustmentAlert finalAdjustmentAlert2 = this.alert;
                Dialog dialog2 = finalAdjustmentAlert2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                FinalAdjustmentAlert finalAdjustmentAlert3 = this.alert;
                Dialog dialog3 = finalAdjustmentAlert3.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
