package com.misano.library.datasource.insights;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

public abstract class InsightsSettings {
  public static final Gd.a_2 config;
  
  static {
    // Build the module and let the shared lambda (case 26) fill it in
    TimelineLambdaDispatcher initializer = new TimelineLambdaDispatcher(26);
    // Filled before assignment to config, so class initialization publishes it only when fully
    // configured.
    Gd.a_2 settings = new Gd.a_2(false);
    initializer.invoke(settings);
    config = settings;
  }
}
