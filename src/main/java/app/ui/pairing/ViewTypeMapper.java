package app.ui.pairing;

import android.view.View;
import android.widget.TextView;

import app.functional.UnaryFunction;

import internal.Intrinsics;

import internal.Lambda;

/**
 * Function object with two behaviours selected by mode, each rejecting a null view.
 */
public final class ViewTypeMapper extends Lambda implements UnaryFunction {
    /**
     * Mode 0 casts the view to TextView, throwing if it is another type. Mode 1 only tests whether
     * it is one.
     */
    public static final ViewTypeMapper TO_TEXT_VIEW = new ViewTypeMapper(1, 0);
    public static final ViewTypeMapper IS_TEXT_VIEW = new ViewTypeMapper(1, 1);
    public final int mode;

    public ViewTypeMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override // app.functional.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter("it", view);
                return (TextView) view;
            default:
                View checkedView = (View) obj;
                Intrinsics.checkNotNullParameter("it", checkedView);
                return Boolean.valueOf(checkedView instanceof TextView);
        }
    }
}
