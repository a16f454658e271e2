package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common._base.adapter.LoadingFooterLayout;

/**
 * Shows an adapter's items followed by a load-more footer (LoadingFooterLayout); the inner adapter's changes
 * refresh the whole list.
 */
public class AdapterWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    private final RecyclerView.Adapter<VH> adapter;
    private final Footer footer;

    /** The footer: reset and hidden or shown again on a first page, back to its normal state when a page has come. */
    public static class Footer extends LoadingFooterLayout {
        Footer(Context context) {
            super(context);
        }

        public void reset() {
            setState(State.Normal);
        }

        public void hide() {
            setVisibility(GONE);
        }

        public void refresh() {
            setVisibility(VISIBLE);
        }

        public void finishLoading() {
            setState(State.Normal);
        }
    }

    public AdapterWrapper(RecyclerView.Adapter<VH> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.footer = new Footer(recyclerView.getContext());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public Footer getFooter() {
        return footer;
    }

    @Override
    public int getItemViewType(int position) {
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder((VH) holder, position);
        }
    }
}
