/*
 * Type the activity component is cast to when injecting ServiceApplicationActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceApplicationActivity;

public interface ServiceApplicationInjector {
  void injectServiceApplication(ServiceApplicationActivity activity);
}
