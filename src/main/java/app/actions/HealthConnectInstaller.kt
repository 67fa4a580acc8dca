/*
 * Both kinds run the same caregiver guard and dependency cast, then start an activity with the
 * NavController's context. Only the install branch handles launch failures. It tries a store app
 * link that also carries an onboarding url, then falls back to a web store link without it.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient
import androidx.navigation.NavController
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.healthdata.HealthDataConstants
import timber.log.Timber

// Opens the Health Connect install page (kind 0) or the Health Connect settings (any other kind),
// unless the caregiver check blocks it.
class HealthConnectInstaller(
    private val entry: NavController,
    private val caregiversLazy: Lazy<*>,
    private val healthDataLazy: Lazy<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // When an account switch is needed, invoke returns without launching anything and
                // without giving any feedback.
                if ((caregiversLazy.value as CaregiverAccessChecker).needsAccountSwitch()) {
                    return
                }
                // Resolves the health data dependency before launching.
                healthDataLazy.value as HealthDataConstants
                val context = entry.context
                try {
                    Timber.d("Launching initial health connect installer")
                    // The link carries the package id plus a url parameter, and opening it needs
                    // an installed app that handles market links.
                    val uri = Uri.parse("market://details").buildUpon()
                        .appendQueryParameter("id", "com.google.android.apps.healthdata")
                        .appendQueryParameter("url", "healthconnect://onboarding").build()
                    context.startActivity(Intent("android.intent.action.VIEW", uri), null)
                } catch (e: ActivityNotFoundException) {
                    // Reached when no activity handles the market link. The web link keeps only
                    // the id parameter and drops the url.
                    Timber.w(e, "Could not launch initial health connect installer, trying fallback")
                    val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                        .appendQueryParameter("id", "com.google.android.apps.healthdata").build()
                    context.startActivity(Intent("android.intent.action.VIEW", uri), null)
                } catch (e: Exception) {
                    // This catch follows the ActivityNotFoundException one, so only other
                    // exceptions from the first launch reach it; they are logged and not rethrown.
                    Timber.e(e, "Could not launch health connect installer")
                }
            }
            else -> {
                if ((caregiversLazy.value as CaregiverAccessChecker).needsAccountSwitch()) {
                    return
                }
                // Resolves the health data dependency before launching.
                healthDataLazy.value as HealthDataConstants
                val context = entry.context
                // This branch has no try, so a failure to start the settings activity propagates
                // to the caller.
                context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS), null)
            }
        }
    }
}
