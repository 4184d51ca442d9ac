/*
 * Function object that inflates the social settings row and returns an ImageTextDividerBinding
 * over it. SocialSettingsViewHolder passes the single INFLATER instance to findOrInflate.
 */
package app.settings.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braleno.monte.R;

import app.ui.binding.ImageTextDividerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SocialSettingsInflater extends FunctionReferenceImpl implements Function3
{
    public static final SocialSettingsInflater INFLATER = new SocialSettingsInflater(3, ImageTextDividerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/braleno/monte/databinding/ItemSettingsSocialBinding;", 0);

    @Override
    public final Object invoke(Object limit, Object unit, Object divider)
    {
        LayoutInflater layoutInflater = (LayoutInflater) limit;
        ViewGroup viewGroup = (ViewGroup) unit;
        boolean divider_ = (boolean) divider;

        // Inflated detached, so layout params still come from the parent; the view is added to the
        // parent only when the third argument is true.
        View inflate = layoutInflater.inflate(R.layout.item_settings_social, viewGroup, false);

        if (divider_)
        {
            viewGroup.addView(inflate);
        }

        return ImageTextDividerBinding.bind(inflate);
    }

    public SocialSettingsInflater(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
