/*
 * Builds defaultOptions once when the class loads: a fresh Options(false) is passed to a
 * CaseDispatcher(9) before the field is assigned.
 */
package com.misano.feature.medication;

import config.Options;

import com.misano.feature.insights.insights.core.CaseDispatcher;

public abstract class MedicationDefaults {

  public static final Options defaultOptions;

  static {
    CaseDispatcher caseDispatcher = new CaseDispatcher(9);
    Options options = new Options(false);
    caseDispatcher.invoke(options);
    defaultOptions = options;
  }

}
