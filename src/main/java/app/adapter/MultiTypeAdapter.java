/*
 * Keeps a list of items and a SparseArray of ItemDelegates keyed 0, 1, 2 and so on, in the order
 * they were added. For each row, getItemViewType asks the delegates in key order and returns the
 * key of the first one that claims the item. onCreateViewHolder inflates that delegate's layout
 * and wires click and long-click listeners, and onBindViewHolder hands the item to the same
 * delegate's convert. Every data-changing method redraws the whole list with notifyDataSetChanged,
 * and an item that no delegate claims makes getItemViewType throw.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are bound by registered ItemDelegates; the view type of a row
 * is the key of the first delegate that claims its item.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder>
{
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    final SparseArray<ItemDelegate<T>> delegates = new SparseArray<>();
    public OnItemClickListener onItemClickListener;

    public MultiTypeAdapter(Context context)
    {
        this.mContext = context;
    }

    public MultiTypeAdapter<T> addItemViewDelegate(ItemDelegate<T> delegate)
    {
        // The key is the count before insertion, so the first delegate gets 0, the second 1, and
        // delegates added earlier always have smaller keys.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position)
    {
        T item = mDatas.get(position);
        // SparseArray iterates in ascending key order, so when two delegates both claim an item,
        // the one added first wins.
        for (int i = 0; i < delegates.size(); i++)
        {
            if (delegates.valueAt(i).isForViewType(item, position))
            {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemDelegate added for item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is a key returned by getItemViewType, so this lookup finds the delegate that
        // claimed the item.
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getItemViewLayoutId());
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Uses the holder's stored view type instead of asking the delegates again.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    public List<T> getDatas()
    {
        return mDatas;
    }

    /**
     * The given list itself becomes the adapter's data (not a copy), so later changes to it show
     * on the next refresh.
     */
    public void setmDatas(List<T> datas)
    {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void addAfterData(List<T> datas)
    {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData()
    {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
