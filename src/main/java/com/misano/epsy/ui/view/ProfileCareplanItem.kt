/*
 * Value holder for an id, title, subtitle and isSingleDose flag, compared by all four.
 */
package com.misano.epsy.ui.view

data class ProfileCareplanItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val isSingleDose: Boolean,
)
