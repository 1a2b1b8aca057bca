/*
 * Specialises the multi-type adapter to one layout by registering, at construction, a delegate
 * that accepts every item, so subclasses only implement convertItem to fill each row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class SingleTypeAdapter<T> extends MultiTypeAdapter<T>
{
    protected int layoutId;
    protected Context context;
    protected LayoutInflater inflater;

    public SingleTypeAdapter(Context context, int layoutId)
    {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        addItemViewDelegate(new LayoutDelegate(this, layoutId));
    }

    protected abstract void convertItem(ViewHolder holder, T item, int position);


}
