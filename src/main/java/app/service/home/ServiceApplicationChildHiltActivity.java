/*
 * Injects a ServiceApplicationChildActivity through an ActivityComponentManager that is created on
 * first use. A listener registered in the constructor calls inject once the activity's context is
 * available. inject casts the component to ServiceApplicationChildInjector and passes this
 * activity, at most once per instance because of the injected flag. View models come from Hilt's
 * activity factory, with the superclass factory as its fallback.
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
import meta.uemapp.gfy.business.service.ServiceApplicationChildActivity;

public abstract class ServiceApplicationChildHiltActivity<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager {
  /**
   * Volatile so the lazy double-checked creation below publishes a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The listener has to be added at construction, before the context can become available, or
   * inject would never run.
   */
  public ServiceApplicationChildHiltActivity() {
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
    // The double check means that threads arriving together share one manager instead of each
    // building their own.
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
      // Marked before the component call, so a second context callback returns without injecting
      // again.
      injected = true;
      ServiceApplicationChildInjector ij=(ServiceApplicationChildInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // Requires this object to be a ServiceApplicationChildActivity and the component a
      // ServiceApplicationChildInjector; otherwise a ClassCastException is thrown.
      ij.injectServiceApplicationChild((ServiceApplicationChildActivity)this);
    }
  }
}
