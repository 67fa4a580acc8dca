package com.misano.epsy.ui.activity.unrestricted

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a_2
import app.ui.activities.MandatoryUpdateActivity
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.infrastructure.Deeplink
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.launch.createaccount.CreateAccountNameFragment
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.signup.SignupFragment
import com.misano.feature.signup.SignupUiEvent
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_face.g0_2

class CreateAccountActivity : MandatoryUpdateActivity(), SignupUiEvent {
    /**
     * Resolved on first access, which first happens in onCreate, not when the activity is
     * constructed.
     */
    private val remoteConfig: RemoteConfigController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        g0_2.a(this).resolve(null, null, RemoteConfigController::class)
    }

    private val mainViewModel: RestrictedMainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        g0_2.a(this).resolve(null, null, RestrictedMainViewModel::class)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(2130772059, 2130772058)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        t_2.a(this, null, 3)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558428, null, false)
        // Checks for the container before setContentView, so a layout without it fails at once
        // with the resource name rather than later at the fragment transaction.
        if ((Q_2.b(view, 2131361981) as FrameLayout?) == null) {
            val resourceName = view.resources.getResourceName(2131361981)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        // When the flag is off, or not enabled, the older name-entry fragment is used.
        val fragment = if (remoteConfig.isEnabled(RemoteConfigValueBoolean.ENABLE_COMPOSE_CREATE_ACCOUNT)) {
            SignupFragment()
        } else {
            CreateAccountNameFragment()
        }
        val transaction = a_2(supportFragmentManager)
        transaction.k(2131361981, fragment, null)
        transaction.f()
        applySlideTransition(Gravity.BOTTOM)
        // Runs on every onCreate, including recreation, since savedInstanceState is not checked.
        mainViewModel.performFullSync()
    }

    fun routeFromIntent() {
        // extras!! holds here because hasExtra returned true, so extras is non-null.
        val deeplink = if (intent.hasExtra("DEEPLINK.KEY_TARGET")) Deeplink(intent.extras!!, null) else null

        if (deeplink == null) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        } else {
            val main = Intent(this, MainActivity::class.java)
            main.putExtras(deeplink.bundle)
            startActivity(main)
        }
        // Placed after startActivity so the transition applies to that launch. finish then removes
        // this screen from the back stack.
        overridePendingTransition(2130772055, 2130772059)
        finish()
    }
}
