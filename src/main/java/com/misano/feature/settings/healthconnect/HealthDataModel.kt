/*
 * Builds the matching parts of a GraphQL-style mutation from a data type and mutation name:
 * variable declaration, mutation call and variables entry.
 */
package com.misano.feature.settings.healthconnect

data class HealthDataModel(
    val dataType: String,
    val mutationName: String
) {

    fun formatInputType(): String {
        val uppercase = dataType.uppercase()
        // For "HealthDataListInput" this gives "$HEALTHDATALISTINPUT: HealthDataListInput".
        return "\$$uppercase: $dataType"
    }

    fun formatValue(): String {
        val uppercase = dataType.uppercase()
        return "$mutationName(input: \$$uppercase)"
    }

    fun recordOf(values: List<HealthModel>): Pair<String, Map<String, List<HealthModel>>> =
        dataType.uppercase() to mapOf("records" to values)
}
