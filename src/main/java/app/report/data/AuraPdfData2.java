/*
 * Immutable Gson-mapped record of nine report figures: a last timestamp, plus current and previous
 * values for the total, day and night counts and the average duration. equals, hashCode and
 * toString all cover every field, so two instances match only when all nine agree.
 */
package app.report.data;

import com.google.gson.annotations.SerializedName;
import util.HashCodes;

public final class AuraPdfData2 {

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

    @SerializedName("average_duration")
    private final int averageDuration;

    @SerializedName("average_duration_previous")
    private final int averageDurationPrevious;

    /**
     * Arguments are taken in field order, beginning with lastDatetime; no value is checked, so
     * negative counts are stored as given.
     */
    public AuraPdfData2(long lastDatetime, int count, int countPrevious, int countDay, int countDayPrevious, int countNight, int countNightPrevious, int averageDuration, int averageDurationPrevious) {
        this.lastDatetime = lastDatetime;
        this.count = count;
        this.countPrevious = countPrevious;
        this.countDay = countDay;
        this.countDayPrevious = countDayPrevious;
        this.countNight = countNight;
        this.countNightPrevious = countNightPrevious;
        this.averageDuration = averageDuration;
        this.averageDurationPrevious = averageDurationPrevious;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass can match.
        if (!(obj instanceof AuraPdfData2)) {
            return false;
        }
        AuraPdfData2 auraPdfData2 = (AuraPdfData2) obj;
        if (this.lastDatetime != auraPdfData2.lastDatetime) {
            return false;
        }
        if (this.count != auraPdfData2.count) {
            return false;
        }
        if (this.countPrevious != auraPdfData2.countPrevious) {
            return false;
        }
        if (this.countDay != auraPdfData2.countDay) {
            return false;
        }
        if (this.countDayPrevious != auraPdfData2.countDayPrevious) {
            return false;
        }
        if (this.countNight != auraPdfData2.countNight) {
            return false;
        }
        if (this.countNightPrevious != auraPdfData2.countNightPrevious) {
            return false;
        }
        if (this.averageDuration != auraPdfData2.averageDuration) {
            return false;
        }
        return this.averageDurationPrevious == auraPdfData2.averageDurationPrevious;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(lastDatetime) times 31; Long.hashCode XORs the upper
        // and lower 32 bits, so a lastDatetime of 0 gives a start of 0. Each later field, from
        // count to averageDuration, is fed through HashCodes.combine with 31 in declaration order,
        // innermost first. averageDurationPrevious is added last as its own int value.
        return Integer.hashCode(this.averageDurationPrevious) + HashCodes.combine(this.averageDuration, HashCodes.combine(this.countNightPrevious, HashCodes.combine(this.countNight, HashCodes.combine(this.countDayPrevious, HashCodes.combine(this.countDay, HashCodes.combine(this.countPrevious, HashCodes.combine(this.count, Long.hashCode(this.lastDatetime) * 31, 31), 31), 31), 31), 31), 31), 31);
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
        int averageDuration = this.averageDuration;
        int averageDurationPrevious = this.averageDurationPrevious;
        // The printed label is AuraPdfDataNonNull, not the class name, and the timestamp key is
        // spelled lastDateTime.
        StringBuilder sb = new StringBuilder("AuraPdfDataNonNull(lastDateTime=");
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
        sb.append(", averageDuration=");
        sb.append(averageDuration);
        sb.append(", averageDurationPrevious=");
        sb.append(averageDurationPrevious);
        sb.append(")");
        return sb.toString();
    }
}
