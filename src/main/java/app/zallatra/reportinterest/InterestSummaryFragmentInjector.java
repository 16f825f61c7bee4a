package app.zallatra.reportinterest;

import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFinishedFragment;

/**
 * The injector of ZallaTraReportInterestFinishedFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface InterestSummaryFragmentInjector {
  void injectZallaTraReportInterestFinishedFragment(ZallaTraReportInterestFinishedFragment fragment);
}
