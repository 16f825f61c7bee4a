/*
 * Component-side hook that injects a BenefitsFragment's members during first attach.
 */
package app.injection;

import no.talvevex.obosapp.scenes.benefits.BenefitsFragment;

public interface BenefitsFragmentInjector {
  void injectBenefitsFragment(BenefitsFragment benefitsFragment);
}
