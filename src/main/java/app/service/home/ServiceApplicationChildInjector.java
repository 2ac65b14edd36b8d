/*
 * Type the activity component is cast to when injecting ServiceApplicationChildActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceApplicationChildActivity;

public interface ServiceApplicationChildInjector {
  void injectServiceApplicationChild(ServiceApplicationChildActivity activity);
}
