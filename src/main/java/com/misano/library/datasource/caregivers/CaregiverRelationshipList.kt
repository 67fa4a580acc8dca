package com.misano.library.datasource.caregivers

import com.amplifyframework.datastore.generated.model.CaregiverRelationship

/**
 * The relationships listed for a patient, as CaregiverRelationshipListTypeToken reads them.
 */
typealias CaregiverRelationshipList = List<CaregiverRelationship>
