/*
 * Carries device-swipe counts for a PDF report, a total plus day and night splits, each paired
 * with a previous-period count; all fields are nullable Gson-mapped values.
 */
package app.report.data

import com.google.gson.annotations.SerializedName

data class DeviceSwipePdfData(
    @field:SerializedName("last_datetime")
    val lastDateTime: Long?,

    @field:SerializedName("count")
    val count: Int?,

    @field:SerializedName("count_previous")
    val countPrevious: Int?,

    @field:SerializedName("count_day")
    val countDay: Int?,

    @field:SerializedName("count_day_previous")
    val countDayPrevious: Int?,

    @field:SerializedName("count_night")
    val countNight: Int?,

    @field:SerializedName("count_night_previous")
    val countNightPrevious: Int?
)
