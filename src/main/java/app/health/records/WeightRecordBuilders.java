/*
 * Static helper that passes a ZoneOffset to a platform WeightRecord.Builder and returns nothing.
 */
package app.health.records;

import android.health.connect.datatypes.WeightRecord;

import java.time.ZoneOffset;

public abstract class WeightRecordBuilders {
    public static void setWeightZoneOffset(WeightRecord.Builder builder, ZoneOffset offset) {
        builder.setZoneOffset(offset);
    }
}
