/*
 * Maps an integer id, fixed at construction, to a value that is produced only when invoke is
 * called. Most ids give fixed log message strings about clock skew, credential loading, IMDS
 * tokens, checksums, cancellation and operation lifecycle. A few give other values: a new d_2
 * object, a new map, a platform check result or the file separator. Each call recomputes its
 * value, and ids outside 0 to 28 yield Kotlin's Unit.
 */
package app.dispatch;

import aws.sdk.kotlin.runtime.auth.credentials.F_2;
import aws.sdk.kotlin.runtime.auth.credentials.k_2;
import aws.sdk.kotlin.runtime.config.imds.d_2;
import aws.smithy.kotlin.runtime.collections.AttributeKey;
import aws.smithy.kotlin.runtime.http.engine.okhttp.w;

import imds.ImdsClientConfig;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public final class MessageSupplier
        implements functions.Action
{
    public final int messageId;

    /**
     * The id selects the branch taken in invoke, and it is final, so one instance always yields
     * the same kind of value.
     */
    public MessageSupplier(final int messageId)
    {
        this.messageId = messageId;
    }

    @Override
    public final Object invoke()
    {
        // The return type is Object because branches return strings, a Boolean, a map, a d_2
        // instance or Unit, so callers must know which id they built before they cast the result.
        switch (this.messageId)
        {
            case 0:
                // reading the static field makes sure its owning class is initialized
                final AtomicReferenceFieldUpdater updater = CreateAccountFailure.fieldUpdater;
                return "Error while parsing \"Date\" header from service response";
            case 1:
                // This is the same static read as in case 0, made before its own message is
                // returned.
                final AtomicReferenceFieldUpdater updater2 = CreateAccountFailure.fieldUpdater;
                return "service did not return \"Date\" header, skipping skew calculation";
            case 2:
                return "retrieving container credentials";
            case 3:
                return "failed to obtain credentials from container metadata service";
            case 4:
                // The three k_2 fields are joined with slashes, so values A, B and C would give
                // "A/B/C" at the end of the message.
                String s = k_2.a + '/' + k_2.b + '/' + k_2.c;
                return "Attempting to load credentials from env vars " + s;
            case 5:
                return "Received 404 from IMDS when loading profile information. Hint: This instance may not have an IAM role associated.";
            case 6:
                return "Attempting credential expiration extension due to a credential service availability issue. A refresh of these credentials will be attempted again in 15 minutes.";
            case 7:
                return "Attempting to load token from file using legacy format";
            case 8:
                return "token refresh failed";
            case 9:
                return "retrieving assumed credentials";
            case 10:
                return "sts refused to grant assumed role credentials";
            case 11:
                return "retrieving assumed credentials via web identity";
            case 12:
                return "sts refused to grant assumed role credentials from web identity";
            case 13:
                // This is built like case 4 but from F_2's fields, and the StringBuilder is
                // appended straight into the message through its string form.
                StringBuilder sb = new StringBuilder();
                sb.append(F_2.a);
                sb.append('/');
                sb.append(F_2.b);
                sb.append('/');
                sb.append(F_2.c);
                return "Attempting to load credentials from system properties " + sb;
            case 14:
                return "refreshing IMDS token";
            case 15:
                // Unlike the message cases, this creates a new object on every call, so two calls
                // never share an instance.
                return new d_2(new ImdsClientConfig());
            case 16:
                return "cancelling in-flight call";
            case 17:
                // Reading the static field forces class w to initialize, as in case 0, before the
                // message is returned.
                final int engineValue = w.f;
                return "request cancelled";
            case 18:
                return "no checksum algorithm specified, skipping flexible checksums processing";
            case 19:
                return "User supplied a checksum, skipping asynchronous calculation";
            case 20:
                return "Calculating checksum asynchronously";
            case 21:
                // This static read likewise forces initialization of its owning class before the
                // message is returned.
                final AttributeKey attributeKey = aws.smithy.kotlin.runtime.http.interceptors.g_2.c;
                return "User requested checksum validation, but the response headers did not contain any valid checksums";
            case 22:
                return "request failed with non-retryable error";
            case 23:
                return "operation started";
            case 24:
                return "operation completed successfully";
            case 25:
                return "operation failed";
            case 26:
                // A fresh, empty map that keeps insertion order is created on each call.
                return new LinkedHashMap();
            case 27:
                // true when running on Android
                boolean booleanValue = false;
                try
                {
                    // Class.forName throws ClassNotFoundException when the class is absent, and
                    // the empty catch then leaves the flag false; the result is returned boxed as
                    // a Boolean.
                    Class.forName("android.os.Build");
                    booleanValue = true;
                }
                catch (ClassNotFoundException ex) {}
                return booleanValue;
            case 28:
                // This is the platform path separator, for example "/" on Unix-like systems.
                return File.separator;
            default:
                // Any other id, including a negative one, returns the Unit singleton instead of
                // throwing.
                return Unit.INSTANCE;
        }
    }
}
