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
   * Each value is read once from ConsentProvidedEvent when this class initializes. Each of the
   * five colors has its own source field.
   */
  public static final long backgroundValue = ConsentProvidedEvent.valueAJ;
  public static final long primaryValue = ConsentProvidedEvent.valueAE;
  public static final long secondaryValue = ConsentProvidedEvent.valueB;
  public static final long surfaceValue = ConsentProvidedEvent.valueAK;
  @Override
  public long outlineColor() { return outlineValue; }
  public static final long outlineValue = ConsentProvidedEvent.valueAD;
}
