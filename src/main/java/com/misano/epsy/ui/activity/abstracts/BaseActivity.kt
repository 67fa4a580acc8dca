/*
 * Shared base for activities. It adds slide transitions, a back action that bounces a view, an
 * onboarding-launch flag check and Glide memory trimming. On every resume it also shows a
 * mandatory update prompt driven by remote config.
 */
package com.misano.epsy.ui.activity.abstracts

import android.content.Intent
import android.transition.Slide
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.misano.epsy.core.strings.R
import com.misano.epsy.ui.components.EpsyBottomSheetDialog
import com.misano.epsy.ui.factory.AnimationFactory
import aws.sdk.kotlin.services.s3.serde.requestAppUpdate
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set the transition for the activity
     * @param enterFromExitTo the transition direction
     */
    @Suppress("DEPRECATION")
    protected fun setTransition(enterFromExitTo: Int) {
        // One Slide lasting 350 ms serves as both the enter and exit transition. enterFromExitTo
        // is the Gravity edge to slide from, such as Gravity.END.
        val enterFromRight = Slide(enterFromExitTo)
        enterFromRight.duration = 350L
        window.exitTransition = enterFromRight
        window.enterTransition = enterFromRight
    }

    override fun onResume() {
        super.onResume()
        // Because the check runs on every resume, the prompt comes back after being dismissed for
        // as long as the remote flag stays on.
        checkUpdateRequired()
    }

    /**
     * Act on back pressed
     * @param view The view to animate when back pressed is activated
     */
    fun onBackPressed(view: View) {
        // Back navigation runs first, then the bounce animation starts on the passed view.
        super.onBackPressed()
        AnimationFactory.bounceView(view)
    }

    /**
     * Was the launch from the onboarding process
     * @param launchIntent The intent used to launch this activity
     */
    protected fun wasLaunchedFromOnboarding(launchIntent: Intent): Boolean {
        // A missing extra counts as false.
        return launchIntent.getBooleanExtra("launch_from_onboarding", false)
    }

    /**
     * Check update and prompt
     */
    private fun checkUpdateRequired() {
        Timber.d("Checking for mandatory update")
        // The update_required tag lookup stops a second dialog from stacking on top when one is
        // already showing.
        if (RemoteConfigController.lazyHolder.value.getBoolean(RemoteConfigValueBoolean.KEY_FORCE_UPDATE) &&
            supportFragmentManager.findFragmentByTag("update_required") == null
        ) {
            val title = getString(R.string.fragment_update_required_title)
            val subtitle = getString(R.string.fragment_update_required_message)
            val primaryLabel = getString(R.string.update)
            EpsyBottomSheetDialog(
                title,
                subtitle,
                primaryActionTitle = primaryLabel,
                onPrimaryActionClick = {
                    this.requestAppUpdate()
                },
            ).show(
                supportFragmentManager,
                "update_required"
            )
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Forwards the trim level so Glide can release its caches under memory pressure.
        Glide.with(this).onTrimMemory(level)
    }
}
