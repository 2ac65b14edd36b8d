/*
 * Injects a ServiceSearchActivity through an ActivityComponentManager built on first use.
 * Construction registers a listener, so inject is triggered once the activity's context is
 * available. inject obtains the component, casts it to ServiceSearchInjector and passes this
 * activity, only the first time, because of the injected flag. View models are resolved through
 * Hilt's activity factory, with the superclass factory beneath it.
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
import meta.uemapp.gfy.business.service.ServiceSearchActivity;

public abstract class ServiceSearchHiltActivity<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager {
  /**
   * Volatile so that the lazily created manager is seen fully initialized by every thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The listener must be in place before the context becomes available, which is why it is added
   * in the constructor.
   */
  public ServiceSearchHiltActivity() {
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
    // Double-checked: the outer test skips locking once the manager exists, and the inner test
    // prevents duplicate creation under contention.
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
      // Flag set before the component call, so repeated context callbacks do not inject twice.
      injected = true;
      ServiceSearchInjector ij=(ServiceSearchInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // Both casts must hold, ServiceSearchInjector for the component and ServiceSearchActivity
      // for this object, or a ClassCastException follows.
      ij.injectServiceSearch((ServiceSearchActivity)this);
    }
  }
}
