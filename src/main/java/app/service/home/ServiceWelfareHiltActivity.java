/*
 * Injects a ServiceWelfareActivity through an ActivityComponentManager created on first use. The
 * constructor registers a listener so that inject runs once the activity's context is available.
 * inject casts the component to ServiceWelfareInjector and passes this activity, once, guarded by
 * the injected flag. Hilt's activity factory wraps the superclass view model factory.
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
import meta.uemapp.gfy.business.service.ServiceWelfareActivity;

public abstract class ServiceWelfareHiltActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager {
  /**
   * Volatile so that double-checked creation hands other threads a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The listener is added here so that it is already registered when the activity's context
   * becomes available.
   */
  public ServiceWelfareHiltActivity() {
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
    // Checked outside and inside the lock, so at most one manager is created and later calls skip
    // synchronization.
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
      // Set before injecting, which makes any repeat call a no-op.
      injected = true;
      ServiceWelfareInjector ij=(ServiceWelfareInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // This object must be a ServiceWelfareActivity and the component a ServiceWelfareInjector; a
      // mismatch throws ClassCastException.
      ij.injectServiceWelfare((ServiceWelfareActivity)this);
    }
  }
}
