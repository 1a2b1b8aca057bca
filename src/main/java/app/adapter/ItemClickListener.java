/*
 * Forwards a click on an item view to the adapter's item click callback, if one is set, with the
 * holder's position read at click time rather than at binding.
 */
package app.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final ViewHolder holder;
    final MultiTypeAdapter adapter;

    ItemClickListener(MultiTypeAdapter adapter, ViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.onItemClickListener != null)
        {
            int position = holder.getAdapterPosition();
            adapter.onItemClickListener.onItemClick(v, holder, position);
        }
    }
}
