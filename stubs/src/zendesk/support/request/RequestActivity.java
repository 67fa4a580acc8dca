/*
 * Stand-in for the Zendesk support SDK (help center, articles, requests), which no registry serves
 * and so cannot be had. Only the members the app calls; it talks to no server.
 */
package zendesk.support.request;

import android.app.Activity;

/** The support request screen; the app only builds its settings. */
public class RequestActivity extends Activity {

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }
}
