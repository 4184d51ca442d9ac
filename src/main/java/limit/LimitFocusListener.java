package limit;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.TextImageTwoTextBinding;

import com.braleno.monte.presentation.presenter.home.limit.LimitBottomSheetDialog;

/**
 * Applies the entered speed limit when the edit field in the binding loses focus. The text is
 * parsed as an integer and passed to the dialog's callback. Values outside 30..300 are also
 * rewritten in the field; gaining focus does nothing.
 */
public final class LimitFocusListener implements View.OnFocusChangeListener {

    public final TextImageTwoTextBinding binding;
    public final LimitBottomSheetDialog dialog;

    public LimitFocusListener(TextImageTwoTextBinding textImageTwoTextBinding, LimitBottomSheetDialog limitBottomSheetDialog) {
        this.binding = textImageTwoTextBinding;
        this.dialog = limitBottomSheetDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextImageTwoTextBinding textImageTwoTextBinding = this.binding;
        // Both captured references are checked first, so a null binding or dialog throws before
        // any parsing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textImageTwoTextBinding, "$this_apply");
        LimitBottomSheetDialog limitBottomSheetDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(limitBottomSheetDialog, "this$0");
        if (!hasFocus) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) textImageTwoTextBinding.textView;
            Editable text = appCompatEditText.getText();
            Integer num = null;
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    // Text that is not a whole number, such as "" or "8.5", gives null here and
                    // ends in the lower branch.
                    num = kotlin.text.StringsKt.toIntOrNull(obj);
                }
            }
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> unaryFunction = limitBottomSheetDialog.getCallback();
            // Clamp the entered limit to 30..300 once the field loses focus
            if (num == null || num.intValue() < 30) {
                appCompatEditText.setText("30");
                unaryFunction.invoke(30);
                return;
            }
            if (num.intValue() > 300) {
                appCompatEditText.setText("300");
                unaryFunction.invoke(300);
            } else {
                // An in-range value such as "120" is reported as 120 and the text is left exactly
                // as typed.
                unaryFunction.invoke(num);
            }
        }
    }
}
