/*
 * Answers whether a WebView feature is available by its public name. It gathers every ApiFeature
 * with that name, throws on an unknown name, and reports true if any match is supported by the
 * framework or by the WebView.
 */
package aws.sdk.kotlin.services.s3.serde;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FeatureFlags {
    public static boolean isFeatureEnabled(String featureName) {
        // Reading a feature constant loads WebViewFeatureInternal, which registers every feature.
        ApiFeature config = WebViewFeatureInternal.VISUAL_STATE_CALLBACK;
        Set features = Collections.unmodifiableSet(ApiFeature.values());
        // Several features may share one public name, and a single supported match is enough.
        HashSet hashSet = new HashSet();
        for (Object feature : features) {
            if (((ApiFeature) feature).getPublicFeatureName().equals(featureName)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(featureName));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ApiFeature feature = (ApiFeature) it.next();
            if (feature.isSupportedByFramework() || feature.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }
}
