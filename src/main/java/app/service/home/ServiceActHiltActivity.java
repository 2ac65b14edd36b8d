/*
 * Injects a ServiceActActivity through a lazily created ActivityComponentManager. The constructor
 * registers a context-available listener, so inject runs when the activity reports its context
 * available. inject fetches the component, casts it to ServiceActInjector and passes this activity
 * once, guarded by the injected flag. View models are created through Hilt's activity factory,
 * which wraps the superclass factory.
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
import meta.uemapp.gfy.business.service.ServiceActActivity;

public abstract class ServiceActHiltActivity <VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseFrameActivity<VB, VM>
  implements GeneratedComponentManager{
  /**
   * Volatile so that the double-checked creation in getComponentManager hands other threads a
   * fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Registering here puts the listener in place before the activity can report its context, so
   * injection cannot be missed.
   */
  public ServiceActHiltActivity() {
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
    // Checked once without the lock and again inside it, so only one manager is ever created.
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
      // The flag is set before injecting, so a repeated context callback does nothing.
      injected = true;
      ServiceActInjector ij=(ServiceActInjector)generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The concrete subclass must be a ServiceActActivity and the component a ServiceActInjector,
      // or the casts throw ClassCastException.
      ij.injectServiceAct((ServiceActActivity)this);
    }
  }
}
