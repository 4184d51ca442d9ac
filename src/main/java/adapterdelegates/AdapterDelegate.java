/*
 * Declares what each delegate supplies to DelegationAdapter: claiming positions, creating holders
 * and binding them. The four recycling and window hooks default to doing nothing.
 */
package adapterdelegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterDelegate
{
    /**
     * Receives the adapter position, whatever the parameter is called, together with the whole
     * item list. Returning true claims that position for this delegate's view type.
     */
    public abstract boolean isForViewType(int viewType, Object items);
    public abstract void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder viewHolder, List payloads);
    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent);

    // region called by DelegationAdapter
    public void onFailedToRecycleView(RecyclerView.ViewHolder holder) {}
    public void onViewRecycled(RecyclerView.ViewHolder holder) {}
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {}
    // endregion
}
