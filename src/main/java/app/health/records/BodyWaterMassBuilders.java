/*
 * Static helper that passes a ZoneOffset to a platform BodyWaterMassRecord.Builder and returns
 * nothing.
 */
package app.health.records;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

public abstract class BodyWaterMassBuilders {
    public static void setBodyWaterZoneOffset(BodyWaterMassRecord.Builder builder, ZoneOffset offset) {
        builder.setZoneOffset(offset);
    }
}
