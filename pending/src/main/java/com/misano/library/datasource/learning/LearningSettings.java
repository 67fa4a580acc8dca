package com.misano.library.datasource.learning;

public abstract class LearningSettings {
  public static final Gd.a_2 config;
  
  static {
    // Build the module and let the shared lambda (case 1) fill it in
    LearningLambdaDispatcher initializer = new LearningLambdaDispatcher(1);
    // Filled before assignment, so config is never seen half-configured.
    Gd.a_2 settings = new Gd.a_2(false);
    initializer.invoke(settings);
    config = settings;
  }
}
