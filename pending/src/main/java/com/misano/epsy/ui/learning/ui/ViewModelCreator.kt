/*
 * Maps an integer kind to one of twenty-eight deferred actions, run each time invoke is called on
 * a ViewModelCreator. Kind 0 hands a Topic to a callback. Kinds 1 to 25, and every kind below 0 or
 * above 26, pass a view model class, a ViewModelStore, creation extras and the value of g0_2.a on
 * the host fragment to k_2.b. Kind 26 instead calls get for TimelineView on the value of g0_2.a.
 * The fragment field holds the host fragment (or the callback for kind 0), and holder holds the
 * object the store is read from (or the Topic); nothing is cached, so every call repeats the
 * lookup.
 */
package com.misano.epsy.ui.learning.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.SwitchSupplier
import com.misano.epsy.ui.profile.appointments.FragmentDependencyProvider
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsFragment
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsViewModel
import com.misano.epsy.ui.profile.healthconnect.HealthConnectSetupFragment
import com.misano.epsy.ui.profile.medicaldevice.AddMedicalDeviceViewModel
import com.misano.epsy.ui.profile.medicaldevice.DeviceCardLazyProvider
import com.misano.epsy.ui.profile.medicaldevice.ProfileFragmentActivityProvider
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesActivityProvider
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesViewModel
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceCardFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceModelFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileDeviceSerialNumberFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileHealthcareContactFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileImplantDateFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileIsDeviceReimplantedFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileLeadInformationFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDeviceSetupFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileOtherTypeFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileReimplantDateFragment
import com.misano.epsy.ui.profile.medicaldevice.ProfileSelectDeviceTypeFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizureDetailFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizureDiagnosisPastMedicationFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizureDiagnosisSeizureFrequencyFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizureDiagnosisTimeFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresFragment
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresFragmentFactory
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresViewModel
import com.misano.epsy.ui.profile.seizure.ProfileSeizureFragmentFactory
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.feature.logging.aura.AuraLoggingFragment
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.journal.JournalDependencyProvider
import com.misano.feature.logging.journal.JournalLoggingFragment
import com.misano.feature.logging.journal.JournalLoggingViewModel
import com.misano.feature.logging.sideeffect.SideEffectLoggingFragment
import com.misano.feature.logging.sideeffect.SideEffectLoggingHolder
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.singlemeddose.SingleMedDoseDependencies
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingFragment
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.feature.timeline.TimelineFragment
import com.misano.feature.timeline.TimelineFunction0
import com.misano.feature.timeline.TimelineProvider
import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.TimelineViewModel
import com.misano.library.datasource.learning.models.Topic
import com.google.android.gms.internal.mlkit_vision_common.k_2
import com.google.android.gms.internal.mlkit_vision_face.g0_2

/**
 * Deferred provider selected by [kind]: forwards a [Topic] to its callback, or resolves the
 * view model (or timeline dependency) for the fragment held in [fragment].
 */
