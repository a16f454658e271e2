/*
 * Provides a footer view with four states, each showing at most one of three child views: loading,
 * end or error. These views are inflated only when first needed. setState hides the other views,
 * inflates the matching ViewStub on first use, and ignores a request for the state it is already
 * in. In Error, tapping the error view calls the OnReloadListener and moves the footer to Loading.
 * The custom view setters replace a child inside the root of the inflated layout.
 */
package com.brivetor.lib_common._base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetor.lib_common.R;

public class LoadingFooterLayout extends RelativeLayout {
    private OnReloadListener reloadListener;

    public LoadingFooterLayout(Context context) {
        this(context, null);
    }

    public LoadingFooterLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingFooterLayout(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        init(context);
    }

    public void init(Context context) {
        // Inflates R.layout.layout_footer as a child of this layout; the custom view setters rely
        // on it being child 0 and a ViewGroup.
        inflate(context, R.layout.layout_footer, this);
        setOnClickListener(null);
        // The state already starts at Normal, so this call returns at once and no stub is
        // inflated.
        setState(State.Normal, true);
    }


    protected State state = State.Normal;

    public State getState() {
        return state;
    }

    /**
     * Swaps the end view inside child 0 and hides it. Since the field is then non-null, End shows
     * this view instead of inflating the stub.
     */
    public void setEndView(View endView) {
        ((ViewGroup) getChildAt(0)).removeView(this.endView);
        ((ViewGroup) getChildAt(0)).addView(endView);
        this.endView = endView;
        endView.setVisibility(View.GONE);
    }

    /**
     * Swaps the error view the same way as setEndView.
     */
    public void setErrorView(View errorView) {
        ((ViewGroup) getChildAt(0)).removeView(this.errorView);
        ((ViewGroup) getChildAt(0)).addView(errorView);
        this.errorView = errorView;
        errorView.setVisibility(View.GONE);
    }

    /**
     * Swaps the loading view the same way as setEndView.
     */
    public void setLoadingView(View loadingView) {
        ((ViewGroup) getChildAt(0)).removeView(this.loadingView);
        ((ViewGroup) getChildAt(0)).addView(loadingView);
        this.loadingView = loadingView;
        loadingView.setVisibility(View.GONE);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setState(State state) {
        // Shows the chosen view; use the two-argument form to switch state while keeping the view
        // hidden.
        setState(state, true);
    }

    public void setState(State state, boolean visible) {
        // Repeating the current state does nothing, even with a different visible flag.
        if (this.state == state)
            return;

        this.state = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                break;

            case Loading:
                setOnClickListener(null);
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // inflate loading View
                if (loadingView == null) {
                    // A ViewStub can be inflated only once, so the field keeps the result for
                    // later entries.
                    loadingView = ((ViewStub) findViewById(R.id.footer_loading_viewStub)).inflate();
                    loadingTextView = loadingView.findViewById(R.id.footer_loading_tv);
                }
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            case End:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // inflate end View
                if (endView == null) {
                    endView = ((ViewStub) findViewById(R.id.footer_end_viewStub)).inflate();
                }
                endView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;

            case Error:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (endView != null) {
                    endView.setVisibility(View.GONE);
                }
                if (errorView == null) {
                    errorView = ((ViewStub) findViewById(R.id.footer_error_viewStub)).inflate();
                }
                errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
                // A new listener is set each time the footer enters Error. Without a reload
                // listener the tap is ignored and the state stays Error.
                errorView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoadingFooterLayout.this.reloadListener != null) {
                            LoadingFooterLayout.this.reloadListener.onReload();
                            // Moves to Loading after the reload call, which shows the loading
                            // view.
                            setState(State.Loading);
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    public interface OnReloadListener {

        void onReload();
    }

    private TextView loadingTextView;

    public enum State {
        /** 正常 */
        Normal,
        /** 加载中 */
        Loading,
        /** 已加载全部 */
        End,
        /** 加载出错 */
        Error
    }

    private View endView;

    private View loadingView;

    private View errorView;
}
