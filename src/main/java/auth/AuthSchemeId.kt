package auth

public class AuthSchemeId(public val `value`: String) {
    public override fun toString(): String = format(value)

    /**
     * Equality rests on value alone, matching hashCode, so equal strings give interchangeable ids.
     */
    public override fun equals(other: Any?): Boolean = other is AuthSchemeId && other.value == value

    public override fun hashCode(): Int = value.hashCode()

    public companion object {
        /** Formats a scheme id the same way [AuthSchemeId.toString] does. */
        @JvmStatic
        public fun format(id: String): String = "AuthSchemeId(id=$id)"
    }
}
