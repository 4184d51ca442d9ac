/*
 * Function object that inflates the settings profile row and returns a TwoImageTwoTextBinding over
 * it. SettingsProfileViewHolder hands its single INFLATER instance to findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braleno.monte.R;

import app.ui.binding.TwoImageTwoTextBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsProfileInflater extends FunctionReferenceImpl implements Function3
{
    public static final SettingsProfileInflater INFLATER = new SettingsProfileInflater(3, TwoImageTwoTextBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemSettingsProfileBinding;", 0);

    @Override
    public final Object invoke(Object limit, Object unit, Object parent)
    {
        LayoutInflater layoutInflater = (LayoutInflater) limit;
        ViewGroup viewGroup = (ViewGroup) unit;
        boolean limit_ = (boolean) parent;

        // Inflated without attaching, so layout params still come from the parent, and the flag
        // alone decides whether the view is added.
        View inflate = layoutInflater.inflate(R.layout.item_settings_profile, viewGroup, false);

        if (limit_)
        {
            viewGroup.addView(inflate);
        }

        return TwoImageTwoTextBinding.bind(inflate);
    }

    public SettingsProfileInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
