/*
 * Runs an optional callback through its b method when a dialog is cancelled; with a null callback,
 * cancelling does nothing more.
 */
package app.animation2;

import android.content.DialogInterface;

import app.functional.a_2;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final a_2 callback;

    public DialogCancelListener(a_2 action) {
        this.callback = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        a_2 callback = this.callback;
        if (callback != null) {
            callback.b();
        }
    }
}
