/*
 * Holds argument checks for list-style indexes that throw with the offending values in the
 * message, plus a lenient "%s" formatter that never fails on bad arguments. Element indexes must
 * be below size, position indexes may equal it, and a range is checked for bounds before order.
 */
package aws.sdk.kotlin.services.s3.serde;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Preconditions {
    /**
     * The valid range is 0 to size - 1, so a size of 0 or less rejects every index, and index 5
     * with size 5 throws.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Unlike an element index, index == size passes, as when pointing just past the last element.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are tested first, so (-1, 7, 5) throws IndexOutOfBoundsException. Only in-bounds
     * ranges reach the order test, where (3, 2, 5) throws IllegalArgumentException and the empty
     * range (2, 2, 5) passes.
     */
    public static final void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * The args array is overwritten with the converted strings, so callers see their values
     * replaced.
     */
    public static String lenientFormat(String template, Object... args) {
        // Turn every argument into a string, never letting a failing toString() escape.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Object value;
            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    // The fallback uses the class name and identity hash, avoiding a second call
                    // to toString().
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    value = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = value;
        }
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int start = 0;
        int argIndex = 0;
        // Placeholders are matched left to right, one per argument. Once the arguments run out,
        // any remaining "%s" stays literal, so ("%s-%s", "a") gives "a-%s".
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(template, start, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
