/*
 * Contract for one row type: its layout, its matching rule and its data binding.
 */
package app.adapter;

public interface ItemDelegate<T>
{
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
