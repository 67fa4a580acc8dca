/*
 * Static factories and setters for platform Health Connect types: exercise sessions, routes and
 * locations, laps, and cadence, power and speed records. Each one is a single direct call to the
 * matching builder or constructor. Times, coordinates and sample lists are passed through with no
 * checks here, so any validation is the platform classes' own. noOpFirst and noOpSecond have empty
 * bodies.
 */
package app.health.records;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;
import java.util.ArrayList;

public abstract class RecordBuilders {
    public static void noOpFirst() {}

    public static void noOpSecond() {}

    public static void setLapLength(ExerciseLap.Builder builder, Length length) {
        builder.setLength(length);
    }

    /**
     * The exercise type comes first in this signature but last in the platform constructor, so a
     * change to either order must keep the mapping.
     */
    public static ExerciseSessionRecord.Builder exerciseSessionBuilder(int exerciseType, Metadata metadata, Instant startTime, Instant endTime) {
        return new ExerciseSessionRecord.Builder(metadata, startTime, endTime, exerciseType);
    }

    /**
     * The caller's list is handed over as given, so later changes to it are not guarded against
     * here.
     */
    public static ExerciseRoute exerciseRoute(ArrayList<ExerciseRoute.Location> locations) {
        return new ExerciseRoute(locations);
    }

    /**
     * The order is time, latitude, longitude; swapping the two doubles would compile silently.
     */
    public static ExerciseRoute.Location.Builder locationBuilder(Instant time, double latitude, double longitude) {
        return new ExerciseRoute.Location.Builder(time, latitude, longitude);
    }

    /**
     * Metadata, start, end and samples keep the same order in this and the power and speed
     * factories below.
     */
    public static CyclingPedalingCadenceRecord.Builder cyclingCadenceBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample> samples) {
        return new CyclingPedalingCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    public static PowerRecord.Builder powerRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList<PowerRecord.PowerRecordSample> samples) {
        return new PowerRecord.Builder(metadata, startTime, endTime, samples);
    }

    public static SpeedRecord.Builder speedRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList<SpeedRecord.SpeedRecordSample> samples) {
        return new SpeedRecord.Builder(metadata, startTime, endTime, samples);
    }
}
