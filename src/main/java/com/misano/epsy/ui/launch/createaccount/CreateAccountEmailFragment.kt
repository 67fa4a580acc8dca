/*
 * Runs the email step of account creation: it checks the typed email with the auth repository and,
 * when allowed, moves on to the password step. onCreateView inflates the layout, checks each
 * required child in turn and builds the binding, throwing if one is absent. onViewCreated gives
 * that binding and one validator predicate to the text watcher, focus and editor-action listeners,
 * and ties the Next click to verifyEmail. verifyEmail either shows an error or calls
 * proceedToPassword, which copies the email and terms flag into the activity-scoped view model
 * before adding the password fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.misano.epsy.ui.launch.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import androidx.viewbinding.ViewBindings
import com.misano.core.ext.emailAddressValidator
import com.misano.epsy.R
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.function.Predicate
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.misano.epsy.databinding.CreateAccountEmailBinding
import com.misano.epsy.infrastructure.auth.CheckEmailResponse
import timber.log.Timber
import helpers.SeizureNameUiHelper
import toast.SeizureToaster
import org.koin.android.ext.android.get

class CreateAccountEmailFragment : Fragment() {

    /**
     * Fetched from Koin on first use rather than at construction; SYNCHRONIZED means concurrent
     * first reads share one instance.
     */
    private val analytics : AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsTracker>()
    }

    /**
     * Scoped to the activity, so CreateAccountNameFragment writes firstName into this same
     * instance.
     */
    private val viewModel : CreateAccountSharedViewModel by activityViewModels()

    /**
     * Null outside the view's lifetime; onViewCreated dereferences it with !!, so it must be set
     * by then.
     */
    private var binding : CreateAccountEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.create_account_email, container, false)

        // id of the first required child that is missing
        var missingId = R.id.create_account_email_next_btn
        // missingId is set to each id before that id is looked up, so a failed lookup leaves it
        // naming the absent view; for example, if only create_account_email_entry_input is
        // missing, the thrown message names that id.
        val nextBtn = ViewBindings.findChildViewById(view, R.id.create_account_email_next_btn) as ImageView?
        if (nextBtn != null) {
            missingId = R.id.create_account_email_next
            val next = ViewBindings.findChildViewById(view, R.id.create_account_email_next) as Button?
            if (next != null) {
                missingId = R.id.create_account_email_entry_input_layout
                val inputLayout = ViewBindings.findChildViewById(view, R.id.create_account_email_entry_input_layout) as TextInputLayout?
                if (inputLayout != null) {
                    missingId = R.id.create_account_email_entry_input
                    val input = ViewBindings.findChildViewById(view, R.id.create_account_email_entry_input) as TextInputEditText?
                    if (input != null) {
                        missingId = R.id.create_account_email_accept_terms
                        val acceptTerms = ViewBindings.findChildViewById(view, R.id.create_account_email_accept_terms) as CheckBox?
                        if (acceptTerms != null) {
                            missingId = R.id.create_account_email_accept_terms_txt
                            // Checked for presence only; this view is not passed to the binding.
                            if ((ViewBindings.findChildViewById(view, R.id.create_account_email_accept_terms_txt) as TextView?) != null) {
                                missingId = R.id.create_account_email_next_btn_txt
                                val nextBtnTxt = ViewBindings.findChildViewById(view, R.id.create_account_email_next_btn_txt) as TextView?
                                if (nextBtnTxt != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    // Arguments are positional and must follow the binding
                                    // constructor's parameter order.
                                    val binding = CreateAccountEmailBinding(
                                        root,
                                        nextBtn,
                                        next,
                                        inputLayout,
                                        input,
                                        acceptTerms,
                                        nextBtnTxt,
                                    )
                                    this.binding = binding

                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment keeps no reference to a destroyed hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)

        // Logged each time this fragment's view is created.
        analytics.track(FlowAnalyticsEvent(RegistrationStep.EMAIL), null)

        val binding = binding!!
        binding.createAccountEmailNextBtn.visibility = View.VISIBLE
        binding.createAccountEmailNextBtnTxt.setText(R.string.create_account_continue)

        val emailPattern = emailAddressValidator
        binding.createAccountEmailEntryInput.addTextChangedListener(PasswordTextWatcher(emailPattern, binding))
        binding.createAccountEmailNext.setOnClickListener {
            // Disabled before the request so repeated taps cannot start overlapping checks;
            // verifyEmail re-enables it only on some outcomes.
            binding.createAccountEmailNext.isEnabled = false
            // Tied to the view lifecycle, so the check is cancelled if the view is destroyed
            // mid-request.
            viewLifecycleOwner.lifecycleScope.launch {
                verifyEmail(binding)
            }
        }
        binding.createAccountEmailEntryInput.onFocusChangeListener = EmailFocusListener(this, emailPattern, binding)
        binding.createAccountEmailEntryInput.setOnEditorActionListener(EmailEditorActionListener(this, emailPattern, binding))
    }

    companion object {

        /**
         * Takes the fragment explicitly because it is called from the companion object.
         */
        fun proceedToPassword(fragment: CreateAccountEmailFragment, binding: CreateAccountEmailBinding) {
            // Values are read at the moment of proceeding, so edits made while the check ran are
            // included.
            fragment.viewModel.email = binding.createAccountEmailEntryInput.text.toString()
            fragment.viewModel.termsAccepted = binding.createAccountEmailAcceptTerms.isChecked
            // The check result can arrive after detach, when requireActivity would throw, or
            // while the app is in the background, when a plain commit would throw.
            if (fragment.activity != null) {
                // Uses add rather than replace, so this fragment stays underneath and back pops
                // the password step off to show it again.
                fragment.requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                    addToBackStack("Create Account Email")
                    setCustomAnimations(R.anim.rise_up_once_3, R.anim.hide_once_3, R.anim.rise_up_once_3, R.anim.hide_once_3)
                    add(R.id.container, CreateAccountPasswordFragment())
                }
            }
        }
    }

    /**
     * Shows the required-email error when the predicate rejects the current text and clears it
     * when accepted; for example, a rejected entry sets the login_required_email string on the
     * layout.
     */
    fun validateEmail(emailPattern: Predicate<String?>, b: CreateAccountEmailBinding) {
        val matcher = emailPattern.test(b.createAccountEmailEntryInput.text.toString())

        if (matcher) {
            b.createAccountEmailEntryInputLayout.setErrorEnabled(false)
        } else {
            b.createAccountEmailEntryInputLayout.setErrorEnabled(true)
            b.createAccountEmailEntryInputLayout.setError(getString(R.string.login_required_email))
        }
    }

    /**
     * Outcomes: success proceeds; an error with field details shows the first email message and
     * leaves Next disabled; an error without field details logs and proceeds; no success and no
     * error shows a network toast.
     */
    suspend fun verifyEmail(binding: CreateAccountEmailBinding) {
        val email = binding.createAccountEmailEntryInput.text.toString()
        // Throws ClassCastException if the repository value is not an AuthProxyBinder.
        val repository = viewModel.authRepository.value as AuthProxyBinder
        // The account's config is looked up for the typed email first (the later sign-up needs it);
        // a config that fails to load answers as neither success nor error.
        val response = suspendCoroutine<CheckEmailResponse> { cont ->
            repository.ensureAmplifyInit(email, {
                // A new scope on the caller's context runs checkEmail and resumes the suspended
                // call with its result.
                CoroutineScope(cont.context).launch { cont.resume(repository.checkEmail(email)) }
            }, { cont.resume(CheckEmailResponse(false, null)) })
        }

        val error = response.error

        if (response.success) {
            binding.createAccountEmailNext.isEnabled = true
            proceedToPassword(this, binding)
        } else if (error != null) {
            val fields = error.fields
            if (fields != null) {
                binding.createAccountEmailEntryInputLayout.setErrorEnabled(true)
                // Shows only the first message in the email field's error list.
                binding.createAccountEmailEntryInputLayout.setError(fields.email[0].message)
            } else {// if we can't verify that the email is valid, just proceed to password
                Timber.w("Unable to verify email address")
                binding.createAccountEmailNext.isEnabled = true
                proceedToPassword(this, binding)
            }
        } else {
            // No success and no error is reported as a network error, shown only while the
            // fragment is still attached. Next is usable again for another try.
            binding.createAccountEmailNext.isEnabled = true
            if (activity != null) {
                SeizureToaster.getInstance().show(requireActivity(), getString(R.string.error_network_error))
            }
        }
    }
}
