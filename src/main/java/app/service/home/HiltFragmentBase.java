/*
 * Connects a Hilt fragment component to a base frame fragment. On attach, the host context is
 * wrapped in a component-aware ContextWrapper. The fragment is then handed, once, to the
 * injectFragment method of the component held by a lazily created FragmentComponentManager.
 * getContext and the layout inflater return wrapped contexts, so lookups and inflated views see
 * the fragment's component, and view models go through Hilt's fragment factory. The manager is
 * built under a lock on first use. componentContext, needsContextFix and injected are set during
 * attach and read afterwards.
 */
package app.service.home;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import meta.uemapp.common.mvvm.v.BaseFrameFragment;
import meta.uemapp.common.mvvm.vm.BaseViewModel;

public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameFragment<VB, VM>
  implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first inject and never cleared, so a later attach does not inject the fragment a
   * second time.
   */
  public boolean injected = false;

  /** Creates a new component manager ({@link FragmentComponentManager}). */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the component manager for this. */
  public final FragmentComponentManager getComponentManager() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two racing threads from each creating one.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is given the superclass factory as its fallback rather than
    // replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    // The wrapper is built only once. needsContextFix is read from the same host context at that
    // moment and later decides what getContext returns after detach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper providedContext = componentContext;
    // If a wrapper already exists, the activity it was built from must be this activity;
    // re-attaching a retained fragment to a new activity fails this state check with the given
    // message.
    Preconditions.checkState(
      providedContext == null || FragmentComponentManager.findActivity(providedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Without a host context, null is returned unless needsContextFix is true; in that case the
    // wrapper built at attach time is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-wraps the inflater's context so views inflated by this fragment get a context carrying
    // the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads reach this method, so the flag keeps injection to a single call.
      injected = true;
      // The component must implement FragmentInjector, and this object must be a ServiceFragment,
      // or the casts throw ClassCastException.
      FragmentInjector fragmentContextWrapperComponentManagerEntryPoint = (FragmentInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      fragmentContextWrapperComponentManagerEntryPoint.injectFragment((ServiceFragment)this);
    }
  }

  /**
   * Wrapper around the host context, built on first attach and returned by getContext from then
   * on.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled for the attach context; only getContext
   * reads it.
   */
  public boolean needsContextFix;

}
