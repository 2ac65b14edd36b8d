/*
 * Type the activity component is cast to when injecting ServiceSearchActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceSearchActivity;

public interface ServiceSearchInjector {
  void injectServiceSearch(ServiceSearchActivity activity);
}
