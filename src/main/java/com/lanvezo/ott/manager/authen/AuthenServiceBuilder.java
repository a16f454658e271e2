/*
 * Supplies one shared AuthService. The first BuildAuthenService call instantiates the class given
 * to setAuthenServiceClass, or falls back to AuthServiceImpl, and later calls return the cached
 * object.
 */
package com.lanvezo.ott.manager.authen;

import com.brivetor.utils.LogUtils2;

import app.tordanix.AuthServiceImpl;

import auth.service.AuthService;

/**
 * 返回认证服务
 */
public enum AuthenServiceBuilder {
    INSTANCE;

    /**
     * Cached result; once it is set, the registered class is no longer consulted.
     */
    public AuthService mInstance = null;
    public Class mClsAuthenService = null;

    /**
     * Returns null when no class is registered, or when its no-argument instantiation or the cast
     * throws; the error is only printed.
     */
    private AuthService buildServiceFromCls() {
        if (mClsAuthenService != null) {
            try {
                Object obj = mClsAuthenService.newInstance();
                return (AuthService)obj;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public AuthService BuildAuthenService(Object factory) {

        if(mInstance == null) {
            mInstance = buildServiceFromCls();
        }

        if(mInstance == null) {
            // Default used when no class was registered or it could not be instantiated.
            mInstance = new AuthServiceImpl();
        }

        if(mInstance != null) {
            LogUtils2.log("AuthenService use " + mInstance.getClass().getSimpleName());
        }

        return mInstance;
    }

    /**
     * 设置授权服务的实现类, 仅在尚未设置时生效
     * @param cls  授权服务的实现类
     */
    public void setAuthenServiceClass(Class cls) {
        // The first non-null class wins and later calls are ignored; it only takes effect if made
        // before the first BuildAuthenService.
        if(cls != null && mClsAuthenService == null) {
            mClsAuthenService = cls;
        }
    }
}
