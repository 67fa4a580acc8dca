package aws.sdk.kotlin.runtime.config.profile;

import kotlin.jvm.functions.Function0;

/**
 * Deferred message action: the text is built only when invoke runs. kind equal to 0 gives the
 * ignored-invalid message; any other value gives the overwrite message.
 */
public final class PropertyWarningMessage implements Function0 {
    public final int kind;
    public final FileLine source;
    public final Token.Property property;

    public PropertyWarningMessage(FileLine source, Token.Property property, int kind) {
        this.kind = kind;
        this.source = source;
        this.property = property;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: a property whose key is "x" yields Ignoring invalid property 'x'.
                StringBuilder sb = new StringBuilder("Ignoring invalid property '");
                sb.append(this.property.getKey());
                sb.append('\'');
                return TextKt.contextMessage(sb.toString(), this.source.getLineNumber());
            default:
                StringBuilder sb2 = new StringBuilder("Overwriting previously-defined property '");
                sb2.append(this.property.getKey());
                sb2.append('\'');
                return TextKt.contextMessage(sb2.toString(), this.source.getLineNumber());
        }
    }
}
