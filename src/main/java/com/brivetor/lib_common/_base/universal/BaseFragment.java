/*
 * Base fragment that logs its lifecycle, can register with EventBus, and records a page access
 * once its host is created. onCreate stores the host both as an Activity and as a BaseActivity.
 * onCreateView takes its root from getLayoutView when that is non-null, then runs initData and
 * then initView before returning rootView.
 */
package com.brivetor.lib_common._base.universal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.utils.LogUtils2;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * fragment的基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Stays null when getLayoutView returns null; onCreateView then returns null and the fragment
     * has no UI.
     */
    public View rootView;
    protected final String tag = getClass().getSimpleName();
    /**
     * Package-private and false by default. It gates the lifecycle logs other than onAttach and
     * onCreate.
     */
    boolean debug;
    protected BaseActivity baseActivity;
    protected Activity activity;

    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void onAttach(Context context) {
        LogUtils2.infoWithTag(tag, "onAttach: ");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.infoWithTag(tag, "onCreate: 创建fragment = " + this);
        activity = getActivity();
        // The host must extend BaseActivity, or this cast throws ClassCastException.
        baseActivity = (BaseActivity) getActivity();
        if (isEventBusEnabled()) EventBus.getDefault().register(this);
    }

    /**
     * onCreateView calls this twice, so an override should return the same view each time rather
     * than inflate a new one.
     */
    protected View getLayoutView() {

        return null;
    }

    /**
     * Override to send a page tag other than the class name in the access record.
     */
    protected String getPageTag() {
        return tag;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutView() != null){
            rootView =getLayoutView();
        }
        LogUtils2.infoWithTag(tag, "onCreateView: 创建fragment_view = " + this + " layoutId()" + rootView);
        // Both run before the view is attached to the container.
        initData();
        initView();
        return rootView;
    }

    protected void initView() {

    }

    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A failure, such as baseActivity being null, is only logged and never stops the fragment
        // lifecycle.
        try {
            // 记录当前 fragment 的页面访问
            AppCommon.getInstance().getBaseRecorder().recordPageAccess(this.baseActivity.getClass().getName(), this.tag, this.getPageTag());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onStart() {
        if (debug) LogUtils2.infoWithTag(tag, "onStart: ");
        super.onStart();
    }

    @Override
    public void onResume() {
        if (debug) LogUtils2.infoWithTag(tag, "onResume: ");
        super.onResume();
    }

    @Override
    public void onPause() {
        if (debug) LogUtils2.infoWithTag(tag, "onPause: ");
        super.onPause();
    }

    @Override
    public void onStop() {
        if (debug) LogUtils2.infoWithTag(tag, "onStop: ");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (debug) LogUtils2.infoWithTag(tag, "onDestroyView: 销毁fragment_view");
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        if (debug) LogUtils2.infoWithTag(tag, "onDestroy: 销毁结束");
        // Must match the check made in onCreate, so isEventBusEnabled should return a constant
        // value.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        if (debug) LogUtils2.infoWithTag(tag, "onDetach: ");
        super.onDetach();
    }


}
