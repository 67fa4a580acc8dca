/*
 * Gson model of one session, nested in both response wrappers; Gson bypasses Kotlin null checks,
 * so a missing non-null field still arrives as null.
 */
package garsavex.dto

import com.misano.library.datasource.garsavex.dto.GarsavexStatusEnum
import com.google.gson.annotations.SerializedName

data class GarsavexSession(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("status")
    val status: GarsavexStatusEnum,
    @SerializedName("reasonCode")
    val reasonCode: Int?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String?,
)
