package garsavex.dto

import com.google.gson.annotations.SerializedName

/**
 * Session-creation response wrapper; item is declared non-null, unlike GarsavexSessionDto.
 */
data class CreateGarsavexSessionDto(
    @SerializedName("item")
    val item: GarsavexSession,
)
