package app.base;

import meta.uemapp.gfy.MainActivity;

/**
 * Injector of MainActivity: the activity component implements it; MainActivity's Hilt base casts
 * its component to it.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
