package com.misano.epsy.ui.activity.restricted

import app.ui.activities.MandatoryUpdateActivity
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationNotificationFragment
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.toaster.ToasterType
import com.misano.epsy.databinding.ActivityFragmentContainerBinding
import app.analytics.events.FlowAnalyticsEvent
import app.dispatch2.AppActionReceiver
import org.koin.android.ext.android.inject
import timber.log.Timber
import toast.SeizureToaster

/**
 * Hosts AddMedicationFragment and reports care-plan add results through careplanReceiver while
 * resumed.
 */
class AddMedicationActivity : MandatoryUpdateActivity() {
    private val pushNotificationsService: NotificationPrimer by inject()
    private val analyticsController: AnalyticsTracker by inject()
    var launchFromOnboarding: Boolean = false
    private lateinit var fragmentManager: FragmentManager
    lateinit var careplanReceiver: AppActionReceiver

    lateinit var intentFilter: IntentFilter


    /**
     * super is not called. With an empty back stack this starts MainActivity rather than taking
     * the default back action; only the notification primer step finishes this activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The medication is saved once the primer step shows: back finishes the flow rather than
        // returning to the filled steps, whose save would add it again.
        if (fragmentManager.fragments.lastOrNull() is AddMedicationNotificationFragment) {
            finishWithMedicationCreated()
            return
        }
        // The first fragment from onCreate is never put on the back stack, so the count is 0 on
        // the first screen.
        if (fragmentManager.backStackEntryCount <= 0) {
            Timber.d("No backstack available. Going to launch activity")
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            Timber.d("Fragment manager has backstack available. Popping")
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Must run before onResume, which registers careplanReceiver with this filter. Only these two
     * actions reach the receiver.
     */
    private fun setupIntentFilter() {
        intentFilter = IntentFilter()
        intentFilter.addAction("add_to_careplan_success")
        intentFilter.addAction("add_to_careplan_rejected")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        fragmentManager = supportFragmentManager
        // Created in onCreate so the same instance is registered in onResume and unregistered in
        // onPause.
        careplanReceiver = AppActionReceiver(this, 4)
        setupIntentFilter()
        setContentView(binding.root)
        // Defaults to false when the extra is missing, which gives the BOTTOM title gravity.
        launchFromOnboarding = intent.getBooleanExtra("launch_from_onboarding", false)
        if (launchFromOnboarding) {
            applySlideTransition(Gravity.END)
        } else {
            applySlideTransition(Gravity.BOTTOM)
        }
        // After a turn the fragment manager brings the steps back itself.
        if (savedInstanceState == null) fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
            .add(R.id.fragmentContainerView, AddMedicationFragment()).commit()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so both calls must stay in these matching
        // callbacks.
        unregisterReceiver(careplanReceiver)
    }

    override fun onResume() {
        super.onResume()
        ContextCompat.registerReceiver(this, careplanReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Once the care plan has the medication: the notification primer step when the primer should
     * show (notifications off, a medication with reminders, primer not dismissed), else the flow
     * finishes. The primer step finishes the flow itself.
     */
    fun onMedicationAdded() {
        if (pushNotificationsService.shouldShowNotificationPrimerSync(this)) {
            fragmentManager.beginTransaction()
                .addToBackStack("NotificationPrimer")
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
                .add(R.id.fragmentContainerView, AddMedicationNotificationFragment())
                .commit()
        } else {
            finishWithMedicationCreated()
        }
    }

    /**
     * The toast is skipped when launched from onboarding, but the analytics event is tracked on
     * both paths.
     */
    fun finishWithMedicationCreated() {
        if (!launchFromOnboarding) {
            SeizureToaster.getInstance().show(this, ToasterType.MED_CREATED)
        }
        analyticsController.track(FlowAnalyticsEvent(18), null)
        this.finish()
    }
}
