/*
 * Carries the navigation arguments for the seizure-details-video action in one untyped map, and
 * getArguments turns them into a Bundle. The constructor sets only seizureId, so openVideo stays
 * absent unless it is put into the public map directly. When it is absent, getArguments writes
 * true for it.
 */
package com.misano.feature.timeline;

import com.misano.epsy.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;
import java.util.Objects;

public final class ActionSeizureDetailsVideoArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSeizureDetailsVideoArgs(String seizureId) {
        // There is no null check here, so a null seizureId is stored and later written to the
        // Bundle as a null string.
        this.arguments.put("seizureId", seizureId);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("seizureId")) {
            __result.putString("seizureId", (String) this.arguments.get("seizureId"));
        }
        if (this.arguments.containsKey("openVideo")) {
            __result.putBoolean("openVideo", ((Boolean) this.arguments.get("openVideo")).booleanValue());
        } else {
            // The Bundle always carries openVideo, and it is true whenever the map lacks the key.
            __result.putBoolean("openVideo", true);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_seizureDetailsVideo;
    }

    public String getSeizureId() {
        return (String) this.arguments.get("seizureId");
    }

    public boolean getOpenVideo() {
        return ((Boolean) this.arguments.get("openVideo")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSeizureDetailsVideoArgs that = (ActionSeizureDetailsVideoArgs) object;
        if (this.arguments.containsKey("seizureId") != that.arguments.containsKey("seizureId")) {
            return false;
        }
        if (getSeizureId() != null) {
            if (!getSeizureId().equals(that.getSeizureId())) {
                return false;
            }
        } else if (that.getSeizureId() != null) {
            return false;
        }
        // Key presence is compared before values, so an instance with openVideo absent never
        // equals one holding true, even though both produce the same Bundle.
        if (this.arguments.containsKey("openVideo") != that.arguments.containsKey("openVideo")) {
            return false;
        }
        if (Objects.equals(this.arguments.get("openVideo"), that.arguments.get("openVideo"))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int __result = 1 * 31;
        // This reads openVideo directly, so an absent key hashes as false instead of throwing.
        int result = (((__result + (getSeizureId() != null ? getSeizureId().hashCode() : 0)) * 31) + (Boolean.TRUE.equals(this.arguments.get("openVideo")) ? 1 : 0)) * 31;
        return result + R.id.action_seizureDetailsVideo;
    }

    public String toString() {
        return "ActionSeizureDetailsVideo(actionId=" + R.id.action_seizureDetailsVideo + "){seizureId=" + getSeizureId() + ", openVideo=" + getOpenVideo() + "}";
    }
}
