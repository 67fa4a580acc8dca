/*
 * Selection callback for one medication unit in a dialog. Each invoke writes FALSE into the shared
 * dialog-visibility state. It then sends a dosage-unit-changed event holding the captured unit
 * through onEvent. classId decides which event type is built.
 */
package com.misano.feature.logging.aura;

import androidx.compose.runtime.MutableState;

import com.misano.feature.logging.singlemeddose.SingleDoseDosageUnitChanged;
import com.misano.library.datasource.medication.MedicationUnit;

import kotlin.Unit;

/**
 * classId 0 sends RescueMedsDosageUnitChanged. Any other value sends SingleDoseDosageUnitChanged. Both wrap
 * the same captured unit.
 */
public final class MedicationUnitSelectAction implements kotlin.jvm.functions.Function0 {
  /**
   * Fixed at construction, so one instance always sends the same event type.
   */
  public final int classId;
  
  public final kotlin.jvm.functions.Function1 $onEvent;
  
  public final MedicationUnit $unit;
  
  /**
   * Shared with the composable that shows the dialog. It is cleared before onEvent runs, so the
   * dialog flag is already false even if the handler throws.
   */
  public final MutableState $showDialog$delegate;
  
  public MedicationUnitSelectAction(kotlin.jvm.functions.Function1 $onEvent, MedicationUnit $unit, MutableState $showDialog$delegate, int classId) {
    this.classId = classId;
    this.$onEvent = $onEvent;
    this.$unit = $unit;
    this.$showDialog$delegate = $showDialog$delegate;
  }
  
  @Override
  public final Object invoke() {
    // Close the unit dialog, then report the chosen unit
    switch (classId) {
      default:
        this.$showDialog$delegate.setValue(Boolean.FALSE);
        this.$onEvent.invoke(new SingleDoseDosageUnitChanged(this.$unit));
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    this.$showDialog$delegate.setValue(Boolean.FALSE);
    kotlin.jvm.functions.Function1 onEvent = this.$onEvent;
    MedicationUnit unit = this.$unit;
    // RescueMedsDosageUnitChanged comes from this package, while the default branch uses the
    // single-dose type from another package.
    RescueMedsDosageUnitChanged dosageUnitChanged = new RescueMedsDosageUnitChanged(unit);
    onEvent.invoke(dosageUnitChanged);
    return Unit.INSTANCE;
  }
}
