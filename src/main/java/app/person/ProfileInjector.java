/*
 * Callback through which a component injects a ProfileFragment.
 */
package app.person;

import no.talvevex.obosapp.scenes.profile.ProfileFragment;

public interface ProfileInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
