/*
 * An empty class that HealthDataModule registers and hands out as a singleton.
 */
package com.misano.library.datasource.healthdata;

public final class HealthDataConstants {
}
