// Stand-in for the ID-verification SDK's (com.garsavex) verification screen. The real SDK checks an
// identity document with its own service; this stand-in can't, so it finishes at once and reports
// the session as CANCELED (never DONE): the age gate stays closed.
package com.garsavex

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class StandInVerificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, Intent().putExtra(Result.EXTRA_STATUS, Result.Status.CANCELED.name))
        finish()
    }

    companion object {
        const val EXTRA_SESSION_URL = "com.garsavex.session.url"
    }
}
