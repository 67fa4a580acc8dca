package aws.sdk.kotlin.runtime.config.profile;

import kotlin.jvm.functions.Function0;

/**
 * Same shape as c_2, but keyed on a sub-property. c equal to 0 picks the ignored-invalid text; any
 * other value picks the overwrite text.
 */
public final class e_2 implements Function0 {
    public final int c;
    public final FileLine d;
    public final Token.SubProperty e;

    public e_2(FileLine source, Token.SubProperty subProperty, int i) {
        this.c = i;
        this.d = source;
        this.e = subProperty;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // Example: a sub-property whose key is "y" yields Ignoring invalid sub-property 'y'.
                StringBuilder sb = new StringBuilder("Ignoring invalid sub-property '");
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
