/*
 * Immutable Gson-mapped record of seven swipe report figures: a last timestamp, plus current and
 * previous total, day and night counts. equals and hashCode use all seven fields, so instances
 * that agree on every value act as the same map key.
 */
package app.report.data;

import com.google.gson.annotations.SerializedName;
import util.HashCodes;

public final class DeviceSwipePdfData2 {

    /**
     * These JSON keys match AuraPdfData2's keys for the same figures, so one JSON shape fills the
     * common fields of either class.
     */
    @SerializedName("last_datetime")
    private final long lastDatetime;

    @SerializedName("count")
    private final int count;

    @SerializedName("count_previous")
    private final int countPrevious;

    @SerializedName("count_day")
    private final int countDay;

    @SerializedName("count_day_previous")
    private final int countDayPrevious;

    @SerializedName("count_night")
    private final int countNight;

    @SerializedName("count_night_previous")
    private final int countNightPrevious;

    /**
     * lastDatetime is the last argument here, though it is the first field and AuraPdfData2 takes
     * it first.
     */
    public DeviceSwipePdfData2(int count, int countPrevious, int countDay, int countDayPrevious, int countNight, int countNightPrevious, long lastDatetime) {
        this.lastDatetime = lastDatetime;
        this.count = count;
        this.countPrevious = countPrevious;
        this.countDay = countDay;
        this.countDayPrevious = countDayPrevious;
        this.countNight = countNight;
        this.countNightPrevious = countNightPrevious;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof works as an exact class check.
        if (!(obj instanceof DeviceSwipePdfData2)) {
            return false;
        }
        DeviceSwipePdfData2 deviceSwipePdfData2 = (DeviceSwipePdfData2) obj;
        if (this.lastDatetime != deviceSwipePdfData2.lastDatetime) {
            return false;
        }
        if (this.count != deviceSwipePdfData2.count) {
            return false;
        }
        if (this.countPrevious != deviceSwipePdfData2.countPrevious) {
            return false;
        }
        if (this.countDay != deviceSwipePdfData2.countDay) {
            return false;
        }
        if (this.countDayPrevious != deviceSwipePdfData2.countDayPrevious) {
            return false;
        }
        if (this.countNight != deviceSwipePdfData2.countNight) {
            return false;
        }
        return this.countNightPrevious == deviceSwipePdfData2.countNightPrevious;
    }

    @Override
    public final int hashCode() {
        // Starting from Long.hashCode(lastDatetime) * 31, count through countNight are folded in
        // by HashCodes.combine with 31, innermost first, and then countNightPrevious is added as
        // its plain int value. For a lastDatetime of 1 the start is 31, since Long.hashCode(1) is
        // 1.
        return Integer.hashCode(this.countNightPrevious) + HashCodes.combine(this.countNight, HashCodes.combine(this.countDayPrevious, HashCodes.combine(this.countDay, HashCodes.combine(this.countPrevious, HashCodes.combine(this.count, Long.hashCode(this.lastDatetime) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        long lastDatetime = this.lastDatetime;
        int count = this.count;
        int countPrevious = this.countPrevious;
        int countDay = this.countDay;
        int countDayPrevious = this.countDayPrevious;
        int countNight = this.countNight;
        int countNightPrevious = this.countNightPrevious;
        // The label reads DeviceSwipePdfDataNonNull rather than the class name.
        StringBuilder sb = new StringBuilder("DeviceSwipePdfDataNonNull(lastDateTime=");
        sb.append(lastDatetime);
        sb.append(", count=");
        sb.append(count);
        sb.append(", countPrevious=");
        sb.append(countPrevious);
        sb.append(", countDay=");
        sb.append(countDay);
        sb.append(", countDayPrevious=");
        sb.append(countDayPrevious);
        sb.append(", countNight=");
        sb.append(countNight);
        sb.append(", countNightPrevious=");
        sb.append(countNightPrevious);
        sb.append(")");
        return sb.toString();
    }
}
