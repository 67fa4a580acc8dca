package app.report.data

/**
 * Every field is non-null, so all twenty values must be given at construction. Most counts and
 * durations pair with a field whose annotation name adds "_previous"; keep such pairs matched when
 * adding or renaming one.
 */
data class SeizurePdfDataNonNull(
    @field:N8.b_2("count")
    val count: Int,
    @field:N8.b_2("count_previous")
    val countPrevious: Int,
    @field:N8.b_2("count_day")
    val countDay: Int,
    @field:N8.b_2("count_day_previous")
    val countDayPrevious: Int,
    @field:N8.b_2("count_night")
    val countNight: Int,
    @field:N8.b_2("count_night_previous")
    val countNightPrevious: Int,
    @field:N8.b_2("average_duration")
    val averageDuration: Int,
    @field:N8.b_2("average_duration_previous")
    val averageDurationPrevious: Int,
    @field:N8.b_2("most_common_type")
    val mostCommonType: String,
    @field:N8.b_2("last_datetime")
    val lastDateTime: Long,
    @field:N8.b_2("last_duration")
    val lastDuration: Int,
    @field:N8.b_2("last_duration_previous")
    val lastDurationPrevious: Int,
    @field:N8.b_2("last_type")
    val lastType: String,
    @field:N8.b_2("last_awareness")
    val lastAwareness: String,
    @field:N8.b_2("top_awareness")
    val topAwareness: String,
    @field:N8.b_2("last_intensity")
    val lastIntensity: String,
    @field:N8.b_2("top_intensity")
    val topIntensity: String,
    @field:N8.b_2("last_triggers")
    val lastTriggers: String,
    @field:N8.b_2("new_triggers")
    val newTriggers: String,
    @field:N8.b_2("last_notes")
    val lastNotes: String
)
