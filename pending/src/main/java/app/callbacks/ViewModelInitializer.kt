/*
 * Implements a no-argument function that uses its integer selector to pick one of 29 branches on
 * each call, and reads the two untyped constructor values only then. Most branches take a
 * ViewModelStore, either from a fragment reached through ownerSource or from that fragment's
 * activity. They pair it with creation extras and a value derived from owner, hand these with a
 * ViewModel class to k_2.b, and return the result. Cases 7 to 9 return text, cases 5, 6 and 10
 * pass text to m_2.c or Q_2.q, and case 0 calls J2_2. Nothing is kept between calls, so each
 * invoke repeats its casts and lookups. Branches that touch a fragment's store or activity must
 * run only while that fragment is attached.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.Q_2
import aws.sdk.kotlin.runtime.config.profile.l_2
import aws.sdk.kotlin.runtime.config.profile.m_2
import aws.sdk.kotlin.runtime.config.profile.p_2
import com.misano.epsy.ui.fragment.main.content.LazyDependencyProvider
import com.misano.epsy.ui.fragment.main.content.LearningArticleFragment
import com.misano.epsy.ui.fragment.main.content.LearningFragment
import com.misano.epsy.ui.fragment.main.content.LearningServiceProvider
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversFragment
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.FragmentDependencyProvider
import com.misano.epsy.ui.fragment.main.profile.about.careplan.ActivityProvider
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationTimeFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.CareplanFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.DependencyProvider
import com.misano.epsy.ui.fragment.main.profile.about.careplan.EditMedicationFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.FragmentProvider
import com.misano.epsy.ui.fragment.main.profile.about.careplan.MedicationFormFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingDetailFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingMedicationFragment
import com.misano.epsy.ui.fragment.onboarding.OnboardingWelcomeFragment
import com.misano.epsy.ui.home.HomeDependencyProvider
import com.misano.epsy.ui.home.HomeFragment
import com.misano.epsy.ui.home.tasks.HomeTasksPastMedicationFragment
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginFragment
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginViewModel
import com.misano.epsy.ui.launch.forgotlogin.PasswordResetConfirmationFragment
import com.misano.epsy.ui.launch.forgotlogin.PasswordResetConfirmationFragmentProvider
import com.misano.epsy.ui.launch.login.LoginFragment
import com.misano.epsy.ui.launch.login.LoginViewModel
import com.misano.epsy.ui.launch.login.LoginViewModelProvider
import com.misano.epsy.ui.learning.ui.LearningSearchFragment
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.logging.appointment.AppointmentFragment
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.medication.MedicationLoggingFragment
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel
import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import kotlin.jvm.internal.Ref
import app.medication.logging.MedicationLoggingLazy
import app.questionnaire.navigation.QuestionnaireLazy

/**
 * Dispatches on selector to one of several lazily run producers. owner and ownerSource must have
 * exactly the types the chosen branch casts to. A mismatch surfaces as ClassCastException when
 * invoked, not at construction.
 */
