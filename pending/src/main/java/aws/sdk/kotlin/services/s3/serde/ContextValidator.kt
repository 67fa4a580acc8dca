package aws.sdk.kotlin.services.s3.serde

import E3.f_2
import E3.g_2
import E3.h
import E3.i_2
import java.util.logging.Level
import java.util.logging.Logger

object ContextValidator {
    fun validateFirstContext(context: i_2) {
    }

    fun validateSecondContext(context: i_2) {
    }

    fun validateThirdContext(context: i_2) {
    }

    fun validateFourthContext(context: f_2) {
    }

    fun validateFifthContext(context: f_2) {
    }

    fun validateSixthContext(context: g_2) {
    }

    fun validateSeventhContext(context: f_2) {
    }

    fun validateEighthContext(context: g_2) {
    }

    fun validateNinthContext(context: h) {
    }

    fun validateTenthContext(context: h) {
    }

    fun validateEleventhContext(context: f_2) {
    }

    fun validateTwelfthContext(context: f_2) {
    }

    /**
     * Formats template strings (using '%s' placeholders) and their arguments into a more readable
     * format. This method is a copy of com.google.common.base.Strings.lenientFormat().
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val usedArgs = args as Array<Any?>

        // Each argument is turned into its lenient string first, so an argument whose toString
        // throws shows up as text instead of failing the format.
        for (pos in usedArgs.indices) {
            usedArgs[pos] = usedArgs[pos].lenientToString()
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * usedArgs.size)
        var templateStart = 0
        var i = 0
        // Example: ("%s + %s", 1, 2, 3) gives "1 + 2 [3]", and ("%s and %s", 1) gives "1 and %s".
        while (i < args.size) {
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            // Skip the two characters of "%s".
            templateStart = placeholderStart + 2
        }
        // Append the remaining template, including any placeholders left unfilled.
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < usedArgs.size) {
            builder.append(" [")
            builder.append(usedArgs[i++])
            while (i < usedArgs.size) {
                builder.append(", ")
                builder.append(usedArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /** Returns the same value as [Any.toString] unless the argument is `null` or its `toString()` throws. */
    private fun Any?.lenientToString(): Any {
        return when {
            this == null -> "null"
            else -> try {
                // A throwing toString is logged as a warning and replaced by a marker holding the
                // class name, identity hash and exception type. Only Exception is caught, so an
                // Error still propagates.
                toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = this::class.java.name + "@" + Integer.toHexString(System.identityHashCode(this))
                val logger: Logger = Logger.getLogger("com.google.common.base.Strings")
                logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e::class.java.name}>"
            }
        }
    }
}
