/*
 * Type the activity component is cast to when injecting ServiceWelfareActivity.
 */
package app.service.home;

import meta.uemapp.gfy.business.service.ServiceWelfareActivity;

public interface ServiceWelfareInjector {
  void injectServiceWelfare(ServiceWelfareActivity activity);
}
