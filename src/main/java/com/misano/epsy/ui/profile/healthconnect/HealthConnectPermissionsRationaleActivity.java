/*
 * Shows a screen inflated from activity_health_connect_rationale, with a close image and a web
 * view that loads a fixed privacy notice page. onCreate checks for the back image, then
 * back_title, then privacy_web_view. It sets the content view, loads the page and wires the close
 * image only when all three are found.
 */
package com.misano.epsy.ui.profile.healthconnect;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.misano.epsy.R;

public final class HealthConnectPermissionsRationaleActivity extends AppCompatActivity {
    public static final int BASE_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_health_connect_rationale, null, false);
        // Id of the first required view that is missing, reported in the error below.
        int missingId = R.id.back;
        ImageView closeButton = ViewBindings.findChildViewById(view, R.id.back);
        if (closeButton != null) {
            missingId = R.id.back_title;
            // back_title is only tested for presence; it is not kept or used after this check.
            if (ViewBindings.findChildViewById(view, R.id.back_title) != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                WebView webView = ViewBindings.findChildViewById(view, R.id.privacy_web_view);
                if (webView != null) {
                    setContentView(rootView);

                    webView.loadUrl("https://www.health-app.example/privacy/app-privacy-notice");

                    closeButton.setOnClickListener(v -> finish());
                    return;
                }
                missingId = R.id.privacy_web_view;
            }
        }
        // Reached when a required view is absent, and the error names the first one missing. For
        // example, if back exists but back_title does not, it names back_title and the content
        // view is never set.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
