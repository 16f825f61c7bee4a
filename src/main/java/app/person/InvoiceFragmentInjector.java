/*
 * Callback through which a component injects an InvoiceFragment.
 */
package app.person;

import no.talvevex.obosapp.scenes.profile.InvoiceFragment;

public interface InvoiceFragmentInjector {
    void injectInvoiceFragment(InvoiceFragment profileFragment);
}
