/*
 * Five named colors; DarkPalette, LightPalette and FallbackPalette implement it.
 */
package app.symptoms;

public interface ColorPalette {
  public long primaryColor();
  public long secondaryColor();
  public long backgroundColor();
  public long surfaceColor();
  public long outlineColor();
}
