/*
 * Turns each profile navigation request into one of a few hand-offs: a Navigation-component action
 * on the controller found at nav_host_fragment, a new activity, a browser view, an email draft, or
 * a help-center screen. Most goTo methods therefore need an activity whose layout holds that nav
 * host. goToMedication is the only one that launches a coroutine, reading the two repositories
 * before it picks a destination. The contact-support dialog joins the email and FAQ paths, and
 * each of its buttons dismisses the dialog before handing off.
 */
package com.misano.epsy.ui.fragment.main.profile

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import com.amplifyframework.datastore.generated.model.User
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.components.EpsyAlertDialogBuilder
import com.misano.feature.profile.ProfileHostNavigator
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import com.google.gson.Gson

import de.cketti.mailto.EmailIntentBuilder

import kotlinx.coroutines.launch

import timber.log.Timber

import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

/**
 * The two repositories are used only by goToMedication; every other method works from its argument
 * alone.
 */
class ProfileNavigator(
        private val careplanRepository: CareplanRepository,
        private val userRepository: UserRepository
) : ProfileHostNavigator {
    override fun resetActivity(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, the caller
        // included, so MainActivity starts as the only screen and Back cannot return to the old
        // stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    override fun goToSettings(activity: Activity) {
        // findNavController throws IllegalStateException when the activity has no NavController at
        // nav_host_fragment, so this and the other nav-graph methods only work from the activity
        // hosting that fragment.
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_show_settings
        )
    }

    override fun goToMedicalDevice(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_add_medical_device
        )
    }

    override fun goToSeizures(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_open_seizures
        )
    }

    override fun goToMedication(activity: Activity) {
        // With active medication the user goes to the care plan list in the nav graph; with none
        // they go straight to the add-medication activity instead. The store is asked at the tap.
        (activity as ComponentActivity).lifecycleScope.launch {
            // The active-medication query is keyed by the current user's id from the user
            // repository.
            if (careplanRepository.hasActiveMedication(userRepository.getUserBlocking().id)) {
                Timber.d("Medication set in profile. Showing list.")
                NavigationAssistant.navigate(
                        activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                        com.misano.epsy.R.id.action_edit_medication
                )
            } else {
                Timber.d("No medication set in profile, jumping into add med flow")
                // The scene-transition bundle only animates the launch; no shared elements are
                // named, so nothing is carried across screens.
                ContextCompat.startActivity(
                        activity,
                        Intent(activity, AddMedicationActivity::class.java),
                        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                )
            }
        }
    }

    override fun goToConnection(activity: Activity, user: User) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_view_connection_details,
                bundleOf("user" to Gson().toJson(user))
        )
    }

    override fun goToSharing(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_show_data_sharing
        )
    }

    override fun goToCaregivers(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_show_caregivers,
                null
        )
    }

    override fun goToQuestionnaires(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_show_questionnaire_list,
                null
        )
    }

    override fun goToAppointments(activity: Activity) {
        NavigationAssistant.navigate(
                activity.findNavController(com.misano.epsy.R.id.nav_host_fragment),
                com.misano.epsy.R.id.action_show_appointments,
                null
        )
    }

    /**
     * Any app handling ACTION_VIEW for the URI opens the page; startActivity throws
     * ActivityNotFoundException if none is installed.
     */
    fun goToPrivacyPage(activity: Activity) {
        activity.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.app-vendor.example/privacy/app-privacy-notice")
        ))
    }

    fun goToTermsPage(activity: Activity) {
        activity.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://content.legal-host.example/legals/terms-of-use/")
        ))
    }

    fun goToFAQ(context: Context) {
        // The event is logged before any screen is built, so each call is counted even if showing
        // the help center then fails.
        AnalyticsController.instance
                .logEvent("profile.faq_clicked")

        // Articles opened from the help center hide their contact-us button.
        val articleConfiguration = ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config()
        // Support requests created from within the help center carry these tags and this fixed
        // subject.
        val requestConfiguration = RequestActivity.builder()
                .withTags("android", "migrated")
                .withRequestSubject("Customer Support: Android")
                .config()

        // The help center lists articles from a single category only and hides its own
        // conversations and contact-us buttons; the two configurations are applied to the article
        // and request screens opened from it.
        HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .withArticlesForCategoryIds(1500000120522L)
                .show(
                        context,
                        articleConfiguration,
                        requestConfiguration
                )
    }

    /**
     * Differs from contactSupport only in its analytics event and the string resource used as the
     * subject.
     */
    fun contactFeatureRequest(activity: Activity) {
        AnalyticsController.instance.logEvent("contact.feature_request.clicked")
        // EmailIntentBuilder produces a mailto intent to the fixed contact address with a
        // localised subject and no body.
        val intent: Intent = EmailIntentBuilder.from(activity)
                .to("contact@app-vendor.example")
                .subject(activity.getString(com.misano.epsy.core.strings.R.string.feature_request_email_subject))
                .build()
        activity.startActivity(intent)
    }

    /**
     * Positive button leads to the support email, negative button to the FAQ help center.
     */
    fun showContactSupportDialog(activity: Activity) {
        EpsyAlertDialogBuilder(activity)
                .setTitle(com.misano.epsy.core.strings.R.string.view_dialog_title_contact_support)
                .setMessage(com.misano.epsy.core.strings.R.string.view_dialog_message_contact_support)
                .setPositiveButton(activity.getString(com.misano.epsy.core.strings.R.string.contact_support)) {
                    dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The dialog is dismissed first so it is not left showing behind the email
                    // app.
                    contactSupport(activity)
                }
                .setNegativeButton(activity.getString(com.misano.epsy.core.strings.R.string.show_faq)) {
                    dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The activity is passed as the Context that goToFAQ takes.
                    goToFAQ(activity)
                }
                .show()
    }

    /**
     * Private and reached only through the dialog's positive button, so support email always
     * follows the dialog.
     */
    private fun contactSupport(activity: Activity) {
        AnalyticsController.instance.logEvent("contact.clicked")
        val intent: Intent = EmailIntentBuilder.from(activity)
                .to("contact@app-vendor.example")
                .subject(activity.getString(com.misano.epsy.core.strings.R.string.support_email_subject))
                .build()
        activity.startActivity(intent)
    }
}
