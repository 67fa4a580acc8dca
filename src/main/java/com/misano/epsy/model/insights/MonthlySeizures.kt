/*
 * Carries month-by-month seizure figures parsed from JSON, with each list read from the array
 * under its serialized key; nothing here checks that the six lists have equal length.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class MonthlySeizures(
    @SerializedName("seizure_month")
    val seizureMonth: List<String>,
    @SerializedName("monthly_seizures_count")
    val monthlySeizureCount: List<Int>,
    @SerializedName("mild_count")
    val mildCount: List<Int>,
    @SerializedName("medium_count")
    val mediumCount: List<Int>,
    @SerializedName("severe_count")
    val severeCount: List<Int>,
    @SerializedName("auras_count")
    val monthlyAuraCount: List<Int>,
)
