/*
 * Callback through which a component injects a SubscriptionsFragment.
 */
package app.person;

import no.talvevex.obosapp.scenes.profile.SubscriptionsFragment;

public interface SubscriptionsInjector {
    void injectSubscriptionsFragment(SubscriptionsFragment profileFragment);
}
