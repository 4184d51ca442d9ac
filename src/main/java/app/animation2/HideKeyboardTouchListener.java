/*
 * Hides the soft keyboard whenever the given layout is touched, passing the stored view and parent
 * to KeyboardKt.hideKeyboard. On touch down it also calls performClick on the touched view. It
 * always returns false, so the touch is not consumed and the view's own handling still runs.
 */
package app.animation2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardKt;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final View view;
    public final ViewParent viewParent;

    public HideKeyboardTouchListener(ConstraintLayout view2, ViewParent viewParent2) {
        this.view = view2;
        this.viewParent = viewParent2;
    }

    @Override
    public final boolean onTouch(View view2, MotionEvent motionEvent) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_hideKeyboardWhenTouch");
        Intrinsics.checkNotNullParameter(this.viewParent, "$viewParent");
        int action = motionEvent.getAction();
        // Hides the keyboard on touch down and on move.
        if (action != 0) {
            if (action == 2) {
                KeyboardKt.hideKeyboard(view, null, true, this.viewParent);
            }
        } else {
            // performClick runs once per gesture, on down, not on each move; other actions such as
            // up or cancel do nothing.
            view2.performClick();
            KeyboardKt.hideKeyboard(view, null, true, this.viewParent);
        }
        return false;
    }
}
