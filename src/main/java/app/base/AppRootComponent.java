package app.base;

import meta.uemapp.gfy.AppApplication;

/**
 * The application (singleton) component's base: the entry points of AbstractWebCallback plus the
 * application's injector; the application reaches it through ApplicationCallback.onAppReady.
 */
public abstract class AppRootComponent extends AbstractWebCallback {
    public abstract void inject(AppApplication appApplication);

    @Override
    public void onAppReady(AppApplication app) {
        inject(app);
    }
}
