/*
 * Empty class; HealthDataType keeps one instance in its Companion field.
 */
package com.misano.feature.insights.insights.core;

public final class HealthDataTypeCompanion {
}
