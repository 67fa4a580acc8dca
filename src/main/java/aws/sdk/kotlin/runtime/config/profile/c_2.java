package aws.sdk.kotlin.runtime.config.profile;

import kotlin.jvm.functions.Function0;

/**
 * Deferred message action: the text is built only when invoke runs. c equal to 0 gives the
 * ignored-invalid message; any other value gives the overwrite message.
 */
public final class c_2 implements Function0 {
    public final int c;
    public final FileLine d;
    public final Token.Property e;

    public c_2(FileLine source, Token.Property property, int i) {
        this.c = i;
        this.d = source;
        this.e = property;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // Example: a property whose key is "x" yields Ignoring invalid property 'x'.
                StringBuilder sb = new StringBuilder("Ignoring invalid property '");
                sb.append(this.e.getKey());
                sb.append('\'');
                return TextKt.contextMessage(sb.toString(), this.d.getLineNumber());
            default:
                StringBuilder sb2 = new StringBuilder("Overwriting previously-defined property '");
                sb2.append(this.e.getKey());
                sb2.append('\'');
                return TextKt.contextMessage(sb2.toString(), this.d.getLineNumber());
        }
    }
}
