/*
 * Runs an optional callback through its b method whenever a dialog is dismissed; with a null
 * callback, dismissal does nothing more.
 */
package app.animation2;

import android.content.DialogInterface;

import app.functional.a_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final a_2 callback;

    public DialogDismissListener(a_2 action) {
        this.callback = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        a_2 callback = this.callback;
        if (callback != null) {
            callback.b();
        }
    }
}
