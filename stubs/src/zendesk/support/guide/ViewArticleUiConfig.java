/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.support.guide;

import zendesk.configurations.Configuration;

/** Settings of the article screen. */
public class ViewArticleUiConfig implements Configuration {
    public final boolean contactUsButtonVisible;

    ViewArticleUiConfig(boolean contactUsButtonVisible) {
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ViewArticleUiConfig(contactUsButtonVisible);
        }
    }
}
