/*
 * Maps an integer selector to one object resolved for a MainActivity, so a single Producer type
 * can stand in for many dependencies. Each invoke resolves again rather than caching. Selectors 0
 * to 9 do a plain typed lookup. Selectors from 10 up, and negatives, read the activity's view
 * model store, default creation extras and Koin scope and pass them to k_2.b with a view model
 * class.
 */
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
        // The type argument alone decides which binding is looked up. Adding a branch means
        // picking an unused number, because the else branch already catches every unlisted value.
        0 -> activity.get<ShouldResumeRemediationUseCase>()
        1 -> activity.get<MedRemindersListener>()
        2 -> activity.get<CaregiverContextHolder>()
        3 -> activity.get<AuthTokenStore>()
        4 -> activity.get<UserRepository>()
        5 -> activity.get<CaregiverAccessChecker>()
        // Unlike selectors 10 and above, this lookup passes no viewModelStore, so the result is
        // not obtained through the activity's store on this path.
        6 -> activity.get<RestrictedMainViewModel>()
        7 -> activity.get<BadgeStateHolder>()
        8 -> activity.get<MainActivityService>()
        9 -> activity.get<MainActivityComponent>()
        10 -> {
            // Reading viewModelStore before the activity is attached to its application throws, so
            // these selectors can only be invoked once the activity is created.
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
