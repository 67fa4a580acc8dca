/*
 * Shows the profile of a connected user. The user arrives as JSON under the "user" argument and is
 * parsed with Gson in onViewCreated. Its name, email, date of birth, gender and phone number are
 * then copied into the binding's text views. The binding exists only between onCreateView and
 * onDestroyView, so any access to it must fall inside that window. After the fields are filled,
 * each changeX view and the divider after it are animated in pairs, and insets are applied to the
 * root.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplifyframework.datastore.generated.model.User
import com.google.gson.Gson
import com.misano.epsy.databinding.FragmentConnectionBinding
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.fragment.BaseFragment
import helpers.SeizureNameUiHelper
import java.util.Locale

class ConnectionFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * after its view is destroyed.
     */
    var connectionBinding: FragmentConnectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every required view is looked up by the binding; a missing one ends in its
        // NullPointerException naming the view.
        val binding = FragmentConnectionBinding.inflate(inflater, container, false)
        connectionBinding = binding
        // The inflated root is the layout's CoordinatorLayout.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        connectionBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing is filled in, but insets are still applied below.
        val args = arguments
        if (args != null) {
            val userStr = args.getString("user")
            // Gson returns null for a null or empty string, so a missing "user" key leaves every
            // field unset.
            val user = Gson().fromJson(userStr, User::class.java) as User?
            val connectionBinding = connectionBinding
            if (connectionBinding != null && user != null) {
                connectionBinding.title.apply {
                    text = user.name
                }
                connectionBinding.nameDisplay.apply {
                    text = user.name
                }
                connectionBinding.emailDisplay.apply {
                    text = user.email
                }
                connectionBinding.dobDisplay.apply {
                    text = user.dob
                }
                connectionBinding.genderDisplay.apply {
                    val gender = user.gender

                    // Example: "prefer_not_to_say" becomes "prefer not to say" and then "Prefer
                    // not to say". A null or blank gender shows an empty string.
                    var finalText = ""
                    if (!gender.isNullOrBlank()) {
                        finalText = gender.replace("_", " ")
                        if (finalText.isNotEmpty()) {
                            finalText = finalText.replaceFirstChar {
                                // Title-casing follows Locale.getDefault(). A first character that
                                // is already uppercase or is not a letter is kept as it is.
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        }
                    }
                    text = finalText
                }
                connectionBinding.phoneDisplay.apply {
                    text = user.phoneNumber
                }
                // Each changeX view shares its second argument with the divider that follows it,
                // numbering the pairs 0 to 4 from date of birth through phone.
                AnimationFactory.animateInItem(connectionBinding.changeDob, 0, true)
                AnimationFactory.animateInItem(connectionBinding.divider2, 0, true)
                AnimationFactory.animateInItem(connectionBinding.changeEmail, 1, true)
                AnimationFactory.animateInItem(connectionBinding.divider3, 1, true)
                AnimationFactory.animateInItem(connectionBinding.changeGender, 2, true)
                AnimationFactory.animateInItem(connectionBinding.divider4, 2, true)
                AnimationFactory.animateInItem(connectionBinding.changeName, 3, true)
                AnimationFactory.animateInItem(connectionBinding.divider5, 3, true)
                AnimationFactory.animateInItem(connectionBinding.changePhone, 4, true)
                AnimationFactory.animateInItem(connectionBinding.divider6, 4, true)
            }
        }
        // This runs even when no user was shown. The !! relies on onCreateView having set the
        // binding before onViewCreated.
        SeizureNameUiHelper.applyInsets(connectionBinding!!.profileRoot)
    }
}
