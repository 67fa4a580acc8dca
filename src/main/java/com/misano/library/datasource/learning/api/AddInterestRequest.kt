/*
 * Carries one category identifier, the only value needed to add an interest.
 */
package com.misano.library.datasource.learning.api

data class AddInterestRequest (
    val categoryId: String
)
