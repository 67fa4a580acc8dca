/*
 * Navigation contract for leaving the profile host for other screens. Each method takes the
 * Activity to navigate from, and goToConnection also takes the User to open.
 */
package com.misano.feature.profile

import android.app.Activity
import com.amplifyframework.datastore.generated.model.User

interface ProfileHostNavigator {
    fun resetActivity(activity: Activity)
    fun goToConnection(activity: Activity, userConnection: User)
    fun goToMedicalDevice(activity: Activity)
    fun goToSettings(activity: Activity)
    fun goToCaregivers(activity: Activity)
    fun goToQuestionnaires(activity: Activity)
    fun goToMedication(activity: Activity)
    fun goToSeizures(activity: Activity)
    fun goToAppointments(activity: Activity)
    fun goToSharing(activity: Activity)
}
