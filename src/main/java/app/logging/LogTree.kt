package app.logging

import java.io.PrintWriter
import java.io.StringWriter

/** Base class of the log trees; [logPrepared] builds the final message for [logAssertion]. */
internal abstract class LogTree {
    /**
     * Per-thread tag that only the next logPrepared call on the same thread picks up.
     */
    @JvmField
    val explicitTag = ThreadLocal<String>()

    abstract fun logVerbose(
        message: String?,
        vararg args: Any?
    )

    abstract fun logWarning(
        t: Throwable?,
        message: String?,
        vararg args: Any?
    )

    abstract fun logDebug(
        message: String?,
        vararg args: Any?
    )

    abstract fun logDebugThrowable(
        t: Throwable?
    )

    abstract fun logError(
        t: Throwable?,
        message: String?,
        vararg args: Any?
    )

    abstract fun logInfo(
        message: String?,
        vararg args: Any?
    )

    abstract fun logInfoThrowable(
        t: Throwable?
    )

    abstract fun logWtf(
        t: Throwable?,
        vararg args: Any?
    )

    abstract fun logAssertion(
        tag: String?,
        message: String
    )

    /**
     * Formats the message with its arguments, appends the stack trace of [t] if there is one
     * and passes the result together with the pending explicit tag to [logAssertion].
     * The explicit tag is consumed on every call. Nothing is logged when the message is
     * null or empty and [t] is null.
     * @param priority Log level; not used here.
     * @param t Accompanying exception. Null if not needed.
     * @param message Format string, may be empty.
     * @param args Format string arguments.
     */
    fun `logPrepared`(
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        // The tag is read and cleared before any early return, so it never carries over to a later
        // message. This holds even when nothing gets logged.
        val tag: String? = explicitTag.get()
        if (tag != null) {
            explicitTag.remove()
        }

        // A null message is handled the same as an empty one.
        var message: String = message ?: ""
        if (message.isNotEmpty()) {
            // Formatting runs only when there are args. A message with '%' and no args passes
            // through as is. For example, "n=%d" with 3 becomes "n=3".
            if (args.isNotEmpty()) {
                message = String.format(message, *args)
            }
            // The stack trace is appended after formatting, so '%' in the trace is never read as a
            // format code.
            if (t != null) {
                val sw = StringWriter(256)
                // Autoflush is off, so the flush below is needed before reading the writer.
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                val stackTrace = sw.toString()
                message = "$message\n$stackTrace"
            }
        } else if (t != null) {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            message = sw.toString()
        } else {
            return  // Empty message and no exception, nothing to log, just return
        }
        `logAssertion`(tag, message)
    }

    abstract fun logWarn(
        message: String?,
        vararg args: Any?
    )

    abstract fun logNotice(
        message: String?,
        vararg args: Any?
    )

    abstract fun logCritical(
        t: Throwable?
    )

    abstract fun logFatal(
        t: Throwable?,
        message: String?,
        vararg args: Any?
    )
}
