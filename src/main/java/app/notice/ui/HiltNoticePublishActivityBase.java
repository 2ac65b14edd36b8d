/*
 * Joins the notice publish activity to Hilt: the constructor registers a listener that calls
 * inject once the activity has a context, and inject reaches the activity component through a
 * lazily built manager and injects this instance as a NoticePublishActivity. The injected flag
 * keeps injection to one pass.
 */
package app.notice.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import meta.uemapp.common.mvvm.v.BaseFrameActivity;
import meta.uemapp.common.mvvm.vm.BaseViewModel;
import meta.uemapp.gfy.business.notice.NoticePublishActivity;

// Lazily creates the activity component and injects the activity once a context is available.
public abstract class HiltNoticePublishActivityBase<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFrameActivity<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager once
     * another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so repeated context callbacks or re-entrant calls skip
     * injection.
     */
    public boolean injected = false;

    public HiltNoticePublishActivityBase() {
        super();

        // Done in the constructor so the listener exists before any lifecycle callback of this
        // instance runs.
        registerInjectListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * The second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; componentManager calls it only while the field is still null.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The checked cast throws for any instance that is not a NoticePublishActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((NoticePublishComponent) generatedComponent())
                    .inject((NoticePublishActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
