/*
 * Runs the app's launch screen: it holds the first frame behind the splash screen until a launch
 * flag is set, builds the intro layout with a self-advancing tip carousel, and reads the launch
 * intent for push-delivery, notification and deeplink extras. The deeplink it settles on is kept
 * in pending, which both the create-account navigation and the dynamic link flow fall back to.
 * Launch progress is driven by a job that combines the dynamic link result with the Amplify
 * configuration state and hands each new state to a collector. onStop cancels that job and onStart
 * restarts it if the launch has not finished. Navigation to the main or login screen runs in
 * coroutines in the activity's lifecycle scope.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.misano.epsy.R
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.databinding.ActivityLaunchBinding
import com.misano.epsy.infrastructure.Deeplink
import com.misano.epsy.infrastructure.DeeplinkTranslator
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.network.CustomerIOClient
import com.misano.epsy.network.outbound.CustomerIOPushOpened
import com.misano.epsy.ui.view.AutomatedCarousel
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.library.analytics.ampli.NotificationClicked.NotificationType
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.UserRepository
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import helpers.SeizureNameUiHelper
import app.callbacks.ScrollAndTransitionTask

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class LaunchActivity : FragmentActivity() {
    /**
     * Each dependency is resolved from Koin on first access, and the synchronized lazy makes the
     * lookup run once even if two threads reach it together.
     */
    private val authRepository: AuthTokenStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get(AuthTokenStore::class.java) as AuthTokenStore
    }
    val userRepository: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get(UserRepository::class.java) as UserRepository
    }
    val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get(AnalyticsTracker::class.java) as AnalyticsTracker
    }
    internal val shouldResumeSignup: ShouldResumeSignupUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved through LaunchActivityGetter rather than a direct Koin lookup, but still only
        // once, on first access.
        LaunchActivityGetter(this, 3).invoke() as ShouldResumeSignupUseCase
    }
    val authProxyBinder: AuthProxyBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get(AuthProxyBinder::class.java) as AuthProxyBinder
    }
    /**
     * Set in onCreate and cleared in onDestroy, so the !! accesses in this class are valid only
     * between those two callbacks.
     */
    var binding: ActivityLaunchBinding? = null
    /**
     * Deeplink carried to the next screen: onCreate sets it from the intent, notification keys may
     * replace it, the dynamic link flow uses it as a fallback, and openCreateAccount copies its
     * bundle into the outgoing intent.
     */
    var pending: Deeplink? = null

    private lateinit var amplifyConfigProvider: AmplifyConfigProvider
    /**
     * Assigned by initAutoLaunch at the end of onCreate, so onStart and onStop can read it without
     * an initialization check.
     */
    private lateinit var autoLaunchProcess: Job

    @JvmField
    var hasLaunched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the splash screen are installed before super.onCreate, with transparent
        // scrims on both system bars so the layout draws behind them.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        // Handle the splash screen transition.
        installSplashScreen()

        actionBar?.hide()
        // The listener is attached to the window's content frame, so it covers whatever layout
        // setContentView later puts inside it.
        val rootView = findViewById<View>(android.R.id.content)!!

        // Set up an OnPreDrawListener to the root view.
        rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels the current draw pass, which keeps the splash screen
                // showing; once hasLaunched is true the listener removes itself so later frames
                // are not checked.
                return if (hasLaunched) {
                    // The content is ready; start drawing.
                    rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                } else {
                    // The content is not ready; suspend.
                    false
                }
            }
        })

        super.onCreate(savedInstanceState)
        // Fetched eagerly here because initAutoLaunch, at the end of this method, reads its
        // configState.
        amplifyConfigProvider = KoinJavaComponent.get(AmplifyConfigProvider::class.java) as AmplifyConfigProvider

        // Inflate the launch layout and look up every required view
        val inflatedView = layoutInflater.inflate(R.layout.activity_launch, null, false)
        // missingId always holds the ID of the lookup being tried, so when a lookup returns null
        // the run block exits with null and the exception below names that view; for example, a
        // layout lacking launch_tips_title leaves missingId set to it, and the message names
        // launch_tips_title.
        var missingId = R.id.launch_content
        val launchBinding = run {
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.launch_content) ?: return@run null
            missingId = R.id.launch_create_account_button
            val button = ViewBindings.findChildViewById<Button>(inflatedView, R.id.launch_create_account_button) ?: return@run null
            missingId = R.id.launch_tips_title
            val titleView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.launch_tips_title) ?: return@run null
            missingId = R.id.launch_carousel
            val carousel = ViewBindings.findChildViewById<AutomatedCarousel>(inflatedView, R.id.launch_carousel) ?: return@run null
            missingId = R.id.launch_background_image
            // The background image is only checked for presence; the binding constructor keeps no
            // reference to it.
            ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.launch_background_image) ?: return@run null
            missingId = R.id.launch_logo
            val imageView = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.launch_logo) ?: return@run null
            // The inflated root itself becomes the binding's root and must be a ConstraintLayout,
            // otherwise this cast throws.
            val rootLayout = inflatedView as ConstraintLayout
            missingId = R.id.launch_next_button
            val imageButton = ViewBindings.findChildViewById<ImageButton>(inflatedView, R.id.launch_next_button) ?: return@run null
            missingId = R.id.launch_login_text
            val loginText = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.launch_login_text) ?: return@run null
            ActivityLaunchBinding(rootLayout, contentLayout, button, titleView, carousel, imageView, imageButton, loginText)
        }
        if (launchBinding == null) {
            val resourceName = inflatedView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = launchBinding
        // The view was inflated with no parent and is installed here directly as the activity
        // content.
        setContentView(inflatedView)

        // Set the button to open CreateAccountActivity
        binding!!.launchCreateAccountButton.setOnClickListener { openCreateAccount() }
        binding!!.launchNextButton.setOnClickListener { openCreateAccount() }
        binding!!.launchLoginText.setOnClickListener(LaunchClickListener(this, 1))

        val adapter = IntroPagerAdapter(this)
        // The carousel shows the infinite wrapper, while totalItems below counts the wrapped
        // adapter's images, so the task receives the real page count rather than the wrapper's.
        val infiniteAdapter = InfinitePagerAdapter(adapter)

        val carousel = binding!!.launchCarousel
        carousel.setAdapter(infiniteAdapter)
        carousel.addOnPageChangeListener(TipsPageListener(this))
        val totalItems = adapter.pageImages.size

        val handler = Handler(Looper.getMainLooper())
        // Two fresh IntRef counters give the task its own mutable state between runs, and the
        // handler is bound to the main looper, so the task runs on the UI thread.
        val scrollAndTransitionTask = ScrollAndTransitionTask(
            carousel,
            Ref.IntRef(),
            Ref.IntRef(),
            totalItems,
            handler
        )
        // Start the initial runnable task by posting through the handler
        handler.post(scrollAndTransitionTask)

        SeizureNameUiHelper.applyInsets(binding!!.launchLogo)

        SeizureNameUiHelper.applyInsets(binding!!.rootView)

        // Scan for customer push
        Timber.v("Scanning for customerIO push launch")
        val launchIntent = intent
        // A push open is reported only when both extras are present and, as checked below, both
        // read back as non-null strings.
        if (launchIntent.hasExtra("CIO-Delivery-ID") && launchIntent.hasExtra("CIO-Delivery-Token")) {
            Timber.v("CustomerIO push launch detected")
            val deliveryToken = launchIntent.extras?.getString("CIO-Delivery-Token")
            val deliveryId = launchIntent.extras?.getString("CIO-Delivery-ID")
            if (deliveryToken != null && deliveryId != null) {
                Timber.v("CustomerIO delivery id: %s", deliveryId)
                // The shared client is created lazily under a lock on the class, so concurrent
                // callers end up with a single instance.
                val client = synchronized(CustomerIOClient::class.java) {
                    if (CustomerIOClient.instance == null) {
                        CustomerIOClient.instance = CustomerIOClient()
                    }
                    CustomerIOClient.instance!!
                }
                val pushOpened = CustomerIOPushOpened(deliveryId, deliveryToken)
                Timber.v("Tracking push open via Customer io")
                // enqueue sends the request asynchronously and both callbacks only log, so the
                // result never affects the launch.
                client.api.trackPushEvent(pushOpened)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            Timber.v("CustomerIO push open tracked: %d", response.code())
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Timber.w(t, "CustomerIO push open not tracked")
                        }
                    })
                // Removing the extras after enqueueing means a later read of the same intent does
                // not report the open again; they stay in place when either value was null.
                launchIntent.removeExtra("CIO-Delivery-ID")
                launchIntent.removeExtra("CIO-Delivery-Token")
            }
        }

        // Scan for notification data
        Timber.v("Scanning for notification data in launch intent")
        val intent = intent
        // A target the widget put on the launch intent goes on to the next screen.
        pending = DeeplinkTranslator.translateToDeeplink(intent)

        // Only the first matching reminder extra is tracked, because the checks form an else-if
        // chain; the tracked extra is removed so it is not counted again.
        if (intent.hasExtra("appointment_reminder_clicked")) {
            Timber.v("Detected notification data for appointment_reminder_clicked in launch intent")
            tracker.track(FlowAnalyticsEvent(NotificationType.APPOINTMENT), null)
            intent.removeExtra("appointment_reminder_clicked")
        } else if (intent.hasExtra("med_reminder_clicked")) {
            Timber.v("Detected notification data for med_reminder_clicked in launch intent")
            tracker.track(FlowAnalyticsEvent(NotificationType.MED_REMINDER), null)
            intent.removeExtra("med_reminder_clicked")
        } else if (intent.hasExtra("add_med_reminder_clicked")) {
            Timber.v("Detected notification data for add_med_reminder_clicked in launch intent")
            tracker.track(FlowAnalyticsEvent(NotificationType.ADD_MED), null)
            intent.removeExtra("add_med_reminder_clicked")
        }

        // The two known keys both record an event and replace pending with the insights deeplink;
        // any other value leaves pending as it was set from the intent.
        if (intent.hasExtra("extra_key")) {
            val notificationKey = intent.getStringExtra("extra_key")!!

            if (notificationKey == "one_day_appointment_reminder_key") {
                this.tracker.track(FlowAnalyticsEvent(NotificationType.APPOINTMENT), null)
                this.pending = DeeplinkTranslator.translateToDeeplink(Uri.parse("/deeplinks/open?screen=insights"))
            } else if (notificationKey == "insights_weekly_reminder_key") {
                this.tracker.track(FlowAnalyticsEvent(NotificationType.INSIGHTS), null)
                this.pending = DeeplinkTranslator.translateToDeeplink(Uri.parse("/deeplinks/open?screen=insights"))
            }
        }

        // Started last so that pending already reflects the intent and notification keys by the
        // time the dynamic link flow falls back to it.
        initAutoLaunch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view references this activity holds.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Nothing restarts once hasLaunched is true, nor on the first onStart, because the job
        // that onCreate started is still active at that point.
        if (!hasLaunched && autoLaunchProcess.isCancelled) {
            initAutoLaunch()
        }
    }

    override fun onStop() {
        super.onStop()
        // The job is created in onCreate and created again in onStart if it was cancelled
        // before the launch finished.
        autoLaunchProcess.cancel()
    }

    /**
     * Combines the dynamic link result with the Amplify configuration and hands each distinct
     * state to the launch state collector.
     */
    internal fun initAutoLaunch() {
        // lifecycleScope ties the job to the activity, so it is also cancelled on destroy, not
        // only in onStop.
        autoLaunchProcess = lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // combine emits only after both flows have produced a value, then on every new
                // value of either; distinctUntilChanged drops a state equal to the previous one,
                // so the collector sees each change once.
                getFirebaseDynamicLinkFlow()
                    .combine(amplifyConfigProvider.configState) { dynamicLinkResult, config ->
                        AppLaunchState(dynamicLinkResult.first, dynamicLinkResult.second, config)
                    }
                    .distinctUntilChanged()
                    .collect(AppLaunchStateCollector(this@LaunchActivity))
            }
        }
    }

    /**
     * Emits the deeplink resolved from the launch intent's dynamic link, falling back to the pending
     * deeplink, or the error that occurred while resolving it.
     */
    private fun getFirebaseDynamicLinkFlow() = callbackFlow<Pair<Deeplink?, Exception?>> {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A successful lookup with a null result or no link falls back to pending, so
                    // a widget or notification target still reaches the collector.
                    val deeplink = task.result?.link?.let { DeeplinkTranslator.translateToDeeplink(it) } ?: pending
                    trySend(Pair(deeplink, null))
                } else {
                    // On an unsuccessful task the pair carries the task's exception and no
                    // deeplink.
                    trySend(Pair(null, task.exception))
                }
            }
            .addOnFailureListener {
                trySend(Pair(null, it))
            }

        // awaitClose keeps the flow open after the one-shot lookup until the collector is
        // cancelled, and then runs the given block.
        awaitClose(DynamicLinkFlowProvider())
    }

    fun showLaunchScreen() {

        // Forces the view to draw even though we have an override onPreDraw
        runOnUiThread(MarkReadyRunnable(this))

        // runOnUiThread runs the runnable immediately when already on the main thread and
        // otherwise posts it; the screen coroutine is launched afterwards in the lifecycle scope.
        lifecycleScope.launch { showLaunchScreenCoroutine() }
    }

    fun openCreateAccount() {
        val intent = Intent(this@LaunchActivity, CreateAccountActivity::class.java)
        // When a deeplink is pending, its bundle is copied into the intent so
        // CreateAccountActivity receives the target; with none, the intent carries no extras.
        pending?.let { deeplinkSource ->
            intent.putExtras(deeplinkSource.bundle)
        }
        startActivity(intent)
        // Replaces the default activity animation with a slide for this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out)
    }

    fun sendToMainActivity() {
        // Both navigation helpers run their coroutine on the main dispatcher in lifecycleScope, so
        // the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) { sendToMainActivityCoroutine() }
    }

    fun sendToLoginScreen() {
        lifecycleScope.launch(Dispatchers.Main) { sendToLoginScreenCoroutine() }
    }

    // Back navigation is disabled on the launch screen
    override fun onBackPressed() {}

    // Secure the window contents while it is out of focus
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // FLAG_SECURE is added when focus is lost, which blocks screenshots and blanks the recents
        // thumbnail, and it is cleared again when focus returns.
        if (hasFocus) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
