// Stand-in for the ID-verification SDK's (com.garsavex) verification screen. The real SDK reads an
// identity document and sends it to its service; this stand-in asks for the document's name and date
// of birth as typed text and sends them to the session URL (the back-end stand-in decides the session
// from them), then finishes the session DONE. Leaving the screen finishes it CANCELED; a failed send,
// ERROR. It checks nothing itself: the app reads the decision from its back end, as with the real SDK.
package com.garsavex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class StandInVerificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = EditText(this).apply { hint = "Name on the document"; tag = TAG_NAME }
        val birthdate = EditText(this).apply { hint = "Date of birth (yyyy-mm-dd)"; tag = TAG_BIRTHDATE }
        val submit = Button(this).apply { text = "Submit"; tag = TAG_SUBMIT }
        submit.setOnClickListener {
            submit.isEnabled = false
            val document = JSONObject().put("name", name.text.toString()).put("birthdate", birthdate.text.toString())
            val sessionUrl = intent.getStringExtra(EXTRA_SESSION_URL)
            Thread {
                val status = try {
                    val connection = URL(sessionUrl).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(document.toString().toByteArray()) }
                    if (connection.responseCode in 200..299) Result.Status.DONE else Result.Status.ERROR
                } catch (e: Exception) {
                    Result.Status.ERROR
                }
                runOnUiThread {
                    setResult(RESULT_OK, Intent().putExtra(Result.EXTRA_STATUS, status.name))
                    finish()
                }
            }.start()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(birthdate)
            addView(submit)
        })
    }

    companion object {
        const val EXTRA_SESSION_URL = "com.garsavex.session.url"
        const val TAG_NAME = "com.garsavex.document.name"
        const val TAG_BIRTHDATE = "com.garsavex.document.birthdate"
        const val TAG_SUBMIT = "com.garsavex.document.submit"
    }
}
