package aws.sdk.kotlin.services.s3.serde;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Preconditions {
    /**
     * Valid element indexes run from 0 to size - 1, so index 3 with size 3 throws
     * IndexOutOfBoundsException.
     */
    public static final void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * A position index may equal size, so index 3 with size 3 passes; only negative or larger
     * values throw.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
    }

    /**
     * Bounds are checked before order, so (-1, -2, 5) throws IndexOutOfBoundsException while (3,
     * 2, 5) throws IllegalArgumentException.
     */
    public static final void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        if (i > i2) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i2);
        }
    }

    /**
     * Overwrites the caller's argument array with string forms. Only "%s" is a placeholder, and
     * unused ones stay literal: ("%s %s", 1) gives "1 %s". Only Exception from toString is caught;
     * an Error still propagates.
     */
    public static String lenientFormat(String str, Object... objArr) {
        // Turn every argument into a string, never letting a failing toString() escape.
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            Object value;
            if (obj == null) {
                value = "null";
            } else {
                try {
                    value = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    value = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = value;
        }
        // Reserves about 16 characters per argument; the builder grows past that when needed.
        StringBuilder sb = new StringBuilder(str.length() + (objArr.length * 16));
        int start = 0;
        int argIndex = 0;
        while (argIndex < objArr.length) {
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(objArr[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < objArr.length) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int i3 = argIndex + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
