package app.ui.activities

import android.transition.Slide
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.dialog.InfoBottomSheet
import aws.sdk.kotlin.services.s3.serde.m_2
import com.bumptech.glide.Glide
import com.misano.feature.logging.medication.view.MedicationLoggingLambda
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_face.N_2
import timber.log.Timber

/**
 * A base activity that shows an update required sheet whenever remote config
 * forces an update
 */
abstract class MandatoryUpdateActivity : AppCompatActivity() {

    /**
     * A function that adds the slide transition to an activity
     *
     * @param slideEdge The edge used by the slide transition
     */
    fun applySlideTransition(slideEdge: Int) {
        // Slide transition
        val slide = Slide(slideEdge)
        // One Slide object serves both enter and exit, so both use this edge and 350 ms.
        slide.duration = 350L
        this.window.enterTransition = slide
        this.window.exitTransition = slide
    }

    override fun onResume() {
        super.onResume()

        Timber.a.a("Checking for mandatory update")

        // Show update required overlay if the remote config value dictates it
        val remoteConfigValues = RemoteConfigController.FeatureValues
        // Checked on every resume, so the sheet shows again each time the app returns while the
        // flag is set.
        if (m_2.a().a(RemoteConfigValueBoolean.KEY_FORCE_UPDATE)) {
            val body = getString(R.string.update_required_description)
            val title = getString(R.string.update_required_title)
            val actionButtonText = getString(R.string.update_required_action_button)
            val bottomSheet = InfoBottomSheet(
                title,
                body,
                actionButtonText,
                onConfirm = MedicationLoggingLambda(this, 14),
                isCancellable = true
            )
            // Tagged "update_required" in this activity's fragment manager.
            bottomSheet
                .show(this.supportFragmentManager, "update_required")
        }
    }

    /**
     * Final, so subclasses cannot replace this memory-trim handling.
     */
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Looks up the Glide request manager bound to this activity
        Glide.get(this).requestManagerRetriever.get(this)
    }

    /**
     * Listener for any time the window focus state changes
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Content is secured whenever the window loses focus, hiding it from screenshots and the
        // recent-apps preview; regaining focus clears the flag.
        if (hasFocus) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Back action for a clicked view; the view is then handed to [N_2.f].
     */
    fun onBackPressed(view: View) {
        // The back action runs before the view reaches N_2.f.
        super.onBackPressed()
        N_2.f(view)
    }
}
