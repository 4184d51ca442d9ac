/*
 * RecyclerView adapter that hands its work to delegates registered in its constructor, each under
 * its own integer view type. getItemViewType asks the delegates which one claims a position, and
 * onCreateViewHolder uses that type to build a holder. Binding and the recycling and window
 * callbacks find the delegate again from the holder's view type. The items field must hold a List
 * before rows are laid out, because it is cast to List for the count and passed whole to every
 * delegate.
 */
package adapterdelegates;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DelegationAdapter extends RecyclerView.Adapter
{
    public final AdapterDelegatesManager delegatesManager;
    public Object items;

    /**
     * Keys follow argument order. With an empty map the first delegate gets 0, because size() is 0
     * and key 0 is free; the second then gets 1, and so on.
     */
    public DelegationAdapter(AdapterDelegate... delegates)
    {
        AdapterDelegatesManager manager = new AdapterDelegatesManager();

        manager.delegates = new SparseArrayCompat();

        for (int i = 0; i < delegates.length; i++)
        {
            AdapterDelegate delegate = delegates[i];
            SparseArrayCompat delegation = manager.delegates;

            // first free view type, starting at the number of registered delegates
            int spareViewType = delegation.size();

            // Steps past keys that are already taken. It stops at Integer.MAX_VALUE - 1, which the
            // error message reserves for a fallback delegate.
            while (delegation.get(spareViewType, null) != null)
            {
                spareViewType++;

                if (spareViewType == Integer.MAX_VALUE - 1)
                {
                    throw new IllegalArgumentException(
                            "Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.");
                }
            }

            if (delegate == null)
            {
                throw new NullPointerException("AdapterDelegate is null!");
            }

            if (spareViewType == Integer.MAX_VALUE - 1)
            {
                throw new IllegalArgumentException(
                        "The view type = " + (Integer.MAX_VALUE - 1) + " is reserved for fallback adapter delegate (see setFallbackDelegate() ). " +
                                "Please use another view type.");
            }

            // Keeps the put below from silently replacing a delegate that is already registered.
            if (delegation.get(spareViewType, null) != null)
            {
                throw new IllegalArgumentException(
                        "An AdapterDelegate is already registered for the viewType = " + spareViewType + ". " +
                                "Already registered AdapterDelegate is " + delegation.get(spareViewType, null));
            }

            delegation.put(spareViewType, delegate);
        }

        delegatesManager = manager;
    }

    @Override
    public final int getItemCount()
    {
        Object items = this.items;

        // A null item list counts as an empty adapter. Any other value must be a List, or the cast
        // throws ClassCastException.
        return items == null ? 0 : ((List) items).size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        Object items = this.items;

        // Unlike getItemCount, a null list is an error here, because the delegates need the data
        // to decide.
        if (items == null)
        {
            throw new NullPointerException("Items datasource is null!");
        }

        SparseArrayCompat delegation = delegatesManager.delegates;
        int count = delegation.size();

        // SparseArrayCompat iterates keys in ascending order, so delegates are asked in
        // registration order and the first one that claims the position wins.
        for (int i = 0; i < count; i++)
        {
            if (((AdapterDelegate) delegation.valueAt(i)).isForViewType(position, items))
            {
                return delegation.keyAt(i);
            }
        }

        // Every position must be claimed by some delegate, or this method throws.
        throw new NullPointerException("No AdapterDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Object items = this.items;

        // Null payloads mark a full bind, and the manager replaces them with the empty list.
        delegatesManager.bindViewHolder(items, position, holder, null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        // Payloads given here reach the delegate unchanged; only a null list is replaced.
        delegatesManager.bindViewHolder(items, position, holder, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType comes from a key that getItemViewType returned, so a missing delegate means
        // that key was never registered.
        AdapterDelegate delegate = delegatesManager.getDelegate(viewType);

        if (delegate == null)
        {
            throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
        }

        // Delegates expect a RecyclerView, so a parent of any other ViewGroup type throws
        // ClassCastException.
        return delegate.onCreateViewHolder((RecyclerView) parent);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder)
    {
        AdapterDelegate delegate = delegatesManager.getDelegate(holder.getItemViewType());

        if (delegate == null)
        {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType());
        }

        delegate.onFailedToRecycleView(holder);
        // Returning false tells RecyclerView not to reuse this holder, whatever the delegate did
        // in its hook.
        return false;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        // Like the other hooks, this finds the delegate by the holder's view type and treats a
        // missing one as an error rather than skipping the call.
        AdapterDelegate delegate = delegatesManager.getDelegate(holder.getItemViewType());

        if (delegate == null)
        {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType());
        }

        delegate.onViewRecycled(holder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        AdapterDelegate delegate = delegatesManager.getDelegate(holder.getItemViewType());

        if (delegate == null)
        {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType());
        }

        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        AdapterDelegate delegate = delegatesManager.getDelegate(holder.getItemViewType());

        if (delegate == null)
        {
            throw new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType());
        }

        delegate.onViewDetachedFromWindow(holder);
    }
}
