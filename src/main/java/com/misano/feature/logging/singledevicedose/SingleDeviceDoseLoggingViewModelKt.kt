/*
 * Declares private string keys for a previous dose event id and an origin zoned date.
 */
package com.misano.feature.logging.singledevicedose

private const val PREVIOUS_SINGLE_DOSE_ID = "singleDeviceDoseEventId"

private const val ORIGIN_ZONED_DATE = "originZonedDate"
