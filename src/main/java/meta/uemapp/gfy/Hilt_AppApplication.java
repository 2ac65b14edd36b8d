package meta.uemapp.gfy;

import android.app.Application;

import g.a.b.e.e.d_2;
import g.a.b.e.e.e_2;
import g.a.b.e.f.a;
import g.a.c.b;

import app.base.AppComponent;
import app.base.ApplicationCallback;

public abstract class Hilt_AppApplication extends Application implements b {
    /** 统一管理 Component 的类 */
    public final d_2 componentManager =
            new d_2(new e_2() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .setApplicationModule(new a(Hilt_AppApplication.this))
                            .build();
                }
            });

    /** 返回 Component 管理器 */
    @Override
    public final d_2 componentManager() {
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
        // The component comes from the manager, and onAppReady runs before super.onCreate(). The
        // cast needs the component built here to implement ApplicationCallback.
        ApplicationCallback applicationCallback = (ApplicationCallback) this.generatedComponent();
        g.a.c.d_2.a(this);
        // Every concrete subclass must be AppApplication, or this cast throws at startup.
        applicationCallback.onAppReady((AppApplication) Hilt_AppApplication.this);
        super.onCreate();
    }
}
