// Stand-in for the ID-verification SDK (com.garsavex), which no registry serves: only the launch
// call the app makes. It starts StandInVerificationActivity, which takes the document's name and date
// of birth as typed text and sends them to the session URL; the back end decides the session.
package com.garsavex

import android.app.Activity
import android.content.Intent

object Sdk {
    /** The intent that starts a verification session at [sessionUrl]; start it for its result. */
    @JvmStatic
    fun createLaunchIntent(activity: Activity, sessionUrl: String, configuration: Configuration): Intent =
        Intent(activity, StandInVerificationActivity::class.java)
            .putExtra(StandInVerificationActivity.EXTRA_SESSION_URL, sessionUrl)
}

/** Stand-in for the SDK's launch configuration; it carries the branding and nothing else. */
class Configuration(val branding: Branding)

/** Stand-in for the SDK's branding: the SDK's default look (the stand-in draws nothing). */
class Branding
