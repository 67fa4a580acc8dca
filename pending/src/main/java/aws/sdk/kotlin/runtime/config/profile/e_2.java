package aws.sdk.kotlin.runtime.config.profile;

import Va.Action;

/**
 * Same shape as c_2, but keyed on a sub-property. c equal to 0 picks the ignored-invalid text; any
 * other value picks the overwrite text.
 */
public final class e_2 implements Action {
    public final int c;
    public final l_2 d;
    public final q_2 e;

    public e_2(l_2 source, q_2 subProperty, int i) {
        this.c = i;
        this.d = source;
        this.e = subProperty;
    }

    @Override // Va.Action
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // Example: a sub-property whose a is "y" yields Ignoring invalid sub-property 'y'.
                StringBuilder sb = new StringBuilder("Ignoring invalid sub-property '");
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
