/*
 * Holds the created interest record's identifiers and its creation time, all kept as unparsed
 * strings.
 */
package com.misano.library.datasource.learning.api

data class AddInterestResponse (
    val categoryId: String,
    val id: String,
    val userId: String,
    val createdAt: String,
)
