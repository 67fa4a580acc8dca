/*
 * Fans each log call out to every tree in Timber.treeArray, calling the same method with the same
 * arguments in array order. An empty array makes every call a no-op. If a tree throws, the trees
 * after it in the array are not called. logAssertion is the exception: it ignores its tag and
 * message and always throws AssertionError. So the base class's logPrepared ends in that throw
 * whenever it has a message or throwable to pass on.
 */
package app.logging

internal class ForwardingTree : app.logging.LogTree() {
    override fun logVerbose(message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            // The spread operator re-expands args, so each tree receives the original arguments as
            // separate varargs rather than one nested array.
            tree.logVerbose(message, *args)
        }
    }

    override fun logWarning(t: kotlin.Throwable?, message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logWarning(t, message, *args)
        }
    }

    override fun logDebug(message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logDebug(message, *args)
        }
    }

    /**
     * Throwable-only variants like this pass just t; a null t is forwarded as is.
     */
    override fun logDebugThrowable(t: kotlin.Throwable?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logDebugThrowable(t)
        }
    }

    override fun logError(t: kotlin.Throwable?, message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logError(t, message, *args)
        }
    }

    override fun logInfo(message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logInfo(message, *args)
        }
    }

    override fun logInfoThrowable(t: kotlin.Throwable?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logInfoThrowable(t)
        }
    }

    override fun logWtf(t: kotlin.Throwable?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logWtf(t, *args)
        }
    }

    override fun logAssertion(tag: kotlin.String?, message: kotlin.String) {
        throw kotlin.AssertionError()
    }

    override fun logWarn(message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logWarn(message, *args)
        }
    }

    override fun logNotice(message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logNotice(message, *args)
        }
    }

    override fun logCritical(t: kotlin.Throwable?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logCritical(t)
        }
    }

    override fun logFatal(t: kotlin.Throwable?, message: kotlin.String?, vararg args: kotlin.Any?) {
        for (tree in timber.log.Timber.treeArray) {
            tree.logFatal(t, message, *args)
        }
    }


}
