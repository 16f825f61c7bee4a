package app.address;

import no.talvevex.obosapp.scenes.membership.MembershipCardFragment;

/**
 * The injector of MembershipCardFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface AddressFragmentInjector {
  void injectMembershipCardFragment(MembershipCardFragment fragment);
}
