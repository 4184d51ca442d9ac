/*
 * Holds the map from view type to delegate, which DelegationAdapter fills in its constructor. Each
 * bind call is sent to the delegate registered under the holder's view type.
 */
package adapterdelegates;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class AdapterDelegatesManager
{
    public SparseArrayCompat delegates;

    public static final List EMPTY_PAYLOADS = Collections.emptyList();

    /**
     * Returns null when no delegate is registered for viewType, and every caller throws on that
     * null.
     */
    public final AdapterDelegate getDelegate(int viewType) { return (AdapterDelegate) delegates.get(viewType, null); }

    public final void bindViewHolder(Object items, int position, RecyclerView.ViewHolder viewHolder, List payloads)
    {
        AdapterDelegate delegate = getDelegate(viewHolder.getItemViewType());

        if (delegate == null)
        {
            throw new NullPointerException("No delegate found for item at position = " + position + " for viewType = " + viewHolder.getItemViewType());
        }

        // The adapter's two-argument bind passes null payloads, which become the shared empty
        // list, so a delegate never receives null here.
        delegate.onBindViewHolder(items, position, viewHolder, payloads == null ? EMPTY_PAYLOADS : payloads);
    }
}
