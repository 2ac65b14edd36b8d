/*
 * Callback interface that hands the ready AppApplication instance to an implementer.
 */
package app.base;

import meta.uemapp.gfy.AppApplication;

/**
 * 接收 AppApplication 的回调接口
 */
public interface ApplicationCallback {
    void onAppReady(AppApplication app);
}
