/*
 * Component contract that HiltFragmentBase.inject casts to, for injecting a ServiceFragment.
 */
package app.service.home;

public interface FragmentInjector {
  void injectFragment(ServiceFragment fragment);
}
