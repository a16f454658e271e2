/*
 * Computes a DiffUtil diff between two lists and sends the resulting notifications to a
 * RecyclerView adapter, which is either passed in directly or taken from a RecyclerView. Both
 * methods build the same callback: it treats null lists as empty and uses equals for both item
 * identity and content. Because the two tests are the same, an item that no longer equals its old
 * version is reported as a removal plus an insertion, and no change notifications are produced.
 * The diff runs on the calling thread, and neither method changes the adapter's data; it only
 * sends notifications.
 */
package com.prisazo.core.utils;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用列表差异对比工具类
 * 基于 DiffUtil 实现，使用 equals 对比列表项
 */
public class ListDiffUtils {

    public static <T> void dispatchDiffUpdates(
            final List<T> newList,
            final List<T> oldList,
            RecyclerView.Adapter adapter
    ) {
        // 计算差异结果
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                // A null list counts as size 0, so the diff becomes all inserts or all removals.
                return oldList != null ? oldList.size() : 0;
            }

            @Override
            public int getNewListSize() {
                return newList != null ? newList.size() : 0;
            }

            // 判断是否是同一项
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Old items must be non-null, because equals is called on them.
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);

                return oldItem.equals(newItem);
            }

            // 判断内容是否相同
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                // DiffUtil only asks this for pairs where areItemsTheSame returned true, so with a
                // consistent equals it returns true every time.
                return oldItem.equals(newItem);
            }
        });
        // With a null adapter, the diff is still computed but nothing is dispatched.
        if (adapter != null) {
            diffResult.dispatchUpdatesTo(adapter);
        }
    }

    /**
     * 快速对比并刷新列表视图
     * @param newList 新列表数据
     * @param oldList 旧列表数据
     * @param recyclerView 需要刷新的列表视图
     */
    public static <T> void dispatchDiffUpdatesToView(
            final List<T> newList,
            final List<T> oldList,
            RecyclerView recyclerView
    ) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList != null ? oldList.size() : 0;
            }

            @Override
            public int getNewListSize() {
                return newList != null ? newList.size() : 0;
            }

            // 判断是否是同一项
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);

                return oldItem.equals(newItem);
            }

            // 判断内容是否相同
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                return oldItem.equals(newItem);
            }
        });
        // Needs both the view and its adapter; otherwise the computed result is discarded.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            diffResult.dispatchUpdatesTo(recyclerView.getAdapter());
        }
    }

}
