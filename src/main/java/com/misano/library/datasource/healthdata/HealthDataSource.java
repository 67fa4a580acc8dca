/*
 * Declares no methods or constants of its own.
 */
package com.misano.library.datasource.healthdata;

public interface HealthDataSource {
}
