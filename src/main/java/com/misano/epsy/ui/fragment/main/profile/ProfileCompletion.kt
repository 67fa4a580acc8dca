/*
 * Groups five independent Boolean flags, one for each profile section named by its property,
 * compared by value as a data class.
 */
package com.misano.epsy.ui.fragment.main.profile

data class ProfileCompletion(
        val medsAdded: Boolean,
        val diagnosisAdded: Boolean,
        val sharesAdded: Boolean,
        val personalAdded: Boolean,
        val interestsAdded: Boolean
)
