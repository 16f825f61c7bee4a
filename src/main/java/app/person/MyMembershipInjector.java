/*
 * Callback through which a component injects a MyMembershipFragment.
 */
package app.person;

import no.talvevex.obosapp.scenes.profile.MyMembershipFragment;

public interface MyMembershipInjector {
    void injectMyMembershipFragment(MyMembershipFragment profileFragment);
}
