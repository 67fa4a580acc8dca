/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.misano.feature.ageverification.ui.patientdob;

public interface DateOfBirthUiState {}
