/*
 * Shows onboarding as a stack of fragments in one container. Each show method commits its screen
 * under a named back stack entry and records the matching step number in onboardingStep. The step
 * travels through the SessionManager singleton: onSaveInstanceState writes it and onCreate reads
 * it back. On a restore onCreate only copies the step, and on a fresh start it adds that step's
 * screen.
 */
package com.misano.epsy.ui.activity.restricted

import app.ui.activities.MandatoryUpdateActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentManager
import com.misano.epsy.R
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.ui.fragment.onboarding.OnboardingIntroFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingDetailFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingMedicationFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingMedicationPromptFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingWelcomeFragment
import com.misano.epsy.databinding.ActivityFragmentContainerBinding
import timber.log.Timber

class OnboardingActivity : MandatoryUpdateActivity() {
    private lateinit var fragmentManager: FragmentManager
    // The onboarding step the user is in; kept in the SessionManager and restored in onCreate. It can be 0 through 4.
    var onboardingStep = 0

    /**
     * super is not called, so back never takes the default action. With an empty back stack it
     * starts MainActivity, and this activity does not call finish.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (fragmentManager.backStackEntryCount <= 0) {
            Timber.d("No backstack available. Going to launch activity")
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            Timber.d("Fragment manager has backstack available. Popping")
            // Popping does not change onboardingStep, so a later save still writes the step of the
            // last show method called.
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The show methods use this lateinit field, so it must be set before the step switch
        // below.
        fragmentManager = supportFragmentManager

        applySlideTransition(Gravity.END)

        val sessionManager = SessionManager.getInstance()

        // Each value adds the screen whose show method sets the same step: 1 MedPrimer, 2 MedDone,
        // 3 Commitment, 4 LogSomething. Any value outside 0 to 4 adds no fragment.
        // After a turn the fragment manager brings the pages back itself; only the step is read.
        if (savedInstanceState != null) onboardingStep = sessionManager.state
        else when (sessionManager.state) {
            // Only the welcome screen is added without addToBackStack, so back from it finds an
            // empty stack and starts MainActivity.
            0 -> {
                fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
                    .add(R.id.fragmentContainerView, OnboardingWelcomeFragment())
                    .commit()
                onboardingStep = 0
            }
            1 -> {
                // Resuming at a later step adds just that screen as a single back stack entry, so
                // the first back press pops it instead of starting MainActivity.
                showMedPrimerStep()
            }
            2 ->{
                showMedDoneStep()
            }
            3 ->{
                showCommitmentStep()
            }
            4 ->{
                showLogSomethingStep()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val sessionManager = SessionManager.getInstance()
        // For example, after showMedDoneStep the saved state is 2, and the next onCreate without a
        // saved bundle calls showMedDoneStep again.
        sessionManager.state = onboardingStep
    }

    /**
     * Each show method sets onboardingStep right after commit, which schedules the transaction
     * rather than running it at once.
     */
    fun showCommitmentStep() {
        fragmentManager.beginTransaction()
            .addToBackStack("MedCommitment")
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
            .add(R.id.fragmentContainerView, OnboardingIntroFragment())
            .commit()
        onboardingStep = 3
    }

    fun showLogSomethingStep() {
        fragmentManager.beginTransaction()
            .addToBackStack("LogSomething")
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
            .add(R.id.fragmentContainerView, OnboardingDetailFragment())
            .commit()
        onboardingStep = 4
    }

    fun showMedDoneStep() {
        fragmentManager.beginTransaction()
            .addToBackStack("MedDone")
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
            .add(R.id.fragmentContainerView, OnboardingMedicationFragment())
            .commit()
        onboardingStep = 2
    }

    fun showMedPrimerStep() {
        fragmentManager.beginTransaction()
            .addToBackStack("MedPrimer")
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_out, R.anim.slide_in_pop)
            .add(R.id.fragmentContainerView, OnboardingMedicationPromptFragment())
            .commit()
        onboardingStep = 1
    }
}
