package aws.sdk.kotlin.services.s3.serde;

import features.Feature;
import features.FeatureConfig;
import features.FeatureConfigs;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FeatureFlags {
    /**
     * True if any feature with exactly this name is supported by the framework or the runtime. A
     * name with no match throws RuntimeException. A null name also matches nothing and fails in
     * concat with NullPointerException.
     */
    public static boolean isFeatureEnabled(String str) {
        FeatureConfig config = FeatureConfigs.DEFAULT;
        Set features = Collections.unmodifiableSet(Feature.ALL);
        HashSet hashSet = new HashSet();
        for (Object obj : features) {
            if (((Feature) obj).name.equals(str)) {
                hashSet.add(obj);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Feature feature = (Feature) it.next();
            if (feature.isSupportedByFramework() || feature.isSupportedByRuntime()) {
                return true;
            }
        }
        return false;
    }
}
