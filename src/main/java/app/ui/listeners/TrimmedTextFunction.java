/*
 * Function that returns an EditText's current text with leading and trailing whitespace removed,
 * using Kotlin's trim; DEFAULT is a shared instance of arity one.
 */
package app.ui.listeners;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TrimmedTextFunction extends Lambda implements Function1 {
    public static final TrimmedTextFunction DEFAULT = new TrimmedTextFunction(1);

    public TrimmedTextFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        EditText editText = (EditText) obj;
        return StringsKt.trim(editText.getText().toString()).toString();
    }
}
