/*
 * Hosts the main navigation shell of the restricted area. It inflates the nav bar layout, builds a
 * BottomNavBinder over it and puts the Compose content in place. On a fresh start it routes a
 * one-shot deep-link extra to a tab, an activity or a nav destination. The binder's nav controller
 * is assigned in onResume, and getNavController and onBackPressed read it from there. A pending
 * caregiver invite code held by CaregiversViewModel leads to a confirmation sheet, then to
 * acceptPendingCaregiverInvite, whose success sheet can call restartApp. onCreate also asks the
 * age-verification use case and may open the remediation notice with canBeDismissed set to false.
 */
package com.misano.epsy.ui.activity.restricted

import app.ui.activities.MandatoryUpdateActivity
import analytics.AnalyticsTracker
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverContextHolder
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.medreminders.MedRemindersListener
import com.misano.epsy.databinding.NavBarBinding
import app.dialog.InfoBottomSheet
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import navigation.BottomNavBinder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import scaffold.BadgeStateHolder
import timber.log.Timber

class MainActivity: MandatoryUpdateActivity() {

    /**
     * Nullable so onDestroy can drop it; after inflation onCreate reads it with !!, so those reads
     * assume onCreate has already set it.
     */
    var binding: NavBarBinding? = null

    /**
     * With NONE the lazy delegate takes no lock on first resolution, so that first access must not
     * race between threads; caregiverInvites is first read from onCreate or lifecycleScope
     * coroutines, which run on the main thread.
     */
    private val caregiverInvites by inject<CaregiversViewModel>(mode = LazyThreadSafetyMode.NONE)

    private val profileSettings by inject<ProfileSettingsContextHolder>(mode = LazyThreadSafetyMode.NONE)
    private val sessionStore by inject<AuthTokenStore>(mode = LazyThreadSafetyMode.NONE)

    /**
     * SYNCHRONIZED delegates lock while Koin resolves them, so their first access may come from
     * any thread.
     */
    private val medReminders by inject<MedRemindersListener>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val caregiverDialogs by inject<CaregiverContextHolder>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val authSession by inject<AuthTokenStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val eventTracker by inject<AnalyticsTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val userPreferences by inject<CaregiverAccessChecker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val mainViewModel by inject<RestrictedMainViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val badgeState by inject<BadgeStateHolder>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics by inject<AnalyticsTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val notificationSettings by inject<NotificationSettingsContextHolder>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val ageVerification by inject<ShouldResumeRemediationUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Activity-scoped view model, kept across configuration changes; both the "+" button and
     * openLoggingMenu go through this one instance.
     */
    private val loggingMenu by viewModel<HomeLoggingMenuViewModel>()


    lateinit var fallbackBinding: NavBarBinding

    /**
     * Assigned in onCreate; onResume, getNavController and the deep-link branches read it, so they
     * all need onCreate to have run first.
     */
    private lateinit var epsyNavigationBar: BottomNavBinder

    override fun onBackPressed() {
        val navController = getNavController()

        try {
            // The label is compared with a string resource, so the nav graph label must match that
            // text exactly.
            when (navController.currentDestination?.label) {
                getString(R.string.diary_fragment_label) -> {
                    // Sends a broadcast with only an action set; none of the other back handling
                    // below runs for this destination.
                    sendBroadcast(Intent("handle_back_nav_locally"))
                }

                else -> {
                    // Entries pushed on supportFragmentManager's own back stack, outside the nav
                    // graph, are popped before the nav controller is consulted.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        Timber.d("Fragment manager has backstack available. Popping")
                        supportFragmentManager.popBackStack()
                    } else if (navController.currentDestination?.label.toString()
                            .contains("EventDetailsFragment")
                    ) {
                        Timber.d("Back nav requested from details fragment")
                        unwindToRootFragment()
                    } else {
                        // super.onBackPressed is called only when a previous nav entry exists, so
                        // back at the nav root leaves the activity open. The log on the line after
                        // the if runs in either case.
                        if (navController.previousBackStackEntry != null) {
                            super.onBackPressed()
                            Timber.d("Nav controller has backstack available. Calling super.onBackPressed()")
                        }
                        Timber.d("Back pressed but no further back nav available")
                    }
                }
            }
        } catch (e: Exception) {
            // getNavController throws if onResume has not yet assigned the nav controller, and
            // that exception lands here; an exception from any other branch is also caught and
            // logged with this same message.
            Timber.d("Back navigation triggered before nav controller has initialised. Ignoring.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Launched before super.onCreate; the collector only logs and stays active until
        // lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            badgeState.data.collect {
                if(it.userLogHasBeenShared) {
                    Timber.i("User has shared their latest log. $it")
                }
            }
        }

        super.onCreate(savedInstanceState)

        // Inflate the layout using ViewBinding
        binding = NavBarBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The older timeline's detail screens look their event up in this activity-scoped view
        // model's cache, so its DataStore subscriptions start with the activity.
        ViewModelProvider(this)[EventsViewModel::class.java]

