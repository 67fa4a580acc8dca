/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.support.guide;

import android.app.Activity;

/** The article screen; the app only builds its settings. */
public class ViewArticleActivity extends Activity {

    public static ViewArticleUiConfig.Builder builder() {
        return new ViewArticleUiConfig.Builder();
    }
}
