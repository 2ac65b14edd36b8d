/*
 * Type the activity component is cast to when injecting ServiceSpecialActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceSpecialActivity;

public interface ServiceSpecialInjector {
  void injectServiceSpecial(ServiceSpecialActivity activity);
}
