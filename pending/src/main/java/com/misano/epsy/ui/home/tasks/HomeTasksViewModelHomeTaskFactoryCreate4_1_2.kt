/*
 * Builds a callback that opens AddMedicationActivity from the given MainActivity with a scene
 * transition animation.
 */
package com.misano.epsy.ui.home.tasks

import android.app.ActivityOptions
import android.content.Intent
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity

/**
 * Nothing starts until the returned lambda runs, and the lambda holds mainActivity until then.
 */
private fun HomeTasksViewModel.homeTaskFactoryCreate4_1_2(mainActivity: MainActivity): () -> Unit = {
    mainActivity.startActivity(
        Intent(mainActivity, AddMedicationActivity::class.java),
        ActivityOptions.makeSceneTransitionAnimation(mainActivity).toBundle()
    )
}
