/*
 * Injects a ServiceApplicationActivity through a lazily created ActivityComponentManager. The
 * constructor adds a context-available listener whose only job is to call inject. inject casts the
 * manager's component to ServiceApplicationInjector and hands it this activity, once, as the
 * injected flag blocks repeats. getDefaultViewModelProviderFactory routes view model creation
 * through Hilt's activity factory, which wraps the superclass one.
 */
package app.service.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import meta.uemapp.common.mvvm.v.BaseFrameActivity;
import meta.uemapp.common.mvvm.vm.BaseViewModel;
import meta.uemapp.gfy.business.service.ServiceApplicationActivity;

public abstract class ServiceApplicationHiltActivity<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager across threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Adding the listener during construction ensures it is present before the activity reports its
   * context.
   */
  public ServiceApplicationHiltActivity() {
    registerOnContextAvailableListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null; the inner check stops a second
    // creation.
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
   * Creates a new component manager ({@link ActivityComponentManager}).
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set first so that any later callback skips injection.
      injected = true;
      ServiceApplicationInjector ij=(ServiceApplicationInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // This object must be a ServiceApplicationActivity and the component a
      // ServiceApplicationInjector; either cast fails with ClassCastException otherwise.
      ij.injectServiceApplication((ServiceApplicationActivity)this);
    }
  }
}
