/*
 * Requests the section list from CategoryRemoteDataSource and relays it to a SectionListCallback.
 * The response goes to onSuccess, while a failure calls onFail and discards the error message.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.datasource.remote.CategoryRemoteDataSource;

import contract.SectionListCallback;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class SectionListPresenter {
    /**
     * Both collaborators are final and used without null checks, so the constructor must receive
     * non-null values.
     */
    private final CategoryRemoteDataSource dataSource;
    private final SectionListCallback callback;

    public SectionListPresenter(CategoryRemoteDataSource dataSource, SectionListCallback callback){
        this.dataSource = dataSource;
        this.callback = callback;
    }

    public void loadSectList(Context context){
        dataSource.loadSectList(context, new ResultCallback<GetSectListResponse>() {
            @Override
            public void onGetDataSuccess(GetSectListResponse getSectListResponse) {
                callback.onSuccess(getSectListResponse);
            }

            @Override
            public void onFailed(String error) {
                callback.onFail();
            }
        });
    }
}
