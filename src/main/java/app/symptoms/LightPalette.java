package app.symptoms;

public final class LightPalette implements ColorPalette {
  public static final LightPalette INSTANCE = new LightPalette();

  @Override
  public long primaryColor() { return primaryValue; }

  @Override
  public long secondaryColor() { return secondaryValue; }

  @Override
  public long backgroundColor() {
    return backgroundValue;
  }

  @Override
  public long surfaceColor() {
    return surfaceValue;
  }

  @Override
  public long outlineColor() { return outlineValue; }

  public static final long backgroundValue = AppPalette.valueAL;
  public static final long primaryValue = AppPalette.valueAK;
  /**
   * secondaryValue and outlineValue copy primaryValue, so all three equal AppPalette.valueAK. Each
   * copy must stay declared after its source.
   */
  public static final long secondaryValue = primaryValue;
  public static final long surfaceValue = AppPalette.valueB;
  public static final long outlineValue = secondaryValue;
}
