/*
 * Function object that inflates the settings version row and wraps its MaterialTextView root in a
 * TwoTextSimpleBinding. VersionViewHolder passes the single INFLATER instance to findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.braleno.monte.R;

import app.ui.binding.TwoTextSimpleBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VersionInflater extends FunctionReferenceImpl implements Function3
{
    public static final VersionInflater INFLATER = new VersionInflater(3, TwoTextSimpleBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemSettingsVersionBinding;", 0);

    @Override
    public final Object invoke(Object stream, Object receiver, Object add)
    {
        LayoutInflater layoutInflater = (LayoutInflater) stream;
        ViewGroup viewGroup = (ViewGroup) receiver;
        boolean stream_ = (boolean) add;

        // Inflated detached so the parent still supplies layout params; the view is added to the
        // parent only when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.item_settings_version, viewGroup, false);

        if (stream_)
        {
            viewGroup.addView(inflate);
        }


        if (inflate == null)
        {
            throw new NullPointerException("rootView");
        }

        // Both fields of the binding point at this one root view. A root that is not a
        // MaterialTextView throws ClassCastException.
        MaterialTextView materialTextView = (MaterialTextView) inflate;
        TwoTextSimpleBinding twoTextSimpleBinding = new TwoTextSimpleBinding(
                materialTextView,
                materialTextView
        );

        return twoTextSimpleBinding;
    }

    public VersionInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
