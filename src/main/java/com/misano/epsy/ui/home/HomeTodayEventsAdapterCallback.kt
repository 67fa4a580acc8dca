/*
 * Declares the navigation targets a home today-events adapter asks its host to open.
 */
package com.misano.epsy.ui.home

interface HomeTodayEventsAdapterCallback {
    fun sendToAura()
    fun sendToJournal()
    fun sendToSingleDeviceDose()
    fun sendToSeizures()
    fun sendToSingleMedDose()
    fun sendToSideEffects()
    fun sendToTimeline()
    fun sendToRecordVideo()
}
