/*
 * Marker interface with no members; CloseWithSave implements it.
 */
package com.misano.feature.medication.medicationdetail.view;

public interface CloseEvent {
}
