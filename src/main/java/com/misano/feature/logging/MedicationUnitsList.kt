/*
 * Exposes every MedicationUnit entry, in declaration order, as one immutable list built once.
 */
package com.misano.feature.logging

import com.misano.library.datasource.medication.MedicationUnit

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

val medicationUnitsList: PersistentList<MedicationUnit> = MedicationUnit.entries.toList().toPersistentList()
