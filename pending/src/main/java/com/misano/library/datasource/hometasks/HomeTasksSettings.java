package com.misano.library.datasource.hometasks;

import com.misano.feature.timeline.day.ui.TimelineLambdaDispatcher;

public abstract class HomeTasksSettings {
  public static final Gd.a_2 config;
  
  static {
    // Build the module and let the shared lambda (case 25) fill it in
    TimelineLambdaDispatcher initializer = new TimelineLambdaDispatcher(25);
    // Built and filled before assignment, so readers of config never see a half-configured
    // instance.
    Gd.a_2 settings = new Gd.a_2(false);
    initializer.invoke(settings);
    config = settings;
  }
}
