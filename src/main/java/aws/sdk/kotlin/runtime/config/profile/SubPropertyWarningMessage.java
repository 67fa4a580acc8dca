package aws.sdk.kotlin.runtime.config.profile;

import kotlin.jvm.functions.Function0;

/**
 * Same shape as PropertyWarningMessage, but keyed on a sub-property. kind equal to 0 picks the
 * ignored-invalid text; any other value picks the overwrite text.
 */
public final class SubPropertyWarningMessage implements Function0 {
    public final int kind;
    public final FileLine source;
    public final Token.SubProperty subProperty;

    public SubPropertyWarningMessage(FileLine source, Token.SubProperty subProperty, int kind) {
        this.kind = kind;
        this.source = source;
        this.subProperty = subProperty;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: a sub-property whose key is "y" yields Ignoring invalid sub-property 'y'.
                StringBuilder sb = new StringBuilder("Ignoring invalid sub-property '");
                sb.append(this.subProperty.getKey());
                sb.append('\'');
                return TextKt.contextMessage(sb.toString(), this.source.getLineNumber());
            default:
                StringBuilder sb2 = new StringBuilder("Overwriting previously-defined property '");
                sb2.append(this.subProperty.getKey());
                sb2.append('\'');
                return TextKt.contextMessage(sb2.toString(), this.source.getLineNumber());
        }
    }
}
