package app.zallatra.reportinterest;

import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestFragment;

/**
 * The injector of ZallaTraReportInterestFragment: the object that the fragment's generatedComponent() returns must implement
 * this (FragmentInjector does), or the cast in its attach step fails.
 */
public interface ReportInterestFragmentInjector {
  void injectZallaTraReportInterestFragment(ZallaTraReportInterestFragment fragment);
}
