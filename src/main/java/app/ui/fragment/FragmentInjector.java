/*
 * Lets a generated component inject dependencies into a StarredPreemptionsFragment.
 */
package app.ui.fragment;

import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment;

public interface FragmentInjector {
    void injectFragment(StarredPreemptionsFragment fragment);
}
