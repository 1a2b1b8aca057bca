/*
 * Forwards a long press on an item view to the same callback object that handles clicks, passing
 * the holder's current position; with no callback set it returns false, so the press is left
 * unconsumed.
 */
package app.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener
{
    final ViewHolder holder;
    final MultiTypeAdapter adapter;

    ItemLongClickListener(MultiTypeAdapter adapter, ViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        if (adapter.onItemClickListener != null)
        {
            final int position = holder.getAdapterPosition();
            return adapter.onItemClickListener.onItemLongClick(v, holder, position);
        }
        return false;
    }
}
