/*
 * Injects a ServiceSpecialActivity through a lazily created ActivityComponentManager. A
 * context-available listener, added in the constructor, calls inject when the activity's context
 * is ready. inject casts the component to ServiceSpecialInjector and passes this activity, only
 * once per instance, as the injected flag ensures. View models go through Hilt's activity factory,
 * which falls back to the superclass factory.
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
import meta.uemapp.gfy.business.service.ServiceSpecialActivity;

public abstract class ServiceSpecialHiltActivity<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager {
  /**
   * Volatile, so that the manager created in getComponentManager is published to other threads
   * only once it is fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Registering during construction guarantees the listener exists before the activity can report
   * its context.
   */
  public ServiceSpecialHiltActivity() {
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
    // Checked before and after taking the lock, so a single manager is created even when two
    // threads ask together.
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
      // Set ahead of the injection call, so later callbacks return immediately.
      injected = true;
      ServiceSpecialInjector ij=(ServiceSpecialInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The component must be a ServiceSpecialInjector and this object a ServiceSpecialActivity,
      // or the casts throw ClassCastException.
      ij.injectServiceSpecial((ServiceSpecialActivity)this);
    }
  }
}
