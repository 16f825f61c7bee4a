/*
 * Component-side hook that injects a BenefitFragment's members during first attach.
 */
package app.injection;

import no.talvevex.obosapp.scenes.benefits.BenefitFragment;

public interface BenefitFragmentInjector {
  void injectBenefitFragment(BenefitFragment benefitFragment);
}
