/*
 * Response wrapper whose item is nullable; callers must handle a missing session.
 */
package garsavex.dto

import com.google.gson.annotations.SerializedName

data class GarsavexSessionDto(
    @SerializedName("item")
    val item: GarsavexSession?,
)
