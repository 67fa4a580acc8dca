/*
 * Hosts account creation. On create it inflates a layout that must contain a container frame. It
 * fills that container with SignupFragment or CreateAccountNameFragment, depending on a
 * remote-config boolean, and starts a full sync. When signup reports an account created, it opens
 * MainActivity if the launch intent carries a deeplink target, otherwise OnboardingActivity, and
 * then finishes itself.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.activities.MandatoryUpdateActivity
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.infrastructure.Deeplink
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.launch.createaccount.CreateAccountNameFragment
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.signup.SignupActivityInterface
import com.misano.feature.signup.SignupFragment
import com.misano.feature.signup.SignupUiEvent
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import org.koin.android.ext.android.get

class CreateAccountActivity : MandatoryUpdateActivity(), SignupUiEvent, SignupActivityInterface {
    /**
     * Resolved from Koin once, on first access, and reused afterwards.
     */
    private val remoteConfig: RemoteConfigController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RemoteConfigController>()
    }

    private val mainViewModel: RestrictedMainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RestrictedMainViewModel>()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_out, R.anim.slide_in_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so window settings are in place before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_create_account, null, false)
        // Verifies the layout has the container that the fragment transaction needs. Without it,
        // this throws with the resource name instead of failing later in replace.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        // A true flag selects SignupFragment. A false flag selects CreateAccountNameFragment.
        val fragment = if (remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_COMPOSE_CREATE_ACCOUNT)) {
            SignupFragment()
        } else {
            CreateAccountNameFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, null)
        transaction.commit()
        applySlideTransition(Gravity.BOTTOM)
        // Accessing mainViewModel here triggers its lazy Koin lookup, and the sync is started on
        // every onCreate.
        mainViewModel.performFullSync()
    }

    override fun onAccountCreated() = routeFromIntent()

    override fun routeFromIntent() {
        // The extras are non-null whenever hasExtra returns true, so the !! cannot fail on this
        // path. The whole extras bundle goes to Deeplink, not just the target key.
        val deeplink = if (intent.hasExtra("DEEPLINK.KEY_TARGET")) Deeplink(intent.extras!!, null) else null

        if (deeplink == null) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        } else {
            val main = Intent(this, MainActivity::class.java)
            // Forwards the deeplink's bundle so MainActivity receives the target.
            main.putExtras(deeplink.bundle)
            startActivity(main)
        }
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        // Finishing removes this screen, so back from the next screen does not return to account
        // creation.
        finish()
    }
}
