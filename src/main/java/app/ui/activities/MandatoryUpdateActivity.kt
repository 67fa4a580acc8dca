package app.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.transition.Slide
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.dialog.InfoBottomSheet
import com.bumptech.glide.Glide
import com.misano.epsy.R
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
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

        Timber.d("Checking for mandatory update")

        // Show update required overlay if the remote config value dictates it
        val remoteConfigValues = RemoteConfigController.lazyHolder.value
        // Checked on every resume, so the sheet shows again each time the app returns while the
        // flag is set and no sheet is already shown.
        if (remoteConfigValues.getBoolean(RemoteConfigValueBoolean.KEY_FORCE_UPDATE) &&
            supportFragmentManager.findFragmentByTag("update_required") == null
        ) {
            val body = getString(R.string.update_required_description)
            val title = getString(R.string.update_required_title)
            val actionButtonText = getString(R.string.update_required_action_button)
            val bottomSheet = InfoBottomSheet(
                title,
                body,
                actionButtonText,
                positiveCallback = {
                    // The update button opens the app's store listing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                },
                nonCancelable = false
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
     * Back action for a clicked view; the keyboard is then hidden from the view's window.
     */
    fun onBackPressed(view: View) {
        // The back action runs before the keyboard is hidden.
        super.onBackPressed()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
