/*
 * Three-argument function object that inflates the language-and-units row layout and wraps it in
 * an ImageTextCheckBinding. It is built as a Kotlin function reference of arity 3, and its single
 * INFLATER instance is what LanguageAndUnitsViewHolder passes to findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braleno.monte.R;

import app.ui.binding.ImageTextCheckBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LanguageAndUnitsInflater extends FunctionReferenceImpl implements Function3
{
    public static final LanguageAndUnitsInflater INFLATER = new LanguageAndUnitsInflater(3, ImageTextCheckBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemLanguageAndUnitsBinding;", 0);

    @Override
    public final Object invoke(Object layoutInflater, Object parent, Object add)
    {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent_ = (ViewGroup) parent;
        // The third argument must be a Boolean, because a null fails when unboxed.
        boolean add_ = (boolean) add;

        // Inflating with attachToRoot false still gives the view layout params from the parent.
        // The flag then decides whether the view is added, so it is added at most once.
        View rootView = inflater.inflate(R.layout.item_language_and_units, parent_, false);

        if (add_)
        {
            parent_.addView(rootView);
        }

        return ImageTextCheckBinding.bind(rootView);
    }

    public LanguageAndUnitsInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
