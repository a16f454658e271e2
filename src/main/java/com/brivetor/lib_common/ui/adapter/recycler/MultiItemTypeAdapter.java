/*
 * Drives a RecyclerView from one list of items and hands view types, layouts and binding to an
 * ItemDelegateManager that holds the registered delegates. To create a row, it asks the delegate
 * for that view type for its layout id, builds a ViewHolder, then wires click, long-click and
 * focus callbacks that report to one optional ItemEventListener. To bind a row, it passes the item
 * at that position to the manager's convert. The item mutators differ in whether they copy the
 * incoming list and in which change notification, if any, they send.
 */
package com.brivetor.lib_common.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.ui.adapter.recycler.base.ItemDelegate;
import com.brivetor.lib_common.ui.adapter.recycler.base.ItemDelegateManager;
import com.brivetor.lib_common.ui.adapter.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.focus.FocusListenerUtils;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    // Starts as an empty list; the two-argument constructor and setItems may replace it with the
    // caller's own list object.
    protected List<T> items = new ArrayList<>();
    private ItemDelegateManager delegateManager;
    private ItemEventListener eventListener;

    private String tag = "MultiItemTypeAdapter";

    MultiItemTypeAdapter(Context context) {
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        delegateManager = new ItemDelegateManager<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return super.getItemViewType(position);
        }
        // Without delegates every position gets the default view type; otherwise the manager picks
        // the type from the item and position.
        return !hasDelegates() ? super.getItemViewType(position) : delegateManager.getItemViewType(items.get(position), position);
    }

    // Null or empty input appends nothing, anything else is appended; no change is notified, so
    // the caller must notify.
    public void addAllItems(Collection<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        } else {
            this.items.addAll(items);
        }
    }

    public void appendItems(List<T> items) {
        if (items == null) {
            return;
        }
        // New rows start at the old size, e.g. 3 existing items plus 2 appended notifies an insert
        // of 2 at position 3.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void updateItems(List<T> items) {
        if (items == null) {
            return;
        }
        int oldSize = this.items.size();
        this.items.clear();
        this.items.addAll(items);
        // A change of size needs a full refresh; with the same size, e.g. 4 items replaced by 4,
        // every row is re-bound with payload 1 instead.
        if (oldSize != this.items.size()) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeChanged(0, this.items.size(), 1);
    }

    public List<T> getItems() {
        return items;
    }

    public MultiItemTypeAdapter addDelegate(int viewType, ItemDelegate<T> delegate) {
        delegateManager.addDelegate(viewType, delegate);
        return this;
    }

    // Uses the given list object itself as the backing list.
    MultiItemTypeAdapter(Context context, List<T> items) {
        this.items = items;
        initContext(context);
    }

    void addDelegate(ItemDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
    }

    void convertItem(ViewHolder holder, T item,List<Object> payloads) {
        delegateManager.convert(holder, item, holder.getAdapterPosition(),payloads);
    }


    // Builds a holder for an explicit layout without consulting the delegates, then runs the same
    // creation hook and listener wiring with view type 0.
    public ViewHolder createViewHolderForLayout(ViewGroup parent, Integer layoutId) {
        ViewHolder holder = ViewHolder.createViewHolder(this.context, parent, layoutId);
        onViewHolderCreated();
        setupListeners(holder, 0);
        return holder;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The delegate registered under this view type supplies the layout to inflate.
        int layoutId = delegateManager.getItemDelegate(viewType).getLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(this.context, parent, layoutId);
        onViewHolderCreated();

        setupListeners(holder, viewType);
        return holder;
    }

    void onViewHolderCreated() {
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // Payloads are not forwarded on this path; the delegate always receives a new empty list.
        convertItem(holder, items.get(position),new ArrayList<>());
    }

    public void setItems(Collection<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else if (items instanceof List) {
            // A List argument is stored as is, not copied, so later changes to it show through the
            // adapter; other collections are copied.
            this.items = (List<T>) items;
        } else {
            this.items = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }


    public void replaceItems(List<T> items) {
        if (items == null) {
            return;
        }
        // Copying first keeps the input intact even when it is the adapter's own list, which the
        // clear below would otherwise empty.
        items = new ArrayList<>(items);
        if (this.items.size() != 0) {
            this.items.clear();
            notifyDataSetChanged();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    void setupListeners(final ViewHolder holder, int viewType) {
        // Subclasses in this package can turn off all listener wiring by overriding
        // isClickEnabled.
        if (!isClickEnabled()) {
            return;
        }
        View view = holder.getConvertView();
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    int position = holder.getAdapterPosition();
                    eventListener.onItemClick();
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (eventListener != null) {
                    int position = holder.getAdapterPosition();
                    return eventListener.onItemLongClick();
                }
                return false;
            }
        });
        // If the row or any descendant can take focus, the listener goes on the row; otherwise it
        // goes on whatever descendant currently holds focus, and nothing is wired if none does.
        if (view.hasFocusable()) {
            FocusListenerUtils.setFocusListener(view, new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (eventListener != null) {
                        // The position is read when focus changes, so it reflects moves since the
                        // holder was created; onItemFocus fires only on gaining focus,
                        // onFocusChange on both gain and loss.
                        int position = holder.getAdapterPosition();
                        if (hasFocus) {
                            eventListener.onItemFocus(position);
                        }
                        eventListener.onFocusChange(v, hasFocus);
                    }
                }
            });
        } else {
            View focusV = view.findFocus();
            if (focusV != null) {
                FocusListenerUtils.setFocusListener(focusV, new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (eventListener != null) {
                            int position = holder.getAdapterPosition();
                            if (hasFocus) {
                                eventListener.onItemFocus(position);
                            }
                            eventListener.onFocusChange(v, hasFocus);
                        }
                    }
                });
            }
        }

    }

    boolean hasDelegates() {
        return delegateManager.getItemDelegateCount() > 0;
    }

    boolean isClickEnabled() {
        return true;
    }


    public void setItemEventListener(ItemEventListener listener) {
        this.eventListener = listener;
    }


    public interface ItemEventListener {
        void onItemFocus(int position);

        void onFocusChange(View view, boolean hasFocus);

        void onItemClick();

        boolean onItemLongClick();
    }

}