class ViewModelInitializer(
    val selector: Int,
    val owner: Any,
    val ownerSource: Any,
) : () -> Any? {

    /**
     * There is no branch for selector 1, so it also reaches the else branch. For example, selector
     * 1 needs a SwitchSupplier whose value is a LearningSearchFragment, and a
     * LearningSearchFragment as owner.
     */
    override fun invoke(): Any? {
        // Selectors outside 0..28 fall through to the LearningSearch branch, so an unknown
        // selector fails on a cast rather than returning null.
        when (selector) {
            // The supplier is called again on every invoke, and toInt truncates a fractional
            // Number.
            0 -> return J2_2.a(
                owner as Fragment,
            ).g(((ownerSource as Function0<*>).invoke() as Number).toInt())
            // The store comes from the supplier's fragment, but the extras and the scope come from
            // owner. All three come from one fragment only when the supplier's value is owner
            // itself.
            2 -> {
                // The supplier's value is cast on every invoke, so by then it must already be an
                // AppointmentFragment.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value as AppointmentFragment
                // Reading viewModelStore on a fragment that is not attached to a FragmentManager
                // throws IllegalStateException, so the supplier's fragment must be attached when
                // this runs.
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as AppointmentFragment
                // Extras are read from owner rather than from the store's fragment, so in this
                // pattern the two may belong to different fragments.
                val extras = owner.defaultViewModelCreationExtras
                // Every ViewModel branch derives this sixth argument from owner, even the branches
                // whose store and extras come from the activity.
                val scope = g0_2.a(owner)
                // Every ViewModel branch passes null in the third, fifth and seventh positions, so
                // only the class, the store, the extras and the scope vary between branches.
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(AppointmentViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            3 -> {
                // ownerSource is cast before owner, so when both types are wrong the
                // ClassCastException names the MedicationLoggingLazy cast.
                val dependencyProviderFragment = (ownerSource as MedicationLoggingLazy).fragment
                val viewModelStore = dependencyProviderFragment.viewModelStore
                // The owner cast runs only after the provider's store has been read, so a detached
                // provider fragment throws IllegalStateException before a wrong owner type is
                // noticed.
                val owner = owner as MedicationLoggingFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(MedicationLoggingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // This follows the shape of case 3 with the questionnaire types. The store comes from
            // the provider's fragment, and the extras and the scope come from owner.
            4 -> {
                val dependencyProviderFragment = (ownerSource as QuestionnaireLazy).fragment
                val viewModelStore = dependencyProviderFragment.viewModelStore
                val owner = owner as QuestionnaireLoggingFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(QuestionnaireViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Cases 5 and 6 pass the same owner field through l_2, and only the message differs.
            5 -> return m_2.c(
                "Ignoring invalid ${m_2.a(ownerSource as p_2)} '${ownerSource.a}'",
                (owner as l_2).a,
            )
            // element is read when this runs, so the message shows the ref's value at that moment,
            // not its value when this object was built.
            6 -> return m_2.c(
                "Ignoring property under invalid ${m_2.a((ownerSource as Ref.ObjectRef<*>).element as p_2)} '${(ownerSource.element as p_2).a}'",
                (owner as l_2).a,
            )
            // Cases 7 to 9 only format the two values through their toString, and the text is not
            // built until invoke.
            7 -> return "starting connection: addr=$owner; proxy=$ownerSource"
            // For example, owner "host" and ownerSource listOf("a") give "dns resolved:
            // domain=host; records=[a]".
            8 -> return "dns resolved: domain=$owner; records=$ownerSource"
            // A null owner or ownerSource is printed as "null" by the string template, so this
            // case never throws.
            9 -> return "proxy select end: url=$owner; proxies=$ownerSource"
            // The message prefix names owner. The exception is handed over separately, not
            // appended here.
            10 -> return Q_2.q(
                ownerSource as Exception,
                StringBuilder("unable to resolve identity from ").append(owner).append(": "),
            )
            11 -> {
                // The provider's fragment is used only to reach its activity. It need not be the
                // same object as owner.
                val fragmentFromViewPager = (ownerSource as LazyDependencyProvider).fragment
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this must only run after attachment. Store and extras both come from the
                // activity, as in case 12, so both learning screens resolve LearningViewModel
                // against the same store.
                val owningActivity = fragmentFromViewPager.requireActivity()
                // An activity's store is shared by every fragment hosted in that activity, not
                // just by this one.
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as LearningArticleFragment
                // These are the activity's default extras, so any default arguments in them come
                // from the activity's intent rather than from the fragment's arguments.
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(LearningViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Mirrors case 11 with LearningServiceProvider and LearningFragment. Only the provider
            // and owner types differ, and the ViewModel class is the same.
            12 -> {
                val fragmentFromViewPager = (ownerSource as LearningServiceProvider).fragment
                val owningActivity = fragmentFromViewPager.requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as LearningFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(LearningViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            13 -> {
                val fragmentFromViewPager = (ownerSource as FragmentDependencyProvider).fragment
                val owningActivity = fragmentFromViewPager.requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                // The owner cast comes after requireActivity, so a detached provider fragment
                // fails with IllegalStateException before a wrong owner type is found.
                val owner = owner as CaregiversFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(CaregiversViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            14 -> {
                // The provider's owner is cast to the concrete form fragment. Each of cases 14 and
                // 15 expects its own fragment type here (16 stands in AddMedicationTimeFragment).
                val dependencyProviderFragment = (ownerSource as ActivityProvider).owner
                // requireActivity is reached only after the provider's owner passes this cast, so
                // a provider holding some other fragment throws ClassCastException first.
                val owningActivity = (dependencyProviderFragment as MedicationFormFragment).requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as MedicationFormFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                // Cases 14, 15 and 18 all pass the activity store for EditMedicationViewModel,
                // so the medication screens resolve it from one store.
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(EditMedicationViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Same as case 14 with AddMedicationFragment in both casts. The selector alone decides
            // which fragment type the shared ActivityProvider must hold.
            15 -> {
                val dependencyProviderFragment = (ownerSource as ActivityProvider).owner
                val owningActivity = (dependencyProviderFragment as AddMedicationFragment).requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as AddMedicationFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(EditMedicationViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Same as cases 14 and 15 with AddMedicationTimeFragment. An ActivityProvider built
            // around one form fragment throws ClassCastException if it is paired with another of
            // these three selectors.
            16 -> {
                val dependencyProviderFragment = (ownerSource as ActivityProvider).owner
                val owningActivity = (dependencyProviderFragment as AddMedicationTimeFragment).requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as AddMedicationTimeFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(EditMedicationViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // ProfileViewModel is taken from the provider's own fragment store here, not from the
            // activity. Only the extras and the scope come from the CareplanFragment owner.
            17 -> {
                val fragmentFromViewPager = (ownerSource as FragmentProvider).fragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as CareplanFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(ProfileViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            18 -> {
                val fragmentFromViewPager = (ownerSource as DependencyProvider).fragment
                // requireActivity throws IllegalStateException when the provider's fragment is not
                // attached.
                val owningActivity = fragmentFromViewPager.requireActivity()
                // This uses the same provider type as case 19, but takes the activity store where
                // 19 takes the fragment's own.
                val viewModelStore = owningActivity.viewModelStore
                // Cases 18 and 19 cast to the same two types, so one owner and provider pair can
                // serve both. The EditMedicationFragment then gets its two ViewModels from two
                // different stores.
                val owner = owner as EditMedicationFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(EditMedicationViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            19 -> {
                val fragmentFromViewPager = (ownerSource as DependencyProvider).fragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as EditMedicationFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                // ProfileViewModel here comes from the fragment store, unlike the activity-scoped
                // EditMedicationViewModel of case 18.
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(ProfileViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            // Cases 20 to 22 resolve OnboardingViewModel, each from its own onboarding fragment's
            // store. Screens that use different selectors therefore use different stores unless
            // the supplier's value is shared.
            20 -> {
                // The cast to OnboardingDetailFragment happens on every invoke, so a supplier
                // whose value changes type between calls fails on the later call.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value as OnboardingDetailFragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as OnboardingDetailFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(OnboardingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            21 -> {
                // As in case 20, but both casts expect OnboardingMedicationFragment.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value as OnboardingMedicationFragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as OnboardingMedicationFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(OnboardingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            22 -> {
                // As in case 20, but both casts expect OnboardingWelcomeFragment.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value as OnboardingWelcomeFragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as OnboardingWelcomeFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(OnboardingViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            23 -> {
                // The provider's fragment is used only to reach its activity, so the extras here
                // are the activity's and not those of the HomeFragment owner.
                val dependencyProviderFragment = (ownerSource as HomeDependencyProvider).fragment
                // This uses the activity store, as case 13 does, so HomeFragment and
                // CaregiversFragment resolve CaregiversViewModel from the same store when one
                // activity hosts both.
                val owningActivity = dependencyProviderFragment.requireActivity()
                val viewModelStore = owningActivity.viewModelStore
                val owner = owner as HomeFragment
                val extras = owningActivity.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(CaregiversViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            24 -> {
                val dependencyProviderFragment = (ownerSource as HomeDependencyProvider).fragment
                // Both this case and case 23 use the same provider. This one takes the fragment's
                // own store for HomeViewModel, while 23 takes the activity's store for
                // CaregiversViewModel.
                val viewModelStore = dependencyProviderFragment.viewModelStore
                // Here owner supplies the extras and the scope, while the store comes from the
                // provider's fragment.
                val owner = owner as HomeFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(HomeViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            25 -> {
                // The supplier's value is read once per invoke, so a supplier that computes lazily
                // does its work on the first call.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value
                // The supplier's value is only cast here, so a wrong fragment type fails on
                // invoke.
                val viewModelStore = (fragmentFromViewPager as HomeTasksPastMedicationFragment).viewModelStore
                val owner = owner as HomeTasksPastMedicationFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                // ProfileViewModel here comes from the past-medication fragment's store, apart
                // from the stores of cases 17 and 19.
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(ProfileViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            26 -> {
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value
                // Reading viewModelStore on a detached ForgotLoginFragment throws
                // IllegalStateException.
                val viewModelStore = (fragmentFromViewPager as ForgotLoginFragment).viewModelStore
                val owner = owner as ForgotLoginFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(ForgotLoginViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            27 -> {
                // ForgotLoginViewModel is resolved in cases 26 and 27, each from its own
                // fragment's store rather than a shared one.
                val fragmentFromViewPager = (ownerSource as PasswordResetConfirmationFragmentProvider).fragment
                // The provider's fragment supplies the store, and owner supplies the extras. The
                // two are the same fragment only if the provider holds owner.
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as PasswordResetConfirmationFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(ForgotLoginViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            28 -> {
                // LoginViewModel comes from the provider fragment's store, with the extras and the
                // scope taken from the LoginFragment owner.
                val fragmentFromViewPager = (ownerSource as LoginViewModelProvider).fragment
                val viewModelStore = fragmentFromViewPager.viewModelStore
                val owner = owner as LoginFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(LoginViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            else -> {
                // The catch-all branch still casts, so it is valid only for the learning search
                // screen.
                val fragmentFromViewPager = (ownerSource as SwitchSupplier).value
                // Any selector from 1 or below -1 up to values above 28 ends here. For example,
                // selector 29 needs a SwitchSupplier whose value is a LearningSearchFragment.
                val viewModelStore = (fragmentFromViewPager as LearningSearchFragment).viewModelStore
                val owner = owner as LearningSearchFragment
                val extras = owner.defaultViewModelCreationExtras
                val scope = g0_2.a(owner)
                // LearningSearchViewModel is produced only in this branch, so it is reached only
                // by selector 1 or by a selector outside 0 to 28.
                return com.google.android.gms.internal.mlkit_vision_common.k_2.b(LearningSearchViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
        }
    }
}