        // Initialize navigation bar
        epsyNavigationBar = BottomNavBinder(
            this,
            binding!!.main.root,
            binding!!.loggingFanButton,
            binding!!.bottomMenu
        )
        // The "+" button opens the logging fan through the activity's logging menu view model, the
        // one MainScreenContent draws.
        binding!!.loggingFanButton.setOnClickListener { loggingMenu.showLoggingFan() }

        // Handle deep link intent (only on a fresh start: a process brought back from the
        // background gets the first intent again, extras and all)
        if (savedInstanceState == null) intent.getStringExtra("DEEPLINK.KEY_TARGET")?.let { destination ->
            // Remove extra to avoid reprocessing
            intent.removeExtra("DEEPLINK.KEY_TARGET")

            // Tab indices passed to performTabClick are positions in BottomNavBinder: 1 for
            // timeline, 2 for insights, 3 for both "content" and "id".
            when (destination) {
                "timeline" -> {
                    Timber.d("Timeline deeplink. Sending to timeline")
                    epsyNavigationBar.performTabClick(1)
                }

                "add-medication" -> {
                    Timber.d("Add med deeplink.")
                    val addMedIntent = Intent(this, AddMedicationActivity::class.java)
                    addMedIntent.putExtra("launch_from_onboarding", false)
                    startActivity(addMedIntent)
                }

                "seizure" -> {
                    Timber.d("Log seizure link. Sending to seizure log flow")
                    // Goes through the nav controller to an activity destination instead of
                    // calling startActivity directly.
                    getNavController().navigate(R.id.seizureCaptureActivity, null)
                }

                "insights" -> {
                    Timber.d("Insights link. Sending to insights.")
                    epsyNavigationBar.performTabClick(2)
                }

                "content" -> {
                    Timber.d("Content deeplink. Sending to content")
                    epsyNavigationBar.performTabClick(3)
                }

                "id" -> {
                    Timber.d("Content article deeplink. Sending to content for further routing")
                    epsyNavigationBar.performTabClick(3)
                }

                "profile" -> Timber.d("Profile deeplink. Sending to profile")

                "/deeplinks/invite" -> {
                    Timber.d("Doc invite deeplink. Sending to profile for further rerouting")
                }

                "/deeplinks/connection/invite" -> {
                    Timber.d("Caregiver invite. Attempting to accept.")
                    // lifecycleScope runs on Dispatchers.Main.immediate, so when this block, which
                    // never suspends, is launched from onCreate on the main thread it normally
                    // finishes before launch returns, and the pendingInviteCode check further down
                    // sees the code.
                    lifecycleScope.launch {
                        caregiverInvites.pendingInviteCode =
                            intent.getStringExtra("caregiver_invite_code")
                    }
                }

                else -> {
                    Timber.w("Unrecognised deeplink target: $destination")
                }
            }
        }

        // Handle onboarding intent extra
        if (intent.hasExtra("launch_from_onboarding")) {
            // Only cleared here; this activity does not read its value.
            intent.removeExtra("launch_from_onboarding")
        }

        // Observe caregiver invites state
        lifecycleScope.launch {
            // The collector body is empty, so the only effect is whatever collecting the flow
            // triggers upstream; distinctUntilChanged drops consecutive equal values.
            caregiverInvites.data.distinctUntilChanged().collect { }
        }

        // Handle auto-load of log event menu
        val extras = intent?.extras
        // Same fresh-start guard as the deep link, so a recreated activity does not reopen the
        // menu.
        if (savedInstanceState == null && extras != null && extras.containsKey("auto_load_log_event_menu")) {
            // getExtras() returns a copy, so the extra is removed from the intent itself
            intent.removeExtra("auto_load_log_event_menu")
            // Simulates a tap on the binder's backButton, so whichever click listener is set on it
            // at this point runs.
            epsyNavigationBar.backButton.performClick()
        }

