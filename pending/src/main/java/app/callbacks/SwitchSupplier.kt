/*
 * Implements a zero-argument function whose body is chosen by kind, used as a lazy supplier. The
 * suppliers cover Koin lookups, view model store access, returning fragments or their activity,
 * log messages, an identity failure, decoding address bytes and resuming a continuation. The
 * receiver is cast to the type its branch expects, so the receiver and kind paired at construction
 * must agree, or invoke throws ClassCastException. Kinds 18 to 20 have no branch of their own and
 * fall through to the else case.
 */
package app.callbacks

import analytics.AnalyticsTracker
import androidx.fragment.app.H_2
import androidx.lifecycle.s0_2
import androidx.navigation.q_2
import aws.sdk.kotlin.services.s3.serde.k_2
import aws.smithy.kotlin.runtime.identity.IdentityProviderException
import aws.smithy.kotlin.runtime.net.i_2
import com.misano.epsy.network.RetrofitSerdeProvider
import com.misano.epsy.ui.fragment.main.TopLevelFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingDetailFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingMedicationFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingWelcomeFragment
import com.misano.epsy.ui.home.tasks.HomeTasksPastMedicationFragment
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginFragment
import com.misano.epsy.ui.learning.ui.LearningSearchFragment
import com.misano.epsy.ui.profile.healthconnect.HealthConnectSetupFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileChoosePhotoFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceModelFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceSerialNumberFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileHealthcareContactFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileImplantDateFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileIsDeviceReimplantedFragment
import com.misano.feature.appreview.ReviewPromptManager
import com.misano.feature.logging.appointment.AppointmentFragment
import org.koin.android.ext.android.get
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import model.text.TextValue
import okhttp3.Handshake
import okhttp3.HttpUrl
import retrofit2.P_2
import scaffold.BadgeStateHolder

/**
 * Dispatches between a set of zero-arg lambda bodies based on [kind].
 */
@OptIn(ExperimentalUnsignedTypes::class)
class SwitchSupplier(
    val receiver: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Pairs the text value with kind 12, the only branch that reads a TextValue receiver; the
     * provider argument is not kept.
     */
    constructor(provider: RetrofitSerdeProvider, parameters: TextValue) : this(parameters, 12)

    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as H_2).get<BadgeStateHolder>()
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (receiver as () -> Any?)() as s0_2
        }
        2 -> ((receiver as Lazy<*>).value as q_2).viewModelStore
        3 -> receiver as AppointmentFragment
        // Kinds 4 to 8 build log text on demand, so a string is only formatted when the supplier
        // is actually invoked.
        4 -> "dns query: domain=${receiver as String}"
        5 -> "proxy select start: url=${receiver as HttpUrl}"
        6 -> "TLS connect end: handshake=${receiver as Handshake}"
        // The counter is read when invoke runs, not at construction, so the message shows any
        // later increments.
        7 -> "retrying request, attempt ${(receiver as Ref.IntRef).element}"
        8 -> "Attempting to resolve identity from $receiver"
        // The exception is returned rather than thrown, leaving it to the caller whether to throw
        // it.
        9 -> IdentityProviderException("No identity could be resolved from the chain: $receiver")
        10 -> {
            // Reads the address bytes as big-endian 16-bit segments.
            val bytes = (receiver as i_2).a
            // The count rounds down, so a trailing odd byte is ignored; 16 bytes give 8 segments.
            val count = bytes.size / 2
            val segments = ShortArray(count)
            for (index in 0 until count) {
                val offset = index * 2
                check(offset <= bytes.size - 2)
                // Masking with 0xff stops negative bytes from sign-extending; for example, bytes
                // 0x20 and 0x01 combine to 0x2001.
                val high = (bytes[offset].toInt() and 0xff) shl 8
                segments[index] = ((bytes[offset + 1].toInt() and 0xff) or high).toShort()
            }
            // asUShortArray views the same shorts as unsigned values without copying them.
            segments.asUShortArray()
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            (receiver as Continuation<Result<Unit>>).resumeWith(Result.success(Result.success(Unit)))
            Unit
        }
        12 -> k_2.a().registry.rootScope.get(null, receiver as TextValue, P_2::class)
        13 -> (receiver as TopLevelFragment).get<ReviewPromptManager>()
        14 -> receiver as OnboardingDetailFragment
        15 -> receiver as OnboardingMedicationFragment
        16 -> receiver as OnboardingWelcomeFragment
        17 -> receiver as HomeTasksPastMedicationFragment
        21 -> receiver as ForgotLoginFragment
        22 -> receiver as LearningSearchFragment
        23 -> receiver as HealthConnectSetupFragment
        24 -> (receiver as ProfileChoosePhotoFragment).get<AnalyticsTracker>()
        // Kinds 25 to 28 and the fallback return the host activity; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        25 -> (receiver as ProfileDeviceModelFragment).requireActivity()
        26 -> (receiver as ProfileDeviceSerialNumberFragment).requireActivity()
        27 -> (receiver as ProfileHealthcareContactFragment).requireActivity()
        28 -> (receiver as ProfileImplantDateFragment).requireActivity()
        else -> (receiver as ProfileIsDeviceReimplantedFragment).requireActivity()
    }
}
