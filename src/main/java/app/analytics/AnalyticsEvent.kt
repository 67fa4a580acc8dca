/*
 * Holds one analytics event: a type name plus four optional property maps, compared, hashed and
 * printed by all five fields.
 */
package app.analytics

class AnalyticsEvent(
    val eventType: String,
    val eventProperties: LinkedHashMap<*, *>?,
    val userProperties: LinkedHashMap<*, *>?,
    val groups: LinkedHashMap<*, *>?,
    val groupProperties: LinkedHashMap<*, *>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        // Map equality compares entries, not insertion order, so two maps filled in different
        // orders still match.
        if (eventType != other.eventType) return false
        if (eventProperties != other.eventProperties) return false
        if (userProperties != other.userProperties) return false
        if (groups != other.groups) return false
        if (groupProperties != other.groupProperties) return false
        return true
    }

    /**
     * Combines the five fields by multiplying by 31 at each step, with a null map counted as 0, so
     * events that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + (eventProperties?.hashCode() ?: 0)
        result = 31 * result + (userProperties?.hashCode() ?: 0)
        result = 31 * result + (groups?.hashCode() ?: 0)
        result = 31 * result + (groupProperties?.hashCode() ?: 0)
        return result
    }

    /**
     * The text starts with Event rather than the class name.
     */
    override fun toString(): String {
        return "Event(eventType=" + eventType + ", eventProperties=" + eventProperties +
            ", userProperties=" + userProperties + ", groups=" + groups +
            ", groupProperties=" + groupProperties + ")"
    }
}
