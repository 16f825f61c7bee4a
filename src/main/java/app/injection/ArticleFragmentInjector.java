/*
 * Component-side hook that injects an ArticleFragment's members during first attach.
 */
package app.injection;

import no.talvevex.obosapp.scenes.benefits.ArticleFragment;

public interface ArticleFragmentInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
