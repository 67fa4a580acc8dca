package com.misano.feature.profile.personal

// No-op action handler for the preview.
internal object PersonalViewKtPersonalPreview1_1 : (ViewAction) -> Unit {
    /**
     * Discards every action, so taps in the preview change nothing.
     */
    override fun invoke(it: ViewAction) {
    }
}
