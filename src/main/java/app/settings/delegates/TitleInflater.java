/*
 * Function object that inflates the settings title layout and wraps its root in a TwoTextBinding.
 * The root must be a MaterialTextView. TitleViewHolder passes the single INFLATER instance to
 * findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.braleno.monte.R;

import app.ui.binding.TwoTextBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TitleInflater extends FunctionReferenceImpl implements Function3
{
    public static final TitleInflater INFLATER = new TitleInflater(3, TwoTextBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemSettingsTitleBinding;", 0);

    @Override
    public final Object invoke(Object alarm, Object event, Object category)
    {
        LayoutInflater layoutInflater = (LayoutInflater) alarm;
        ViewGroup viewGroup = (ViewGroup) event;
        boolean alarm_ = (boolean) category;

        // Inflated with attachToRoot false; the third argument alone decides whether the view is
        // added to the parent.
        View inflate = layoutInflater.inflate(R.layout.item_settings_title, viewGroup, false);

        if (alarm_)
        {
            viewGroup.addView(inflate);
        }


        if (inflate == null)
        {
            throw new NullPointerException("rootView");
        }

        // The single root view fills both binding fields, so both refer to the same text view. A
        // root of any other type throws ClassCastException here.
        MaterialTextView materialTextView = (MaterialTextView) inflate;
        TwoTextBinding twoTextBinding = new TwoTextBinding(
                materialTextView,
                materialTextView
        );

        return twoTextBinding;
    }

    public TitleInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
