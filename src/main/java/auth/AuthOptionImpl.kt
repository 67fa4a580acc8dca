/*
 * Pairs a scheme id string with an attributes collection as a value type. Equality and hash code
 * both use the two fields, and toString shows the id through AuthSchemeId.format.
 */
package auth

import aws.smithy.kotlin.runtime.collections.Attributes

public class AuthOptionImpl(public val schemeId: String, public val attributes: Attributes) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthOptionImpl) return false

        if (this.schemeId != other.schemeId) return false
        if (this.attributes != other.attributes) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = schemeId.hashCode()
        // Multiplies by 31 before adding the attributes hash, so the field order affects the
        // result and objects equal under equals get the same hash.
        result = 31 * result + attributes.hashCode()
        return result
    }

    public override fun toString(): String = buildString {
        append("AuthOptionImpl(")
        append("schemeId=${AuthSchemeId.format(this@AuthOptionImpl.schemeId)}, ")
        append("attributes=${this@AuthOptionImpl.attributes}")
        append(")")
    }
}
