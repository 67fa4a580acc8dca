/*
 * Wraps one of three HomeNavigation callbacks as a no-argument function chosen by actionId: 0
 * invokes tasksNavigation.openAddMedicationActivity, 1 calls createNewAppointment with null, and
 * any other value calls openLearn. invoke always returns Unit.INSTANCE.
 */
package com.misano.feature.home.ui;

import kotlin.Unit;

public final class HomeNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final HomeNavigation navigation;

    public HomeNavigationAction(HomeNavigation navigation, int actionId) {
        this.actionId = actionId;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                navigation.tasksNavigation.openAddMedicationActivity.invoke();
                break;
            case 1:
                navigation.createNewAppointment.invoke(null);
                break;
            default:
                navigation.openLearn.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
