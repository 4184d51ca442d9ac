package limit;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.TextImageTwoTextBinding;

/**
 * Editor action handler for the speed-limit field in the binding: on the done action it hides the
 * keyboard and asks the root view to take focus, so the edit field can lose it.
 */
public final class LimitEditorActionListener implements TextView.OnEditorActionListener {

    public final TextImageTwoTextBinding binding;

    public LimitEditorActionListener(TextImageTwoTextBinding textImageTwoTextBinding) {
        this.binding = textImageTwoTextBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        TextImageTwoTextBinding textImageTwoTextBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textImageTwoTextBinding, "$this_apply");
        // 6 is the IME "done" action
        if (i == 6) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) textImageTwoTextBinding.textView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etSpeedLimit");
            keyboard.KeyboardKt.hideKeyboard(appCompatEditText, null, false, null);
            textImageTwoTextBinding.root.requestFocus();
        }
        // True is returned for every action, not only done, so the event counts as handled
        // whatever the action was.
        return true;
    }
}
