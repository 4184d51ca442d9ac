/*
 * Click listener tied to one list position. On a click it casts its owning delegate to
 * ItemAdapterDelegate and calls that delegate's one-argument clickListener function with the
 * position boxed as an Integer.
 */
package app.settings.delegates;

import android.view.View;

import adapterdelegates.AdapterDelegate;
import app.adapters.ItemAdapterDelegate;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener
{
    public final AdapterDelegate owner;
    public final int position;

    /**
     * The position is captured when the listener is built. If items shift afterwards, clicks still
     * report this value until a new listener is created.
     */
    public ItemClickListener(AdapterDelegate owner, int position, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    public final int kind;

    // every kind hands the clicked position to the delegate's click listener
    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                // Throws ClassCastException if the owner is any AdapterDelegate other than an
                // ItemAdapterDelegate.
                ItemAdapterDelegate delegate = (ItemAdapterDelegate) owner;
                Integer position = (Integer) this.position;

                ((Function1) delegate.clickListener).invoke((Object) position);
                break;

            case 1:
                ItemAdapterDelegate delegate1 = (ItemAdapterDelegate) owner;
                Integer position1 = (Integer) this.position;

                ((Function1) delegate1.clickListener).invoke((Object) position1);
                break;

            default:
                ItemAdapterDelegate delegate2 = (ItemAdapterDelegate) owner;
                Integer position2 = (Integer) this.position;

                ((Function1) delegate2.clickListener).invoke((Object) position2);
                break;
        }
    }
}
