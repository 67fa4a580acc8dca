/*
 * Navigation, editing and toast actions that a seizure logging page hands off to whatever
 * implements this interface.
 */
package com.misano.feature.logging.seizure

import com.misano.library.toaster.ToasterType

interface SeizureLoggingPageCallback {
    fun addNewSeizureType()
    fun addTrigger()
    fun closePage()
    fun editNotes()
    fun editVideo()
    fun openProfileSeizures()
    fun showToast(type: ToasterType)
}
