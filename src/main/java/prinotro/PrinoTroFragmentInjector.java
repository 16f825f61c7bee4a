package prinotro;

import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment;

/**
 * The injector of SalesAssignmentsFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface PrinoTroFragmentInjector {
  void injectSalesAssignmentsFragment(SalesAssignmentsFragment fragment);
}
