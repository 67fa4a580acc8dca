package com.misano.epsy.ui.activity.unrestricted;

import functions.Action;

/**
 * Returns the result of LaunchActivity$getFirebaseDynamicLinkFlow$1.unit() on each call.
 */
public final class DynamicLinkFlowProvider implements Action {

    @Override // functions.Action
    public final Object invoke() {
        return LaunchActivity$getFirebaseDynamicLinkFlow$1.unit();
    }
}
