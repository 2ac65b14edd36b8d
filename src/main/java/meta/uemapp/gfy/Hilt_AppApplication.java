/*
 * Builds the app-wide dependency component lazily through a component manager whose supplier
 * creates AppComponent around an ApplicationContextModule that wraps this application. At startup
 * the component is cast to ApplicationCallback and given the application before the platform's own
 * onCreate runs.
 */
package meta.uemapp.gfy;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.AppComponent;
import app.base.ApplicationCallback;

public abstract class Hilt_AppApplication extends Application implements GeneratedComponentManagerHolder {
    /** 统一管理 Component 的类 */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .appModule(new ApplicationContextModule(Hilt_AppApplication.this))
                            .build();
                }
            });

    /** 返回 Component 管理器 */
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * @return 生成好的 Component 实例
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * 通过 generatedComponent 获取 Component，并注入当前 Application。
     */
    @Override
    public void onCreate() {
        // The cast to ApplicationCallback, and the cast to AppApplication below, succeed only when
        // AppComponent and the concrete subclass have those types.
        ApplicationCallback applicationCallback = (ApplicationCallback) this.generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        applicationCallback.onAppReady((AppApplication) Hilt_AppApplication.this);
        // onAppReady is called first, so the callback's work is done before the platform onCreate
        // runs.
        super.onCreate();
    }
}
