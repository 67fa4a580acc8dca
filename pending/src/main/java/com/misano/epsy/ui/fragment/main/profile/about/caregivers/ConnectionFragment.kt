package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.amplifyframework.datastore.generated.model.User
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.gson.Gson
import navigation.BottomNavBinder
import com.misano.epsy.ui.fragment.BaseFragment
import java.util.Locale

/**
 * Shows one user's details, which arrive as a JSON string under the "user" argument.
 */
class ConnectionFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no views after
     * they are destroyed.
     */
    var connectionBinding: BottomNavBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558779, container, false)
        // Looks up every required view; the first one missing ends in the exception below
        var id = 2131362089
        // The do-while(false) body runs once: a full pass returns from inside, and any break@bind
        // falls through to the error.
        bind@ do {
            // Some views are only checked for presence and are not passed to the binding.
            if (Q_2.b(view, id) as ImageView? == null) break@bind
            id = 2131362204
            val sectionLayout1 = Q_2.b(view, id) as ConstraintLayout? ?: break@bind
            id = 2131362205
            val sectionLayout2 = Q_2.b(view, id) as ConstraintLayout? ?: break@bind
            id = 2131362206
            val sectionLayout3 = Q_2.b(view, id) as ConstraintLayout? ?: break@bind
            id = 2131362207
            val sectionLayout4 = Q_2.b(view, id) as ConstraintLayout? ?: break@bind
            id = 2131362208
            val sectionLayout5 = Q_2.b(view, id) as ConstraintLayout? ?: break@bind
            id = 2131362439
            val divider1 = Q_2.b(view, id) ?: break@bind
            id = 2131362440
            val divider2 = Q_2.b(view, id) ?: break@bind
            id = 2131362441
            val divider3 = Q_2.b(view, id) ?: break@bind
            id = 2131362442
            val divider4 = Q_2.b(view, id) ?: break@bind
            id = 2131362443
            val divider5 = Q_2.b(view, id) ?: break@bind
            id = 2131362444
            val textView1 = Q_2.b(view, id) as TextView? ?: break@bind
            id = 2131362498
            val textView2 = Q_2.b(view, id) as TextView? ?: break@bind
            id = 2131362749
            if (Q_2.b(view, id) as ConstraintLayout? == null) break@bind
            id = 2131362766
            if (Q_2.b(view, id) as TextView? == null) break@bind
            id = 2131362767
            if (Q_2.b(view, id) as TextView? == null) break@bind
            id = 2131362768
            if (Q_2.b(view, id) as TextView? == null) break@bind
            id = 2131362769
            if (Q_2.b(view, id) as TextView? == null) break@bind
            id = 2131362770
            if (Q_2.b(view, id) as ImageView? == null) break@bind
            id = 2131362771
            if (Q_2.b(view, id) as TextView? == null) break@bind
            id = 2131362779
            val textView3 = Q_2.b(view, id) as TextView? ?: break@bind
            id = 2131362927
            if (Q_2.b(view, id) as NestedScrollView? == null) break@bind
            id = 2131363077
            val textView4 = Q_2.b(view, id) as TextView? ?: break@bind
            id = 2131363189
            val textView5 = Q_2.b(view, id) as TextView? ?: break@bind
            id = 2131363231
            val linearLayout = Q_2.b(view, id) as LinearLayout? ?: break@bind
            id = 2131363575
            val textView6 = Q_2.b(view, id) as TextView? ?: break@bind
            // The inflated root must be a CoordinatorLayout, or this cast throws.
            val root = view as CoordinatorLayout
            connectionBinding = BottomNavBinder(
                root,
                sectionLayout1, sectionLayout2, sectionLayout3, sectionLayout4,
                sectionLayout5, divider1, divider2, divider3, divider4,
                divider5, textView1, textView2, textView3, textView4,
                textView5, linearLayout, textView6
            )
            return root
        } while (false)
        // Reached only through a break; getResourceName turns the numeric ID into a readable name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        connectionBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or a null parsed user, the fields keep whatever the layout set.
        val args = arguments
        if (args != null) {
            val userStr = args.getString("user")
            val user = Gson().d(User::class.java, userStr) as User?
            val connectionBinding = connectionBinding
            if (connectionBinding != null && user != null) {
                connectionBinding.load.apply {
                    text = user.name
                }
                connectionBinding.nextButton.apply {
                    text = user.name
                }
                connectionBinding.doorbellOffMessage.apply {
                    text = user.email
                }
                connectionBinding.dobText.apply {
                    text = user.dob
                }
                connectionBinding.arrow.apply {
                    val gender = user.gender

                    // Underscores become spaces and the first letter is upper-cased; a null or
                    // blank gender gives an empty string. Example: "non_binary" becomes "Non
                    // binary".
                    var finalText = ""
                    if (!gender.isNullOrBlank()) {
                        finalText = gender.replace("_", " ")
                        if (finalText.isNotEmpty()) {
                            finalText = finalText.replaceFirstChar {
                                // Uses the device locale; a first character that is already
                                // upper-case or not a letter is kept as it is.
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        }
                    }
                    text = finalText
                }
                connectionBinding.phone.apply {
                    text = user.phoneNumber
                }
                // Each index from 0 to 4 is passed for exactly two views.
                N_2.a(connectionBinding.bluetoothOff, 0, true)
                N_2.a(connectionBinding.topLevel, 0, true)
                N_2.a(connectionBinding.bluetoothStatusOn, 1, true)
                N_2.a(connectionBinding.optimizingModelPreviouslyUploadedLeft, 1, true)
                N_2.a(connectionBinding.micStatusOn, 2, true)
                N_2.a(connectionBinding.optimizingModelLeft, 2, true)
                N_2.a(connectionBinding.movementStatusOn, 3, true)
                N_2.a(connectionBinding.othersContainer, 3, true)
                N_2.a(connectionBinding.optimizingModelPreviouslyUploadedLeftPopUp, 4, true)
                N_2.a(connectionBinding.bottomDivider, 4, true)
            }
        }
        // Runs whether or not arguments were present.
        applyInsets(connectionBinding!!.destinationListener)
    }
}
