/*
 * Lets an activity prompt the user to update the app. A remote config flag chooses between an
 * in-app flexible update and the store listing, and any synchronous failure is logged instead of
 * thrown.
 */
package aws.sdk.kotlin.services.s3.serde

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import timber.log.Timber

fun Activity.requestAppUpdate() {
    runCatching {
        RemoteConfigController.lazyHolder.value.let { remoteConfig ->
            if(remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_INTERNAL_UPDATER)) {
                AppUpdateManagerFactory.create(this).let { manager ->
                    manager.appUpdateInfo.let {
                        // The flexible update flow starts only after the update info request
                        // succeeds, and no listener here handles a failed request.
                        it.addOnSuccessListener { info ->
                            manager.startUpdateFlow(
                                info,
                                this,
                                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                            )
                        }
                    }
                }
            } else {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    // The intent is limited to the store package, so startActivity throws
                    // ActivityNotFoundException when that package is absent, and runCatching logs
                    // the exception below.
                    setPackage("com.android.vending")
                })
            }
        }
    }.onFailure {
        Timber.e(it, "Unable to process update")
    }
}
