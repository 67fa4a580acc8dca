/*
 * Gathers ten dependencies into one constructor argument: a caregiver access checker, the
 * medication and seizure observing use cases, and seven smaller groups. Each of the seven groups
 * holds its own TimelineEventSource and TimeFormatter references. Nothing here requires those
 * references to be the same objects across groups.
 */
package com.misano.feature.timeline.day.core;

import com.misano.library.datasource.caregivers.CaregiverAccessChecker;

public final class DayViewModelDeps {

  public final CaregiverAccessChecker caregiverAccessChecker;

  public final DayUseCaseDeps dayUseCaseDeps;

  public final DayLoaderDeps dayLoaderDeps;

  public final DayCardDeps dayCardDeps;

  public final ObserveMedicationsUseCase observeMedicationsUseCase;

  public final DayRefreshDeps dayRefreshDeps;

  public final ObserveSeizuresUseCase observeSeizuresUseCase;

  public final DayWidgetDeps dayWidgetDeps;

  public final DayFilterDeps dayFilterDeps;

  public final DayExportDeps dayExportDeps;

  public DayViewModelDeps(
      final CaregiverAccessChecker caregiverAccessChecker,
      final DayUseCaseDeps dayUseCaseDeps,
      final DayLoaderDeps dayLoaderDeps,
      final DayCardDeps dayCardDeps,
      final ObserveMedicationsUseCase observeMedicationsUseCase,
      final DayRefreshDeps dayRefreshDeps,
      final ObserveSeizuresUseCase observeSeizuresUseCase,
      final DayWidgetDeps dayWidgetDeps,
      final DayFilterDeps dayFilterDeps,
      final DayExportDeps dayExportDeps) {
    // Fields are assigned straight from the parameters with no null checks, so a null group shows
    // up only when something first reads it.
    this.caregiverAccessChecker = caregiverAccessChecker;
    this.dayUseCaseDeps = dayUseCaseDeps;
    this.dayLoaderDeps = dayLoaderDeps;
    this.dayCardDeps = dayCardDeps;
    this.observeMedicationsUseCase = observeMedicationsUseCase;
    this.dayRefreshDeps = dayRefreshDeps;
    this.observeSeizuresUseCase = observeSeizuresUseCase;
    this.dayWidgetDeps = dayWidgetDeps;
    this.dayFilterDeps = dayFilterDeps;
    this.dayExportDeps = dayExportDeps;
  }
}
