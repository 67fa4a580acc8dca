/*
 * Exposes Health Connect builder construction and setters, a namespaced JobScheduler lookup and
 * grapheme segment finder creation as static one-line calls. The Metadata setters take a built
 * DataOrigin and Device. So a caller fills and builds those through the DataOrigin and Device
 * builders first, then passes the results to setDataOrigin and setDevice before building the
 * metadata.
 */
package app.scheduling;

import android.app.job.JobScheduler;
import android.health.connect.HealthConnectException;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

import java.time.Instant;

// Static wrappers around Health Connect builders, JobScheduler namespaces and text segment finders.
public abstract class DeviceMetadataBuilders {
    /**
     * Returns a scheduler scoped to this fixed namespace string, so jobs scheduled or cancelled
     * through it stay apart from jobs in other namespaces.
     */
    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    /**
     * Like every setter here, it returns nothing and drops the builder the platform method
     * returns, so calls cannot be chained; the builder is changed in place.
     */
    public static void setPackageName(DataOrigin.Builder builder, String packageName) {
        builder.setPackageName(packageName);
    }

    public static Device.Builder newDeviceBuilder() {
        return new Device.Builder();
    }

    public static void setManufacturer(Device.Builder builder, String manufacturer) {
        builder.setManufacturer(manufacturer);
    }

    public static void setModel(Device.Builder builder, String model) {
        builder.setModel(model);
    }

    /**
     * The type int goes through as given; the wrapper adds no range check.
     */
    public static void setType(Device.Builder builder, int type) {
        builder.setType(type);
    }

    public static Metadata.Builder newMetadataBuilder() {
        return new Metadata.Builder();
    }

    public static void setClientRecordId(Metadata.Builder builder, String clientRecordId) {
        builder.setClientRecordId(clientRecordId);
    }

    public static void setClientRecordVersion(Metadata.Builder builder, long clientRecordVersion) {
        builder.setClientRecordVersion(clientRecordVersion);
    }

    public static void setDataOrigin(Metadata.Builder builder, DataOrigin dataOrigin) {
        builder.setDataOrigin(dataOrigin);
    }

    public static void setDevice(Metadata.Builder builder, Device device) {
        builder.setDevice(device);
    }

    public static void setId(Metadata.Builder builder, String id) {
        builder.setId(id);
    }

    public static void setLastModifiedTime(Metadata.Builder builder, Instant lastModifiedTime) {
        builder.setLastModifiedTime(lastModifiedTime);
    }

    public static void setRecordingMethod(Metadata.Builder builder, int recordingMethod) {
        builder.setRecordingMethod(recordingMethod);
    }

    /**
     * Has an empty body; calling it has no effect.
     */
    public static void touch() {
    }

    /**
     * Returns whatever getMessage gives, which can be null.
     */
    public static String getExceptionMessage(HealthConnectException e) {
        return e.getMessage();
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(
            CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * Throws ClassCastException when o is not a SegmentFinder; null passes through as null.
     */
    public static SegmentFinder castSegmentFinder(Object o) {
        return (SegmentFinder) o;
    }
}
