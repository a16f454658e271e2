/*
 * Bridges a WebView page and its hosting Activity in both directions. Methods marked
 * @JavascriptInterface can be called from page script. They record flags that the host later reads
 * through plain getters, start payment, open the login page, launch an Intent by action, close the
 * Activity, or turn an element click into native navigation. evaluateJavascript sends script the
 * other way, into a WebView. bgRes must be set before a login call for it to reach the login page.
 * After release the Activity reference is null, so bridge calls that use it can no longer run.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dr.iptv.msg.vo.ElementVo;
import com.google.gson.Gson;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_member.act.MBaseActivity;

public class JavaScriptDelegate {
    private static final String TAG = "JavaScriptDelegate ";
    private Activity context;
    private WebView webView;
    private boolean canBack;
    private boolean isIntercept;
    /**
     * Raised by either toLogin overload and never cleared here, so the host can tell that the
     * Activity is closing for a login hand-off.
     */
    private boolean toLogin;
    /**
     * Forwarded to the login page by both toLogin overloads; it stays 0 unless setBgRes ran first.
     */
    private int bgRes;
    public boolean resume;

    public boolean isIntercept() {
        return isIntercept;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public boolean isCanBack() {
        return canBack;
    }

    public void release() {
        resume = false;
        context = null;
        webView = null;
        OttPayDelegate.getInstance().clean(context);
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public JavaScriptDelegate(Activity activity, WebView webView) {
        this.context = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @JavascriptInterface
    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    /**
     * 支付
     * @param order
     */
    @JavascriptInterface
    public void pay(String order){
        Log.d(TAG, "order: "+order);
        // A null or empty order is ignored; any other text goes unparsed to the payment singleton
        // together with the current Activity.
        if (TextUtils.isEmpty(order)){
            return;
        }
        OttPayDelegate.getInstance().toPay(context,order);
    }

    @JavascriptInterface
    public void toLogin(String type,int isPrisazoLogin){
        Log.d("==>","toLogin");
        toLogin = true;
        MemberDelegate.open2LoginWeb(context, true,bgRes,type,isPrisazoLogin,null);
        // This overload always finishes the current Activity, whatever its type.
        context.finish();
    }

    @JavascriptInterface
    public void openActivity(String action){
        Intent intent = new Intent();
        intent.setAction(action);
        // Only the action is set, so the system resolves the target; startActivity throws
        // ActivityNotFoundException when nothing matches, and nothing here catches it.
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toLogin(String type,int isPrisazoLogin,String payResultUrl){
        Log.d("==>","toLogin: "+type+"-"+isPrisazoLogin+"-"+payResultUrl);
        toLogin = true;
        MemberDelegate.open2LoginWeb(context, true,bgRes,type,isPrisazoLogin,payResultUrl);
        // Unlike the two-argument overload, the page's Activity is finished only when it is an
        // MBaseActivity.
        if(context instanceof MBaseActivity){
            context.finish();
        }
    }

    @JavascriptInterface
    public void close(){
        context.finish();
    }

    @JavascriptInterface
    public void ssoOrder(String orderCode,int isPrisazoLogin){
        Log.e("==>","ssoOrder: "+orderCode+","+isPrisazoLogin);
        MemberDelegate.open2LoginWeb(context, orderCode, isPrisazoLogin);
    }

    public void evaluateJavascript(WebView webView, String script) {
        if (webView == null){
            return;
        }
        // evaluateJavascript exists from API 19 on; older releases fall back to a javascript: URL,
        // which returns no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //android4.4以上走js方法回调
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // Only a non-empty result is logged.
                    if(!TextUtils.isEmpty(value)){
                        Log.d("==>",value);
                    }
                }
            });
        } else {
            //低于android4.4采用loadUrl
            webView.loadUrl("javascript:" + script);
        }
    }

    /**
     * h5 传入被点击元素的 json，由客户端处理点击
     */
    @JavascriptInterface
    public void onClickElement(String domJson) {
        //part1: parse domJson
        ElementVo vo = new Gson().fromJson(domJson, ElementVo.class);
        //part2: start handle the view click
        new SkipNavigator(context).skipByElement(vo);
    }

    public static String getTAG() {
        return TAG;
    }
}
