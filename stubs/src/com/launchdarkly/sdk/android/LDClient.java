/*
 * Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
 * which no registry serves. Only the members the app calls. It holds flag values in memory and
 * never connects anywhere: values come from the file named by the system property
 * "launchdarkly.flags" (a properties file, key=value, values parsed as JSON) or from setFlag.
 */
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class LDClient {

    private static LDClient instance;

    private final Map<String, LDValue> flags = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, List<FeatureFlagChangeListener>> listeners = new LinkedHashMap<>();
    private volatile LDContext context;

    private LDClient(LDContext context) {
        this.context = context;
        String path = System.getProperty("launchdarkly.flags");
        if (path != null) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                properties.load(in);
                for (String key : properties.stringPropertyNames()) {
                    flags.put(key, LDValue.parse(properties.getProperty(key)));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read flags from " + path, e);
            }
        }
    }

    /** Starts the client for the given context; the future is complete at once. */
    public static synchronized Future<LDClient> init(android.app.Application application, LDConfig config, LDContext context) {
        if (instance == null) {
            instance = new LDClient(context);
        } else {
            instance.context = context;
        }
        return CompletableFuture.completedFuture(instance);
    }

    /** The started client; throws LaunchDarklyException before init. */
    public static synchronized LDClient get() throws LaunchDarklyException {
        if (instance == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instance;
    }

    public Map<String, LDValue> allFlags() {
        synchronized (flags) {
            return new LinkedHashMap<>(flags);
        }
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public LDContext getContext() {
        return context;
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            listeners.computeIfAbsent(flagKey, k -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        synchronized (listeners) {
            List<FeatureFlagChangeListener> list = listeners.get(flagKey);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Sets a flag value, as a flag change from the service would, and tells its listeners. */
    public void setFlag(String flagKey, LDValue value) {
        flags.put(flagKey, value);
        List<FeatureFlagChangeListener> list;
        synchronized (listeners) {
            list = listeners.get(flagKey);
        }
        if (list != null) {
            for (FeatureFlagChangeListener listener : list) {
                listener.onFeatureFlagChange(flagKey);
            }
        }
    }
}
