/*
 * Type the activity component is cast to when injecting ServiceActActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceActActivity;

public interface ServiceActInjector {
  void injectServiceAct(ServiceActActivity activity);
}
