/*
 * Carries aggregate seizure counts parsed from JSON under each annotation's snake_case key, split
 * by convulsive, awareness, aura and severity categories, plus a per-type map.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class SeizureInsights(
    @SerializedName("total_count")
    val totalCount:Int,
    @SerializedName("convulsive_count")
    val convulsiveCount:Int,
    @SerializedName("not_convulsive_count")
    val notConvulsiveCount:Int,
    @SerializedName("not_sure_convulsive_count")
    val notSureConvulsiveCount:Int,
    @SerializedName("aware_count")
    val awareCount:Int,
    @SerializedName("not_aware_count")
    val notAwareCount:Int,
    @SerializedName("not_sure_aware_count")
    val notSureAwareCount:Int,
    @SerializedName("auras_count")
    val aurasCount:Int,
    @SerializedName("mild_count")
    val mildCount:Int,
    @SerializedName("medium_count")
    val mediumCount:Int,
    @SerializedName("severe_count")
    val severeCount:Int,
    @SerializedName("count_by_type")
    val countByType:Map<String,Int> = mapOf()
)
