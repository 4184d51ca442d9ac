/*
 * Click handler that closes the more-info alert's dialog when it has one; kind 0 and every other
 * value take the same path, so the kind passed in does not change the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.braleno.monte.ui.common.widget.MoreInfoAlert;

public final class MoreInfoAlertClickListener implements View.OnClickListener {

    /**
     * Stored, but both switch branches behave alike.
     */
    public final int kind;
    public final MoreInfoAlert alert;

    public MoreInfoAlertClickListener(MoreInfoAlert moreInfoAlert, int i) {
        this.kind = i;
        this.alert = moreInfoAlert;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MoreInfoAlert moreInfoAlert = this.alert;
                Dialog dialog = moreInfoAlert.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                MoreInfoAlert moreInfoAlert2 = this.alert;
                Dialog dialog2 = moreInfoAlert2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
