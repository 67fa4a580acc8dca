/*
 * Keeps a single lazily created resolver that works out the device id and caches it in memory.
 * resolveSdid checks SharedPreferences in this order: a stored custom id, then a stored resolved
 * id. It then tries the custom id set on the instance, used only when the chart value is enabled,
 * and finally the request's chart value. An id taken from either of the last two sources is
 * written back to prefs, so later runs find it at an earlier step.
 */
package com.singular.sdk.internal;

import android.app.Application;
import android.content.SharedPreferences;

public final class SdidResolver {
    public static SdidResolver instance;
    public DeviceIDManager.SdidModel customSdid;
    public DeviceIDManager.SdidModel pendingSdid;
    public DeviceIDManager.SdidModel cachedSdid;

    static {
        SingularLog.getLogger(SdidResolver.class.getSimpleName());
    }

    public static SdidResolver getInstance() {
        if (instance == null){
            // The first call creates the instance with no custom id; later calls return that same
            // object.
            SdidResolver inst = new SdidResolver();
            inst.customSdid = null;
            instance = inst;
        }
        return instance;
    }

    public final DeviceIDManager.SdidModel resolveSdid(SdidRequest request,
                                                         Application app) {

        // A cached model is returned without touching prefs or the request. A null result leaves
        // the cache empty, so the next call searches again.
        if (cachedSdid == null) {
            DeviceIDManager.SdidModel result = null;
            // Without an Application nothing can be read, and result stays null.
            if (app != null) {
                try {
                    SharedPreferences prefs = app.getSharedPreferences(
                            "singular-pref-session", 0);
                    String customSdidPref = prefs.getString("custom-sdid", null);

                    if (!Utils.isNullOrEmpty(customSdidPref)) {
                        // custom sdid overrides all other sources.
                        result = new DeviceIDManager.SdidModel(customSdidPref,
                                DeviceIDManager.SdidModel.SdidSource.custom);
                    } else {
                        String sdidPref = prefs.getString("pref-singular-device-id", null);

                        if (!Utils.isNullOrEmpty(sdidPref)) {
                            // previously resolved device ID found in prefs
                            result = new DeviceIDManager.SdidModel(sdidPref,
                                    DeviceIDManager.SdidModel.SdidSource.resolved);
                        } else {
                            // not found in prefs, try fetching from sources
                            boolean hasCustomSdid = customSdid != null;
                            ChartValue chartValue = request.chartValue;
                            // A missing chart value falls back to ChartValue.defaults() only to
                            // decide the enabled flag.
                            boolean enabled = chartValue != null
                                    ? chartValue.enabled
                                    : ChartValue.defaults().enabled;

                            // A custom id that is set but not enabled falls through to the
                            // chart-value path, so the request's value can still be used.
                            if (hasCustomSdid && enabled) {
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.putString("custom-sdid", customSdid.value);
                                // commit writes synchronously, so the next resolution in a fresh
                                // run finds the custom-sdid key at the first check.
                                edit.commit();
                                result = customSdid;
                            } else {
                                ChartValue requestValue = request.chartValue;
                                String sdid;
                                if (requestValue != null && !Utils.isNullOrEmpty(requestValue.getValue())) {
                                    sdid = request.chartValue.getValue();
                                } else {
                                    sdid = null;
                                }

                                // A null or empty chart value leaves result null and writes
                                // nothing to prefs.
                                if (!Utils.isNullOrEmpty(sdid)) {
                                    // save the resolved sdid to prefs.
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putString(
                                            "pref-singular-device-id",
                                            sdid);
                                    edit.commit();

                                    result = new DeviceIDManager.SdidModel(sdid,
                                            DeviceIDManager.SdidModel.SdidSource.resolved);
                                }
                            }
                        }
                    }
                } catch (Throwable error) {
                    // Any failure while reading or writing prefs is logged, and result keeps the
                    // value it had before the throw, usually null.
                    Utils.logError(error);
                }
            }

            cachedSdid = result;
        }

        return cachedSdid;
    }

}
