/*
 * Joins notice fragments to Hilt: attaching wraps the host context for the fragment component and
 * then injects the fragment, and getContext and the layout inflater hand out that wrapper. The
 * component manager is built lazily under a lock, and the injected flag keeps injection to one
 * pass.
 */
package app.notice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import meta.uemapp.common.mvvm.v.BaseFrameFragment;
import meta.uemapp.common.mvvm.vm.BaseViewModel;

// Wraps the fragment context for the component and injects the fragment when it is attached.
public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFrameFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * initContext only fills this while it is null, so the first wrapper is kept for all later
     * calls.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper even after the fragment has lost its host.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so the unlocked check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a second attach or a re-entrant call skips injection.
     */
    public boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Needs a host, since both the wrapper and the flag are read from super.getContext(); repeat
     * calls do nothing.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The checked cast throws for any instance that is not a NoticeFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((HiltNoticeFragmentComponent) generatedComponent())
                    .inject((NoticeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public Context getContext() {
        // Without a host this returns null like a plain fragment, unless the fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // initContext keeps the first wrapper, so attaching to another activity would leave it
        // bound to the old host; this check fails fast instead.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
