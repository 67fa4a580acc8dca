package app.symptoms;

public final class DarkPalette implements ColorPalette {
  public static final DarkPalette INSTANCE = new DarkPalette();

  @Override
  public long primaryColor() { return primaryValue; }

  @Override
  public long secondaryColor() { return secondaryValue; }

  @Override
  public long backgroundColor() { return backgroundValue; }

  @Override
  public long surfaceColor() { return surfaceValue; }

  /**
   * Each value is read once from AppPalette when this class initializes. Each of the
   * five colors has its own source field.
   */
  public static final long backgroundValue = AppPalette.valueAJ;
  public static final long primaryValue = AppPalette.valueAE;
  public static final long secondaryValue = AppPalette.valueB;
  public static final long surfaceValue = AppPalette.valueAK;
  @Override
  public long outlineColor() { return outlineValue; }
  public static final long outlineValue = AppPalette.valueAD;
}
