/*
 * Key listener for a PIN entry cell that makes Delete on an empty cell step back: on the key-down
 * of Delete it clears the EditText to the left, if there is one, and moves focus there. Every
 * Delete event, down or up, also posts a PinFocusRunnable of kind 2 to the main thread one second
 * later. It returns false, so the key still reaches the cell's own handling.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import tasks.PinFocusRunnable;

import com.braleno.monte.ui.common.widget.MontePinView;

public final class PinKeyListener implements View.OnKeyListener {

    public final MontePinView pinView;

    public PinKeyListener(MontePinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        MontePinView pinView = this.pinView;
        // Delete key
        if (keyCode == 67) {
            if (view instanceof EditText) {
                int length = ((EditText) view).getText().toString().length();
                // Delete pressed on an empty cell: clear the cell to the left and focus it
                if (length == 0 && keyEvent.getAction() == 0) {
                    // 17 is View.FOCUS_LEFT; the result may be null, or a view that is not an
                    // EditText, which is then focused but not cleared.
                    View focusSearch = view.focusSearch(17);
                    EditText editText = focusSearch instanceof EditText ? (EditText) focusSearch : null;
                    if (editText != null) {
                        editText.getText().clear();
                    }
                    if (focusSearch != null) {
                        focusSearch.requestFocus();
                    }
                }
            }
            new Handler(Looper.getMainLooper()).postDelayed(new PinFocusRunnable(2, pinView), 1000);
        }
        return false;
    }
}
