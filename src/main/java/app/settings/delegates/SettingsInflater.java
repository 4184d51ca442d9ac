/*
 * Function object that inflates the settings row layout and returns it bound as a
 * TextDividerBinding. SettingsViewHolder passes its single INFLATER instance to findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braleno.monte.R;

import app.ui.binding.TextDividerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsInflater extends FunctionReferenceImpl implements Function3
{
    public static final SettingsInflater INFLATER = new SettingsInflater(3, TextDividerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemSettingsBinding;", 0);

    @Override
    public final Object invoke(Object map, Object add, Object key)
    {
        LayoutInflater layoutInflater = (LayoutInflater) map;
        ViewGroup viewGroup = (ViewGroup) add;
        boolean mover = (boolean) key;

        // The view is inflated detached and joins the parent only when the third argument is true.
        View parentView = layoutInflater.inflate(R.layout.item_settings, viewGroup, false);

        if (mover)
        {
            viewGroup.addView(parentView);
        }

        return TextDividerBinding.bind(parentView);
    }

    public SettingsInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
