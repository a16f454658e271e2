/*
 * Callback that receives the adapter position of a clicked list item.
 */
package com.brivetor.lib_common.ui.collect.adapter;

public interface IOnItemClickListener {
    void onItemClick(int pos);
}
