/*
 * Field trait pairing a fixed query key and value, equal only when both match. hashCode is 31 ×
 * the key hash plus the value hash, which matches equals. toString prints it as
 * QueryLiteral(key=…, value=…).
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.serde.form

import aws.smithy.kotlin.runtime.serde.FieldTrait

class QueryParameter(val key: String, val value: String) : FieldTrait {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryParameter) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "QueryLiteral(key=$key, value=$value)"
    }
}
