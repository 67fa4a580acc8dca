/*
 * Wraps one optional credentials value cast from the builder, with equality, hashing and text form
 * all based on that value alone.
 */
package app.sso.credentials

/**
 * Response holding the role credentials taken from the builder's values.
 */
class RoleCredentialsResponse(builder: org.bouncycastle.jcajce.util.a_2) {
    /**
     * A non-null builder value of another type throws ClassCastException here, at construction.
     */
    val roleCredentials: ApplicationAuthHelper? = builder.d as ApplicationAuthHelper?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as RoleCredentialsResponse
        if (roleCredentials != other.roleCredentials) return false
        return true
    }

    /**
     * A null credentials value hashes to 0.
     */
    override fun hashCode(): Int = roleCredentials?.hashCode() ?: 0

    override fun toString(): String = "GetRoleCredentialsResponse(roleCredentials=$roleCredentials)"
}
