/*
 * Adapts a single layout to the delegate contract: it claims every item at every position and
 * hands binding back to the owning single-type adapter's convertItem.
 */
package app.adapter;

class LayoutDelegate implements ItemDelegate
{
    final SingleTypeAdapter adapter;
    final int layoutId;

    LayoutDelegate(SingleTypeAdapter adapter, int layoutId)
    {
        this.adapter = adapter;
        this.layoutId = layoutId;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position)
    {
        adapter.convertItem(holder, item, position);
    }

    @Override
    public int getItemViewLayoutId()
    {
        return layoutId;
    }

    @Override
    public boolean isForViewType(Object item, int position)
    {
        return true;
    }


}