        // Initialize the ComposeView
        val composeView = binding!!.composeView
        // Disposes the composition when the view leaves the window or is released from a pool,
        // tying Compose's lifetime to the view's.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setContent {
           // The remediation opener is passed as a function reference, so the Compose content can
           // navigate to the notice with its own dismissable flag.
           MainScreenContent(this, ::openCoppaRemediation)
        }

        // Checked after deep-link handling so a code set by the invite branch above is found;
        // cleared right after so the sheet is shown only once per code.
        caregiverInvites.pendingInviteCode?.let { inviteCode ->
            // Display alert for pending caregiver invite
            val context = caregiverDialogs.context
            // The confirm action starts a coroutine because acceptPendingCaregiverInvite suspends;
            // the decline action is a no-op.
            InfoBottomSheet(
                context.getString(R.string.accept_caregiver_invite_title),
                context.getString(R.string.accept_caregiver_invite_message),
                context.getString(R.string.accept_caregiver_invite_confirm),
                context.getString(R.string.accept_caregiver_invite_decline),
                {
                    lifecycleScope.launch {
                        acceptPendingCaregiverInvite(inviteCode)
                    }
                },
                { },
                R.drawable.ic_caregiver_invite,
                false
            ).show(supportFragmentManager, "accept-caregiver-invite")

            // Reset pending invite after processing
            caregiverInvites.pendingInviteCode = null
        }

        val rootView = binding!!.main.root

        // Configure the root view with a listener to handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(rootView, BottomInsetsListener(this))
        lifecycleScope.launch {
            // The invoke call may suspend; when it returns true, the notice opens with
            // canBeDismissed set to false.
            if(ageVerification.invoke()) {
                openCoppaRemediation(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed activity's views are no longer referenced.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        (medReminders as MedReminderAlarmScheduler).refreshReminderAlarms(false)

        // Cancel all notifications
        val notificationManager: NotificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every resume, clearing every notification the app has posted.
        notificationManager.cancelAll()

        // Attach nav bar listeners
        epsyNavigationBar.navController = Navigation.findNavController(
            epsyNavigationBar.activity as MainActivity,
            R.id.nav_host_fragment
        )

        // Called on every resume, right after navController is reassigned above.
        epsyNavigationBar.setupListeners()
    }

    fun getNavController(): NavController {
        // The cast fails while navController is still unset, which is the case before the first
        // onResume.
        return epsyNavigationBar.navController as NavController
    }

    /** Opens the logging fan, as the "+" button does (the insights share card's log action). */
    fun openLoggingMenu() {
        loggingMenu.showLoggingFan()
    }

    private fun openCoppaRemediation(canBeDismissed: Boolean) {
        // The destination reads canBeDismissed from its arguments bundle.
        getNavController().navigate(R.id.underAgeNoticeFragment, bundleOf("canBeDismissed" to canBeDismissed))
    }

    /**
     * Pops the nav back stack until the current label equals the profile or medication label; for
     * example, with details above medication, it pops down until medication is current. When
     * popBackStack returns false, the thrown exception reaches the catch, which starts a fresh
     * MainActivity in a cleared task.
     */
    fun unwindToRootFragment(){
        Timber.d("Auto unwinding to root fragment")
        try {
            val navController = getNavController()
            while (true) {
                if (navController.currentDestination?.label.toString() == getString(R.string.profile_fragment_label) ||
                    navController.currentDestination?.label.toString() == getString(R.string.medication_fragment_label)){
                    break
                }
                else {
                    Timber.d("Popping nav controller stack")
                    if (!navController.popBackStack()) {
                        throw IllegalStateException("No profile or medication destination on the back stack")
                    }
                }
            }
        }
        catch (e: Exception){
            Timber.e(e)
            Timber.i("Unable to unwind backstack. Let's start afresh...")
            val homeIntent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task before the new MainActivity
            // starts, so no old back stack remains.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(homeIntent)
        }
    }

    /**
     * A Result is either a success or a failure, so exactly one of the two sheets below is shown.
     * The success sheet's OK action calls restartApp.
     */
    private suspend fun acceptPendingCaregiverInvite(inviteCode: String){
        val inviteResult = caregiverInvites.acceptInvite(inviteCode)
        if(inviteResult.isSuccess){
            Timber.i("Caregiver invite accepted")

            // Tracked only on success, with a null second argument.
            analytics.track(AppAnalyticsEvent().apply { this.eventName = "caregiver_invite.accepted" }, null)

            // Display success alert
            val context = caregiverDialogs.context
            InfoBottomSheet(
                context.getString(R.string.caregiver_invite_accepted_title),
                context.getString(R.string.caregiver_invite_accepted_message),
                context.getString(R.string.ok),
                null,
                { restartApp() },
                { },
                R.drawable.ic_caregiver_invite,
                true
            ).show(supportFragmentManager, "caregiver-invite-accepted")
        }
        // exceptionOrNull is non-null only on failure; the error sheet's OK action just logs the
        // error again.
        inviteResult.exceptionOrNull()?.let { error ->
            Timber.e(error, error.message)

            // Display error alert
            val context = caregiverDialogs.context
            InfoBottomSheet(
                context.getString(R.string.caregiver_invite_expired_title),
                context.getString(R.string.caregiver_invite_expired_message),
                context.getString(R.string.ok),
                null,
                { Timber.e(error) },
                { },
                R.drawable.ic_caregiver_invite_error,
                true
            ).show(supportFragmentManager, "caregiver-invite-rejected")
        }
    }

    // Refreshes the session and data store, then relaunches the app
    private fun restartApp() {
        // The steps run in order inside one lifecycleScope coroutine, so if the activity is
        // destroyed at a suspension point the remaining steps, the relaunch included, are
        // cancelled.
        lifecycleScope.launch {
            (authSession as AuthProxyBinder).fetchAuthSession(true)
            mainViewModel.performFullSync()
            AmplifyDataStore.stop()
            AmplifyDataStore.start()

            val appIntent = Intent(this@MainActivity, LaunchActivity::class.java)
            // CLEAR_TOP clears any activities above an existing LaunchActivity in the task;
            // NEW_TASK is also set on the intent.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(appIntent)
        }
    }
}
