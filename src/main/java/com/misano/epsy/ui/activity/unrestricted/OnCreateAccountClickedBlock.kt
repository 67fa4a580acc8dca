/*
 * Shows the offline no-action message through the seizure toaster, using the launch activity as
 * context.
 */
package com.misano.epsy.ui.activity.unrestricted

import com.misano.epsy.R
import toast.SeizureToaster

@Suppress("DEPRECATION")
internal fun LaunchActivity.onCreateAccountClickedBlock() {
    SeizureToaster.getInstance().showMessage(this, getString(R.string.offline_no_action))
}
