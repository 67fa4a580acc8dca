/*
 * Defines two file-private string constants, usable only inside this file.
 */
@file:JvmName("MedicationDetailViewModelKt")

package com.misano.feature.medication.medicationdetail.view

private const val MEDICATION_ID = "medicationId"
private const val MEDICATION_TYPE = "medicationType"
