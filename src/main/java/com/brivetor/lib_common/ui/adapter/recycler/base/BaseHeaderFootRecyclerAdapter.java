/*
 * Drives a RecyclerView from a list of items with an optional header row before them and footer
 * row after them, chosen once by the mode passed to the constructor. Adapter positions and list
 * indexes differ by one when a header is present, so the mutators convert with toDataPosition
 * before touching the list and notify with adapter positions. Header and footer holders come from
 * factories that must be set before those rows are created. Item rows come from the subclass and
 * share one click and one long-click wrapper reporting to optional listeners. Grid and staggered
 * layouts let header and footer span the full width.
 */
package com.brivetor.lib_common.ui.adapter.recycler.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseHeaderFootRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Header and footer use negative view types so they never clash with the 0 returned for every
     * item row.
     */
    private static final int VIEW_TYPE_HEADER = -1;                   //头布局
    private static final int VIEW_TYPE_FOOTER = -2;                   //尾布局
    private static final int VIEW_TYPE_NORMAL = 0;                    //内容布局
    public static final int MODE_HEADER = 1;
    public static final int MODE_FOOTER = 2;
    public static final int MODE_HEADER_FOOTER = 3;
    /**
     * One of the MODE_ constants; any other value means the adapter has neither header nor footer.
     */
    private final int headFootType;


    private int state;
    protected final Context context;
    public List<T> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private String tag;
    private ClickWrapper clickWrapper;
    private LongClickWrapper longClickWrapper;
    private HeaderFactory headerFactory;
    private FooterFactory footerFactory;
    private int extraCount;
    private View headerView;

    protected BaseHeaderFootRecyclerAdapter(Context context, int headerType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.headFootType = headerType;
        // The state starts at STATE_FIVE and clearItems puts it back there.
        this.state = STATE_FIVE;
        initListeners();
    }

    private void resetState() {
        this.state = STATE_FIVE;
    }

    private void notifyItemChangedSafely(int pos) {
        if (getItemCount() > pos) {
            notifyItemChanged(pos);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one row, e.g. 3 items in MODE_HEADER_FOOTER give 5 rows.
        if (headFootType == MODE_FOOTER || headFootType == MODE_HEADER) {
            return items.size() + 1;
        } else if (headFootType == MODE_HEADER_FOOTER) {
            return items.size() + 2;
        } else {
            return items.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0 first; with MODE_HEADER_FOOTER and no items the count is 2,
        // so position 0 is the header and 1 the footer.
        if (position == 0 && (headFootType == MODE_HEADER || headFootType == MODE_HEADER_FOOTER)) {
            return VIEW_TYPE_HEADER;
        }
        if ((position + 1 == getItemCount()) && (headFootType == MODE_FOOTER || headFootType == MODE_HEADER_FOOTER)) {
            return VIEW_TYPE_FOOTER;
        }

        return 0;
    }


    /**
     * Returns the item at an adapter position, or null.
     *
     * @return T
     */
    private T getItem(int pos) {
        // Header and footer positions map outside the list, e.g. position 0 in a header mode gives
        // index -1, so they return null.
        int dataPos = toDataPosition(pos);
        if (dataPos >= 0 && dataPos < items.size()) {
            return items.get(toDataPosition(pos));
        }
        return null;
    }

    private int toDataPosition(int position) {

        // With a header each list index sits one row later, e.g. adapter position 3 is list index
        // 2.
        if (headFootType == MODE_HEADER || headFootType == MODE_HEADER_FOOTER) {
            return position - 1;
        } else {
            return position;
        }
    }

    private List<T> getItems() {
        return items;
    }

    private void bindItem(RecyclerView.ViewHolder holder, int pos) {
        // Rows whose mapped item is missing or null are not passed to convertItem.
        if (getItems() != null && getItem(pos) != null) {
            convertItem(holder, getItems().get(toDataPosition(pos)), pos);
        }
    }

    private void initListeners() {

        clickWrapper = new ClickWrapper() {
            @Override
            protected void onItemClicked(final int p, long idp) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(p, idp);
                }
            }
        };
        longClickWrapper = new LongClickWrapper() {
            @Override
            protected boolean onItemLongClicked(final int p, long idp) {
                // The long press counts as consumed only when a listener is set; without one it is
                // reported as not consumed.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(p, idp);
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    /**
     * convert it to ViewHolder you want.
     *
     * @param holder   viewHolder
     * @param t        t
     * @param position position
     */
    protected abstract void convertItem(RecyclerView.ViewHolder holder, @Nullable T t, int position);


    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    public final void setFooterFactory(FooterFactory footerFactory) {
        this.footerFactory = footerFactory;
    }

    public final void setHeaderFactory(HeaderFactory headerViewFactory) {
        this.headerFactory = headerViewFactory;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            // toDataPosition(0) is -1 in header modes, so the first new row lands after the
            // header, e.g. 3 items then 2 more notify an insert of 2 at position 4.
            int start = this.items.size() - toDataPosition(0);
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void addItems(List<T> items, boolean cleanFirst) {
        // Neither branch notifies the RecyclerView, so the caller must.
        if (items != null) {
            if (this.items != null && cleanFirst) {
                this.items.clear();
            }
            if (this.items != null) {
                this.items.addAll(items);
            }
        }
    }

    public void setData(List<T> items) {
        if (items != null) {
            // Keeps the caller's list object itself rather than copying it.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void insertItem(int pos, T item) {
        if (item != null) {
            // pos is an adapter position: in a header mode, pos 2 inserts at list index 1.
            this.items.add(toDataPosition(pos), item);
            notifyItemInserted(pos);
        }
    }

    public final void appendItem(T item) {
        if (item != null) {
            items.add(item);
            // After the add, the new row's adapter position is its list index plus one when a
            // header is present, e.g. size 4 gives position 4.
            notifyItemInserted(items.size() - 1 - toDataPosition(0));
        }
    }

    /**
     * remove item by position
     *
     * @param position position
     */
    public final void removeItemAt(int position) {
        // The bound includes header and footer rows, and the position is converted to a list index
        // before removal.
        if (getItemCount() <= position) {
            return;
        }
        items.remove(toDataPosition(position));
        notifyItemRemoved(position);
    }

    /**
     * remove item to T
     *
     * @param item item
     */
    public final void removeItem(T item) {
        // The index is taken before removal; remove drops the first equal element, the same one
        // indexOf found, so with duplicates only that one goes. The notified row adds one for a
        // header.
        int index = items.indexOf(item);
        if (items.contains(item)) {
            items.remove(item);
            notifyItemRemoved(index - toDataPosition(0));
        }
    }

    /**
     * clear data container.
     */
    public void clearItems() {
        items.clear();
        resetState();
        notifyDataSetChanged();
    }

    /**
     * @return items count.
     */
    public int getDataCount() {
        // Counts list items only, unlike getItemCount, which adds the header and footer rows.
        return items.size();
    }

    /**
     * @return header view
     */
    public final View getHeaderView() {
        return headerView;
    }


    public int getState() {
        return state;
    }

    protected void onStateReset() {
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is set only if the RecyclerView already has a GridLayoutManager when the
        // adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take every column, e.g. all 3 in a 3-span grid, while
                    // each item takes one.
                    return getItemViewType(position) == VIEW_TYPE_HEADER || getItemViewType(position) == VIEW_TYPE_FOOTER
                            ?
                            gridManager.getSpanCount()
                            : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type; a header or footer with no factory set is
        // simply not bound.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case VIEW_TYPE_HEADER:
                if (headerFactory != null) {
                    headerFactory.onBind(holder, position);
                }
                break;
            case VIEW_TYPE_FOOTER:

                if (footerFactory != null) {
                    footerFactory.onBind(holder, position);
                }
                break;
            default:
                bindItem(holder, position);
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // Creating a header or footer row without its factory throws, so the factories
                // must be set before the RecyclerView lays out such a row.
                if (headerFactory == null) {
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                }
                viewHolder = headerFactory.onCreate(parent);
                break;
            case VIEW_TYPE_FOOTER:
                if (footerFactory == null) {
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                }
                viewHolder = footerFactory.onCreate(parent);
                break;
            default:

                viewHolder = createItemViewHolder(parent);


                if (viewHolder != null) {
                    // The holder is stored as the view's tag because the shared wrappers read it
                    // back from the clicked view to get its current adapter position and item id.
                    viewHolder.itemView.setTag(viewHolder);
                    viewHolder.itemView.setOnLongClickListener(longClickWrapper);
                    viewHolder.itemView.setOnClickListener(clickWrapper);
                }
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder holder) {
        // in a staggered layout the header and footer take the full span
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            // In the single modes the flag is set on every attach, true only at the header or
            // footer position; in MODE_HEADER_FOOTER it is only ever set to true.
            if (headFootType == MODE_HEADER) {
                params.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (headFootType == MODE_FOOTER) {
                // The footer sits at layout position items.size() here and at items.size() + 1
                // with a header, e.g. 3 and 4 for 3 items.
                params.setFullSpan(holder.getLayoutPosition() == items.size());
            } else if (headFootType == MODE_HEADER_FOOTER && (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == items.size() + 1)) {
                params.setFullSpan(true);
            }

        }
    }

    /**
     * replace the item at a position
     *
     * @param position position
     */

    public void setItemAt(int position, T item) {
        if (item != null) {
            // position is an adapter position and is converted to a list index first.
            items.set(toDataPosition(position), item);
            notifyItemChanged(position);
        }
    }

    /**
     * replace all items of the container.
     *
     * @param items items
     */

    public final void replaceItems(List<T> items) {
        if (items != null) {
            // Clears the list, resets the state and refreshes, then inserts the new items as a
            // range starting after any header.
            clearItems();
            addAll(items);
        }
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    interface OnItemLongClickListener {
        void onItemLongClick(int position, long idp);
    }

    interface OnItemClickListener {

        void onItemClick(int position, long idp);
    }


    /**
     * Footer View factory interface.
     */
    public interface FooterFactory {
        RecyclerView.ViewHolder onCreate(ViewGroup parent);

        void onBind(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Header view factory interface.
     */
    interface HeaderFactory {
        RecyclerView.ViewHolder onCreate(ViewGroup parent);

        void onBind(RecyclerView.ViewHolder holder, int position);
    }


    private final static int STATE_FIVE = 5;
    public final static int STATE_SIX = 6;
    public final static int STATE_SEVEN = 7;
    public final static int STATE_EIGHT = 8;
    public final static int NONE = 0;
    private final static int ONE = 1;
    private final static int TWO = 2;
    private final static int THREE = 3;
    public final static int FOUR = 4;


    abstract static class LongClickWrapper implements View.OnLongClickListener {

        @Override

        public boolean onLongClick(View view) {
            // Relies on onCreateViewHolder having stored the holder as the view's tag.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            return this.onItemLongClicked(holder.getAdapterPosition(), holder.getItemId());
        }

        protected abstract boolean onItemLongClicked(int position, long idp);
    }


    abstract static class ClickWrapper implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
            this.onItemClicked(holder.getAdapterPosition(), holder.getItemId());
        }

        protected abstract void onItemClicked(int position, long idp);
    }

}
