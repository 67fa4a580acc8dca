package com.misano.feature.ageverification.launcher

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.garsavex.Result

/**
 * Starts the ID-verification SDK's session screen for its result and hands that result, mapped to
 * [GarsavexSdkResult], to [callback]. A result without a status counts as canceled.
 */
class GarsavexLauncher {
    var callback: ((GarsavexSdkResult) -> Unit)? = null

    lateinit var launcher: ManagedActivityResultLauncher<Intent, ActivityResult>

    /** Registers [launcher]; call it in the composition before anything is launched. */
    @Composable
    fun RegisterResultListener() {
        launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val sdkResult = when (Result.fromResultIntent(activityResult.data)?.status) {
                Result.Status.CANCELED, null -> GarsavexSdkResult.Canceled
                Result.Status.DONE -> GarsavexSdkResult.Done
                Result.Status.ERROR -> GarsavexSdkResult.Error
            }
            callback?.invoke(sdkResult)
        }
    }
}
