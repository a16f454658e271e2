/*
 * Defines the collection screen contract: IView receives loaded collections, hot recommendations
 * and delete results, while IData issues the matching requests and reports each one through a
 * callback. Callback hands one typed value to either success or failure, and Callback2 hands two.
 */
package com.brivetor.lib_common.ui.collect.contract;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;

public interface CollectContract {

    interface Callback<T> {
        void onSuccess(T flag);

        void onFail(T flag);
    }

    interface Callback2<T, T2> {
        void onSuccess(T first, T2 second);

        void onFail(T first, T2 second);
    }

    /**
     * isActive gives a caller a way to check the view before it delivers results; onDelCollect
     * receives the deleted ids together with the list position.
     */
    interface IView {
        boolean isActive();

        /**
         * 收藏数据加载成功
         *
         * @param data 数据
         */
        void onGetCollectData(ResListResponse data);

        /**
         * 获取热点推荐数据成功
         */
        void onGetRecommendData(MenuListResponse data);

        /**
         * 执行删除收藏接口成功
         *
         * @param delIds 删除的id
         */
        void onDelCollect(String[] delIds, int position);

    }

    /**
     * pageNo and pageSize select one page of the collection list; requestDelCollect takes an
     * array, so one call can name several ids.
     */
    interface IData {
        /**
         * 请求收藏信息
         *
         * @param pageNo   页数
         * @param pageSize 每页条数
         */
        void requestCollectData(int pageNo, int pageSize, String order, Callback<ResListResponse> callback);

        /**
         * 请求推荐专辑
         */
        void requestRecommendData(String categoryId, Callback<PageResponse> callback);

        /**
         * 执行删除收藏接口
         */
        void requestDelCollect(String[] delIds, String spCode, int resType, Callback<StoreDelResponse> callback);
    }
}
