/*
 * Holds two unrelated static helpers. lenientFormat fills "%s" placeholders in a template from a
 * varargs array, turning each argument into text first so that a null or a throwing toString()
 * cannot abort the call. rememberLabeledContent builds a LabeledAction from an optional label and
 * an action between the composer's T and p calls, falling back to a value read from the composer
 * when no label is given.
 */
package aws.sdk.kotlin.services.s3.serde;

import callbacks.Action;
import ui.LabeledAction;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtils {
    /**
     * The caller's array is overwritten with the converted strings. lenientFormat("a %s b %s", 1)
     * gives "a 1 b %s", and lenientFormat("a %s", 1, 2) gives "a 1 [2]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        Object name;
        int i = 0;
        while (true) {
            if (i >= objArr.length) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                name = "null";
            } else {
                try {
                    name = obj.toString();
                } catch (Exception e) {
                    // The fallback text is built from the class name, "@" and the hex identity
                    // hash rather than from toString(), which has just thrown.
                    String str2 = androidx.compose.animation.core.f0_2.D(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    name = androidx.compose.runtime.l_2.i("<", str2, " threw ", e.getClass().getName(), ">");
                }
            }
            objArr[i] = name;
            i++;
        }
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int start = 0;
        int i2 = 0;
        while (i2 < objArr.length) {
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(objArr[i2]);
            start = placeholder + 2;
            i2++;
        }
        sb.append(str, start, str.length());
        if (i2 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i3 = i2 + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static final LabeledAction rememberLabeledContent(String str, Action action, androidx.compose.runtime.k_2 composerRef, int i) {
        androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
        composer.T(-242680581);
        // When bit 0 of i is set, the passed str is dropped and the fallback label is used,
        // whatever the caller supplied.
        if ((i & 1) != 0) {
            str = null;
        }
        // An empty label counts as missing, the same as null.
        if (str == null || str.length() == 0) {
            str = String.valueOf(composer.P);
        }
        LabeledAction labeledAction = new LabeledAction(str, action);
        composer.p(false);
        return labeledAction;
    }
}
