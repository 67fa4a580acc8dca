/*
 * Maps a numeric index to an animation asset name. Index 0 and 1 give the two bookmark JSON files,
 * and any other index gives an empty name. SettingsToggleContent supplies ON_DARK in dark mode and
 * ON otherwise.
 */
package app.symptoms;

public final class BookmarkAnimation implements AuraState {

    public static final BookmarkAnimation ON_DARK = new BookmarkAnimation(0);
    public static final BookmarkAnimation ON = new BookmarkAnimation(1);
    public static final BookmarkAnimation EMPTY = new BookmarkAnimation(2);
    public final int index;

  public BookmarkAnimation(int index) {
    this.index = index;
  }

  @Override
  public String getAssetName() {
    // EMPTY's index 2 reaches the default case, as does any other value passed to the public
    // constructor.
    switch (this.index) {
      case 0: return "epsy_bookmark_jelly_on_dark.json";
      case 1: return "epsy_bookmark_jelly_on.json";
      default: return "";
    }
  }
}
