/*
 * Requests the sect list from OperaListDataSource and reports it to an OperaHomeView, along the
 * same path as OperaHomePresenter. A success passes the GetSectListResponse to
 * onOperaHomeResponse; a failure calls onFail() and drops the message. Neither field is checked
 * for null or reassigned after construction.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.datasource.remote.OperaListDataSource;
import com.brivetor.lib_common.iview.OperaHomeView;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class SectListPresenter {
    private OperaListDataSource dataSource;
    private OperaHomeView operaHomeView;

    public SectListPresenter(OperaListDataSource dataSource, OperaHomeView operaHomeView) {
        this.dataSource = dataSource;
        this.operaHomeView = operaHomeView;
    }

    public void getSectList(Context context) {
        dataSource.getSectList(context, new ResultCallback<GetSectListResponse>() {
            @Override
            public void onFailed(String msg) {
                operaHomeView.onFail();
            }

            @Override
            public void onGetDataSuccess(GetSectListResponse operaResponse) {
                operaHomeView.onOperaHomeResponse(operaResponse);
            }
        });
    }
}
