/*
 * Builds GraphQL operation strings for caregiver invitations and relationships; callers send the
 * declared variables alongside them.
 */
package com.misano.library.datasource.caregivers

object CaregiverMutationFactory {

    /**
     * Needs a CaregiverRelationshipType as $type; the result includes the invitation's secretToken
     * and link.
     */
    fun generateCaregiverInvite(): String {
        return "mutation generateCaregiverInvitation(\$type: CaregiverRelationshipType!) { " +
                "generateCaregiverInvitation(type: \$type) { id userId createdAt expiresAt updatedAt secretToken " +
                "relationshipType redemptionLimit link }}"
    }

    /**
     * Takes an invitation token as $token and returns the resulting relationship.
     */
    fun acceptCaregiverInvite(): String {
        return "mutation acceptCaregiverInvitation(\$token: String!) { " +
                "acceptCaregiverInvitation(token: \$token) { id createdAt updatedAt archivedAt userId " +
                "patientUserId invitationId }}"
    }

    /**
     * Lists the relationships of the patient passed as $userId, with caregiver and patient contact
     * fields.
     */
    fun getCaregiverRelationships(): String {
        return "query listCaregiverRelationshipsByPatient(\$userId: ID!) { " +
                "listCaregiverRelationshipsByPatient(userId: \$userId) { id createdAt updatedAt archivedAt userId patientUserId " +
                "invitationId caregiver { id email name phoneNumber } patient { id email name phoneNumber } invitationId invitationId invitationId }}"
    }

    /**
     * Revokes by relationship id and selects only that id back.
     */
    fun removeCaregiver(): String {
        return "mutation revokeCaregiverRelationship(\$id: String!) { " +
                "revokeCaregiverRelationship(id: \$id) { id }}"
    }
}
