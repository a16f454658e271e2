/*
 * Turns the text body of an OkHttp response into a T and hands it to onSuccess, or routes failures
 * to onError. onResponse first records the simple class name, then rewrites an XML-wrapped reply
 * into brace form with xmlToJson, which needs that name, and finally parses with Gson unless T is
 * String. Callers such as HttpClient.request attach a loading dialog, a trace id and the request
 * text before sending. The empty-body, network-error and non-empty-body paths each dismiss that
 * dialog and drop the reference.
 */
package com.brivetor.http.net;

import android.text.TextUtils;
import android.util.Log;

import app.loading.LoadingDialog;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BeanCallback<T> extends StringCallback {
    private String TAG = "OkHttpResponseCallback";
    public Class<T> beanClass;
    private String xmlDeclaration = "<?xml version='1.0' encoding=\"UTF-8\"?>";
    private String className;
    private String mUuid;
    private String mReqUrl;
    protected LoadingDialog loadingDialog;


    /**
     * The unchecked cast lets a subtype's Class be stored as Class<T>, and Gson builds instances
     * of that exact class.
     */
    public BeanCallback(Class<? extends T> clazz) {
        beanClass = (Class<T>) clazz;
    }

    private String xmlToJson(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        // Only text containing the exact XML declaration is rewritten: the part after the class
        // name plus one more character, minus the last two characters, has spaces turned into
        // commas and is wrapped in braces. With className Foo, text ending in <Foo a=1 b=2/>
        // becomes {a=1,b=2}. Any other text passes through unchanged.
        return response.contains(xmlDeclaration) ? "{" + response.substring(response.indexOf(className) + className.length() + 1, response.length() - 2).replace(" ", ",") + "}" : response;
    }

    /**
     * Keeps the text after the last dot, so com.x.Foo yields Foo, while a name without dots is
     * returned whole.
     */
    private String getSimpleClassName(String className) {
        String c = className;
        if (className.contains(".")) {
            String[] cn = className.split("\\.");
            if (cn != null && cn.length > 0 && !TextUtils.isEmpty(cn[cn.length - 1])) {
                c = cn[cn.length - 1];
            }
        }
        return c;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        onError(e);
    }

    public void setLoadingDialog(LoadingDialog dialog) {
        this.loadingDialog = dialog;
    }

    public void setReqUrl(String url) {
        mReqUrl = url;
    }

    public void setUUID(String uuid) {
        mUuid = uuid;
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return super.validateReponse(response, id);
    }

    @Override
    public void onResponse(String response, int id) {
        // An empty body ends the request without calling onSuccess or onError; only the dialog is
        // closed.
        if (TextUtils.isEmpty(response)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            return;
        }
        if (beanClass != null) {
            // This must run before xmlToJson, which reads className.
            className = getSimpleClassName(beanClass.getName());
            Log.i(TAG, "reqUrl " + mReqUrl + " \n onResponse: " + className + "  = " + response);
            // The request text is logged once with the response and then cleared.
            mReqUrl = "";
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (!TextUtils.isEmpty(response)) {
            try {
                response = xmlToJson(response);
                Gson gson = new Gson();
                // For String the converted text itself is delivered, and Gson is not used.
                if (beanClass == String.class) {
                    onSuccess((T) response);
                    return;
                }
                onSuccess(gson.fromJson(response, beanClass));
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return super.parseNetworkResponse(response, id);
    }

    /**
     * 请求成功回调方法
     *
     * @param t the t
     */
    public abstract void onSuccess(final T t);

    /**
     * 请求失败回调方法
     */
    public void onError(final Exception ex) {
        ex.printStackTrace();
        if (beanClass != null) {
            Log.e(TAG, "uuid= " + mUuid + " ,onError: " + beanClass.getName() + " = " + ex.getMessage());
        }
        // If onError runs before any response has set it, className gets the full class name
        // rather than the simple one.
        if (TextUtils.isEmpty(className) && beanClass != null) {
            className = beanClass.getName();
        }
    }
}
