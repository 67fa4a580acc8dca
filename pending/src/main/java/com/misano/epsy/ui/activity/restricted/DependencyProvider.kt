package com.misano.epsy.ui.activity.restricted

import callbacks.Producer
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverContextHolder
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedRemindersListener
import com.google.android.gms.internal.mlkit_vision_common.k_2
import org.koin.android.ext.android.getKoinScope
import maincomponents.MainActivityComponent
import mainservices.MainActivityService
import mainviewmodels.MainActivitySharedViewModel
import scaffold.BadgeStateHolder

// Resolves one of MainActivity's dependencies or view models, chosen by selector.
class DependencyProvider(
    val activity: MainActivity,
    val selector: Int,
) : Producer<Any> {
    /**
     * Selectors 0 to 9 resolve directly from activity.getKoinScope(). Selectors 10 and 11, and every
     * other value, go through k_2.b with the activity's view model store. Callers depend on these
     * numbers, so renumbering changes what each caller receives.
     */
    override fun invoke(): Any = when (selector) {
        0 -> activity.getKoinScope().get(ShouldResumeRemediationUseCase::class, null, null)
        1 -> activity.getKoinScope().get(MedRemindersListener::class, null, null)
        2 -> activity.getKoinScope().get(CaregiverContextHolder::class, null, null)
        3 -> activity.getKoinScope().get(AuthTokenStore::class, null, null)
        4 -> activity.getKoinScope().get(UserRepository::class, null, null)
        5 -> activity.getKoinScope().get(CaregiverAccessChecker::class, null, null)
        6 -> activity.getKoinScope().get(RestrictedMainViewModel::class, null, null)
        7 -> activity.getKoinScope().get(BadgeStateHolder::class, null, null)
        8 -> activity.getKoinScope().get(MainActivityService::class, null, null)
        9 -> activity.getKoinScope().get(MainActivityComponent::class, null, null)
        // The three view model branches differ only in the class passed. Each reads the store and
        // default creation extras from this activity at call time.
        10 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            k_2.b(CaregiversViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
        }
        11 -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            k_2.b(MainActivitySharedViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
        }
        else -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            k_2.b(RemediationRequirementViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
        }
    }
}