class ViewModelCreator(
  @JvmField val kind: Int,
  @JvmField val fragment: Any?,
  @JvmField val holder: Any?,
) : () -> Any? {
  /**
   * Selects the branch by kind and returns its value: Unit for kind 0, otherwise whatever k_2.b or
   * get returns. The constructor accepts any values, and each branch casts fragment and holder
   * only when it runs, so a null or wrongly typed value for the chosen kind throws at call time
   * rather than when the object is built.
   */
  override fun invoke(): Any? =
    when (kind) {
        // Kind 0 needs fragment to be a one-argument function and holder to be a Topic; its result
        // is the callback's side effect, not an object.
        0 -> {
          // At run time the cast checks only that fragment is a one-argument function, because the
          // Topic parameter type is erased; a function expecting some other type fails only when
          // it is invoked below.
          @Suppress("UNCHECKED_CAST")
          val onTopicSelected = fragment as (Topic) -> Unit
          val topic: Topic = holder as Topic
          onTopicSelected.invoke(topic)
          // Unit is returned explicitly so this branch, like the others, yields a value for the
          // Any? result.
          Unit
        }

        // Kind 1: the holder is invoked to obtain the owner whose ViewModelStore is used, while
        // the creation extras and the g0_2.a value come from the appointments fragment held in
        // fragment.
        1 -> {
          val viewModelStore =
            ((holder as FragmentDependencyProvider).invoke() as ViewModelStoreOwner).viewModelStore
          val host = fragment as ProfileAppointmentsFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          // The g0_2.a value goes to k_2.b as its sixth argument; the third, fifth and seventh
          // arguments are null here and in every other k_2.b call in this method.
          val scope = g0_2.a(host)
          k_2.b(
            ProfileAppointmentsViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 2: holder.value must already be a HealthConnectSetupFragment, whose store is used,
        // and the extras come from fragment; nothing here checks that the two refer to the same
        // instance.
        2 -> {
          val viewModelStore =
            ((holder as SwitchSupplier).value as HealthConnectSetupFragment).viewModelStore
          val host = fragment as HealthConnectSetupFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            HealthConnectSetupViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 3 to 11 and 13 to 15 take both the store and the creation extras from the hosting
        // activity, so each of these fragments passes its activity's store with
        // AddMedicalDeviceViewModel; only the g0_2.a value comes from the fragment itself.
        3 -> {
          // requireActivity throws IllegalStateException when the provider's fragment is not
          // attached to an activity, so invoke for this kind, and for the other activity-store
          // kinds, must run only while that fragment is attached.
          val activity = (holder as DeviceCardLazyProvider).fragment.requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileDeviceCardFragment
          // The extras are read from the activity rather than from the host fragment, to match the
          // activity store used above.
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 4 to 8 unwrap holder.value and cast it to the same fragment type as fragment
        // before reaching its activity.
        4 -> {
          val activity =
            ((holder as SwitchSupplier).value as ProfileDeviceModelFragment).requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileDeviceModelFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 5 repeats kind 4 for the serial number fragment; a holder wrapping any other
        // fragment type fails the cast.
        5 -> {
          val activity =
            ((holder as SwitchSupplier).value as ProfileDeviceSerialNumberFragment).requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileDeviceSerialNumberFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 6 repeats the same pattern for the healthcare contact fragment.
        6 -> {
          val activity =
            ((holder as SwitchSupplier).value as ProfileHealthcareContactFragment).requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileHealthcareContactFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 7 repeats it for the implant date fragment.
        7 -> {
          val activity =
            ((holder as SwitchSupplier).value as ProfileImplantDateFragment).requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileImplantDateFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 8 repeats it for the reimplanted question fragment.
        8 -> {
          val activity =
            ((holder as SwitchSupplier).value as ProfileIsDeviceReimplantedFragment).requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileIsDeviceReimplantedFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 9, 10, 13, 14 and 15 reach the fragment through
        // ProfileFragmentActivityProvider.target instead of SwitchSupplier.value, then use its
        // activity exactly as kinds 4 to 8 do.
        9 -> {
          val activity =
            ((holder as ProfileFragmentActivityProvider).target as ProfileLeadInformationFragment)
              .requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileLeadInformationFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 10 is the same as kind 9 for the medical device setup fragment.
        10 -> {
          val activity =
            ((holder as ProfileFragmentActivityProvider).target as ProfileMedicalDeviceSetupFragment)
              .requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileMedicalDeviceSetupFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 11 takes the same holder type as kind 12 but uses the activity store, so the
        // medical devices list passes the activity's store with AddMedicalDeviceViewModel, as
        // kinds 3 to 10 do.
        11 -> {
          val activity = (holder as ProfileMedicalDevicesActivityProvider).fragment.requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileMedicalDevicesFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 12 differs from kind 11 in where the store lives: it uses the provider fragment's
        // own store and the host's extras, paired with ProfileMedicalDevicesViewModel.
        12 -> {
          val viewModelStore = (holder as ProfileMedicalDevicesActivityProvider).fragment.viewModelStore
          val host = fragment as ProfileMedicalDevicesFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileMedicalDevicesViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 13 follows kind 9 for the other-type fragment.
        13 -> {
          val activity =
            ((holder as ProfileFragmentActivityProvider).target as ProfileOtherTypeFragment)
              .requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileOtherTypeFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 14 follows kind 9 for the reimplant date fragment.
        14 -> {
          val activity =
            ((holder as ProfileFragmentActivityProvider).target as ProfileReimplantDateFragment)
              .requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileReimplantDateFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 15 follows kind 9 for the device type selection fragment.
        15 -> {
          val activity =
            ((holder as ProfileFragmentActivityProvider).target as ProfileSelectDeviceTypeFragment)
              .requireActivity()
          val viewModelStore = activity.viewModelStore
          val host = fragment as ProfileSelectDeviceTypeFragment
          val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AddMedicalDeviceViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 16 to 25 and the else branch go back to fragment-owned stores: the store comes
        // from a fragment held by the holder, and the extras and the g0_2.a value come from
        // fragment.
        16 -> {
          val viewModelStore =
            ((holder as ProfileSeizureFragmentFactory).host as ProfileSeizureDetailFragment)
              .viewModelStore
          val host = fragment as ProfileSeizureDetailFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileSeizuresViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 17, 18, 19 and 20 all pass ProfileViewModel, each with the store of the fragment
        // its holder reaches rather than an activity store.
        17 -> {
          val viewModelStore =
            ((holder as ProfileSeizureFragmentFactory).host
              as ProfileSeizureDiagnosisPastMedicationFragment).viewModelStore
          val host = fragment as ProfileSeizureDiagnosisPastMedicationFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 18 repeats kind 17 for the seizure frequency fragment; the holder's host must be
        // that same fragment type.
        18 -> {
          val viewModelStore =
            ((holder as ProfileSeizureFragmentFactory).host
              as ProfileSeizureDiagnosisSeizureFrequencyFragment).viewModelStore
          val host = fragment as ProfileSeizureDiagnosisSeizureFrequencyFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 19 repeats kind 17 for the diagnosis time fragment.
        19 -> {
          val viewModelStore =
            ((holder as ProfileSeizureFragmentFactory).host as ProfileSeizureDiagnosisTimeFragment)
              .viewModelStore
          val host = fragment as ProfileSeizureDiagnosisTimeFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kinds 20 and 21 read the store from the same ProfileSeizuresFragmentFactory holder type
        // and differ only in the class passed: ProfileViewModel here, ProfileSeizuresViewModel in
        // kind 21.
        20 -> {
          val viewModelStore = (holder as ProfileSeizuresFragmentFactory).fragment.viewModelStore
          val host = fragment as ProfileSeizuresFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 21 passes ProfileSeizuresViewModel, the same class as kind 16, but with the store
        // the factory holder reaches.
        21 -> {
          val viewModelStore = (holder as ProfileSeizuresFragmentFactory).fragment.viewModelStore
          val host = fragment as ProfileSeizuresFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            ProfileSeizuresViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // The holder type is the aura package's FragmentDependencyProvider, written fully
        // qualified because the imported FragmentDependencyProvider belongs to the appointments
        // package and is a different type.
        22 -> {
          val viewModelStore =
            (holder as com.misano.feature.logging.aura.FragmentDependencyProvider)
              .fragment.viewModelStore
          val host = fragment as AuraLoggingFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            AuraLoggingViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 23 follows the same fragment-store pattern with JournalDependencyProvider and
        // JournalLoggingViewModel.
        23 -> {
          val viewModelStore = (holder as JournalDependencyProvider).fragment.viewModelStore
          val host = fragment as JournalLoggingFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            JournalLoggingViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 24 does the same with SideEffectLoggingHolder and SideEffectLoggingViewModel.
        24 -> {
          val viewModelStore = (holder as SideEffectLoggingHolder).fragment.viewModelStore
          val host = fragment as SideEffectLoggingFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            SideEffectLoggingViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 25 does the same with SingleMedDoseDependencies and SingleMedDoseLoggingViewModel.
        25 -> {
          val viewModelStore = (holder as SingleMedDoseDependencies).fragment.viewModelStore
          val host = fragment as SingleMedDoseLoggingFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            SingleMedDoseLoggingViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }

        // Kind 26 does not call k_2.b: it calls get on the g0_2.a value with TimelineView's class,
        // a null second argument and holder cast to TimelineFunction0, and returns that call's
        // result.
        26 -> {
          g0_2.a(fragment as TimelineFragment).get(
            TimelineView::class,
            null,
            holder as TimelineFunction0,
          )
        }

        else -> {
          // Any kind not matched above, including negative values and anything from 27 up, lands
          // here, and it needs holder to be a TimelineProvider and fragment a TimelineFragment.
          val viewModelStore = (holder as TimelineProvider).fragment.viewModelStore
          val host = fragment as TimelineFragment
          val defaultViewModelCreationExtras = host.defaultViewModelCreationExtras
          val scope = g0_2.a(host)
          k_2.b(
            TimelineViewModel::class,
            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null,
          )
        }
      }
}
