package aws.sdk.kotlin.runtime.config.profile;

import Va.Action;

/**
 * Deferred message action: the text is built only when invoke runs. c equal to 0 gives the
 * ignored-invalid message; any other value gives the overwrite message.
 */
public final class c_2 implements Action {
    public final int c;
    public final l_2 d;
    public final o_2 e;

    public c_2(l_2 source, o_2 property, int i) {
        this.c = i;
        this.d = source;
        this.e = property;
    }

    @Override // Va.Action
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // Example: a property whose a is "x" yields Ignoring invalid property 'x'.
                StringBuilder sb = new StringBuilder("Ignoring invalid property '");
                sb.append(this.e.a);
                sb.append('\'');
                return m_2.c(sb.toString(), this.d.a);
            default:
                StringBuilder sb2 = new StringBuilder("Overwriting previously-defined property '");
                sb2.append(this.e.a);
                sb2.append('\'');
                return m_2.c(sb2.toString(), this.d.a);
        }
    }
}
