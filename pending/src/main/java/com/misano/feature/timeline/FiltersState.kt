package com.misano.feature.timeline

/**
 * Equal only when show, filtersCount and activeFilters all match.
 */
internal data class FiltersState(
  val show: Boolean,
  val filtersCount: db.h,
  val activeFilters: db.j_2
)
