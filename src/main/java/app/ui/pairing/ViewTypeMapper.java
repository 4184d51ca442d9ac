/*
 * One-argument function over views with two shared instances. TO_TEXT_VIEW casts its argument to
 * TextView. IS_TEXT_VIEW returns whether the argument is a TextView.
 */
package app.ui.pairing;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ViewTypeMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final ViewTypeMapper TO_TEXT_VIEW = new ViewTypeMapper(1, 0);
    public static final ViewTypeMapper IS_TEXT_VIEW = new ViewTypeMapper(1, 1);
    public final int mode;

    public ViewTypeMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View view = (View) obj;
                // A null argument throws here before the cast.
                Intrinsics.checkNotNullParameter(view, "it");
                // Any view that is not a TextView throws ClassCastException, so only apply this to
                // views that pass the IS_TEXT_VIEW test.
                return (TextView) view;
            // Every mode other than 0 acts as the type test.
            default:
                View checkedView = (View) obj;
                Intrinsics.checkNotNullParameter(checkedView, "it");
                return Boolean.valueOf(checkedView instanceof TextView);
        }
    }
}
