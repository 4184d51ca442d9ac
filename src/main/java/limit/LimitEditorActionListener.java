package limit;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.TextImageTwoTextBinding;

/**
 * On the IME done action, runs the keyboard helper on the speed-limit field and moves focus to the
 * root view, so the field loses focus.
 */
public final class LimitEditorActionListener implements TextView.OnEditorActionListener {

    public final TextImageTwoTextBinding binding;

    public LimitEditorActionListener(TextImageTwoTextBinding textImageTwoTextBinding) {
        this.binding = textImageTwoTextBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        TextImageTwoTextBinding textImageTwoTextBinding = this.binding;
        k6.h_2.f("$this_apply", textImageTwoTextBinding);
        // 6 is the IME "done" action
        if (i == 6) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) textImageTwoTextBinding.textView;
            k6.h_2.e("etSpeedLimit", appCompatEditText);
            com.bumptech.glide.c_2.G(appCompatEditText, null, false, null, 7);
            textImageTwoTextBinding.root.requestFocus();
        }
        // Returns true for every action, not only done, so each editor action is reported as
        // handled.
        return true;
    }
}
