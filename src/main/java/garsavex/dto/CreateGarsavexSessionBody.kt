/*
 * Gson request body for session creation; zoneInfo is serialized as "zoneinfo" and may be null.
 */
package garsavex.dto

import com.google.gson.annotations.SerializedName

data class CreateGarsavexSessionBody(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("zoneinfo")
    val zoneInfo: String?,
)
