/*
 * Groups the callback and API contracts between a page's data loader and its menu view.
 * ResourceApi loads or deletes data and answers through ResultCallback, and MenuView receives the
 * results.
 */
package contract;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;

public interface ApiContract {
    // 页面内公共回调类
    interface PairCallback<T, T2> {
        void onFirst(T page, T2 query);
        void onSecond(T page, T2 bean);
    }

    /**
     * Both outcomes hand back a value of the same type T, so a failure can still carry a response
     * object.
     */
    interface ResultCallback<T> {
        void onSuccess(T bean);
        void onFail(T bean);
    }


    interface ResourceApi {
        void loadResources(int index, int pageSize, String ctype, ResultCallback<ResListResponse> callback);

        void loadPageData(String channelId, ResultCallback<PageResponse> callback);

        void deleteStoreItems(String[] ids, String type, int source, ResultCallback<StoreDelResponse> callback);
    }


    /**
     * ui回调接口
     */
    interface MenuView {
        void onMenuLoaded(MenuListResponse menu);

        boolean isActive();

        void onItemsRemoved(String[] ids, int type);

        void onResourcesLoaded(ResListResponse response);
    }
}
