/*
 * Base for adapters that show one floor's Data items. Each bind sends a simple event and a full
 * exposure report for the item, and focusUpId holds a view id that subclasses may use as the
 * upward focus target.
 */
package com.brivetor.libsearch.newdata.layout;

import android.content.Context;

import com.prisazo.platform.report.ElementType;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.utils.StatisticsReporter;

import java.util.List;

public abstract class NewChannelBaseAdapter extends BaseNormalAdapter<OttNewPageResponse.Data> {

    protected NewChannelBaseAdapter(Context context, List<OttNewPageResponse.Data> items, boolean hasMore) {
        super(context, items, hasMore);
    }

    protected NewChannelBaseAdapter(Context context, List<OttNewPageResponse.Data> items, boolean hasMore, boolean isLinear) {
        super(context, items, hasMore, isLinear);
    }

    /**
     * Defaults to 0 until setFocusUpId runs; the floor adapters set it right after construction.
     */
    protected int focusUpId;

    /**
     * Subclasses call this first. An item is reported every time it is bound, including rebinds
     * after scrolling back to it.
     */
    @Override
    protected void bindItem(ViewHolder viewHolder, OttNewPageResponse.Data item, int position) {

        StatisticsReporter.getInstance().reportSimpleEvent("HomePage_BooksList",
                StatisticsReporter.getInstance().buildParams("绘本", item.eleValue, item.eleName));

        StatisticsReporter.getInstance().reportExposureFull(
                item.eleId,
                item.eleName,
                ElementType.getNameById(item.eleType),
                getFirstKey(),
                getSecondKey(),
                "",
                null
        );

    }

    public void setFocusUpId(int focusUpId) {
        this.focusUpId = focusUpId;
    }
}
