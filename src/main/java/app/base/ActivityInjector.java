package app.base;

import meta.uemapp.gfy.MainActivity;

/**
 * What Hilt generates as MainActivity_GeneratedInjector: the activity component injects
 * MainActivity through it (AppComponent.ActivityCImpl).
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
