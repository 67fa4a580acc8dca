/*
 * Builds everything once, at class initialization. It creates one font family from two font
 * resources and ten text styles on that family. It then derives three more styles and packs
 * fifteen into typography. Headline and label styles use u_2.k, body and caption styles use u_2.j.
 * Sizes and line heights all go through V2_2.d. LocalTextStyles is the key SettingsToggleContent
 * fills with a TextStyleSet of the ten base styles.
 */
package app.symptoms;

import androidx.compose.material3.J3_2;
import androidx.compose.runtime.S0;
import androidx.compose.ui.text.L_2;

import com.misano.epsy.ui.learning.ui.CompositionLocalDefaults;
import com.google.android.gms.internal.mlkit_vision_common.V2_2;

public abstract class TextStyles {

  public static final S0 LocalTextStyles;
  public static final androidx.compose.ui.text.font.n_2 fontFamily;
  public static final L_2 headlineLarge;
  public static final L_2 headlineMedium;
  public static final L_2 headlineSmall;
  public static final L_2 bodyLarge;
  public static final L_2 labelLarge;
  public static final L_2 bodyMedium;
  public static final L_2 labelMedium;
  public static final L_2 bodySmall;
  public static final L_2 caption;
  public static final L_2 captionSmall;
  public static final J3_2 typography;

  static {
    LocalTextStyles = new S0(new CompositionLocalDefaults(23));

    // two font resources: one with the default weight, one with the stronger weight
    androidx.compose.ui.text.font.C_2 regularFont = androidx.compose.ui.text.font.B_2.a(2131296256, null, 14);
    androidx.compose.ui.text.font.u_2 strongWeight = androidx.compose.ui.text.font.u_2.k;
    androidx.compose.ui.text.font.i_2[] fonts = {
            regularFont,
            androidx.compose.ui.text.font.B_2.a(2131296257, strongWeight, 12)
    };
    // fontFamily must be assigned before the style fields, since every style below is built with
    // it.
    fontFamily = new androidx.compose.ui.text.font.n_2(kotlin.collections.p_2.a(fonts));

    // The headlines pass 0L as the fifth argument, while the styles from bodyLarge on pass
    // V2_2.b(), and they end with a different int. Size and line-height pairs are 32/40, 24/36 and
    // 18/28.
    headlineLarge = new L_2(0L, V2_2.d(32), strongWeight, fontFamily, 0L, 0, V2_2.d(40), 16646105);
    headlineMedium = new L_2(0L, V2_2.d(24), strongWeight, fontFamily, 0L, 0, V2_2.d(36), 16646105);
    headlineSmall = new L_2(0L, V2_2.d(18), strongWeight, fontFamily, 0L, 0, V2_2.d(28), 16646105);

    androidx.compose.ui.text.font.u_2 plainWeight = androidx.compose.ui.text.font.u_2.j;
    bodyLarge = new L_2(0L, V2_2.d(18), plainWeight, fontFamily, V2_2.b(), 0, V2_2.d(28), 16645977);
    labelLarge = new L_2(0L, V2_2.d(16), strongWeight, fontFamily, V2_2.b(), 0, V2_2.d(24), 16645977);
    bodyMedium = new L_2(0L, V2_2.d(16), plainWeight, fontFamily, V2_2.b(), 0, V2_2.d(24), 16645977);
    labelMedium = new L_2(0L, V2_2.d(14), strongWeight, fontFamily, V2_2.b(), 0, V2_2.d(20), 16645977);
    bodySmall = new L_2(0L, V2_2.d(14), plainWeight, fontFamily, V2_2.b(), 0, V2_2.d(20), 16645977);
    caption = new L_2(0L, V2_2.d(12), plainWeight, fontFamily, V2_2.b(), 0, V2_2.d(16), 16645977);
    captionSmall = new L_2(0L, V2_2.d(10), plainWeight, fontFamily, V2_2.b(), 0, V2_2.d(16), 16645977);

    // These are copies made through L_2.a. labelLargePlain is labelLarge with plainWeight.
    // labelMediumPlain also takes size 12. captionTiny is captionSmall with size 8, with null
    // passed for the weight.
    L_2 labelLargePlain = L_2.a(labelLarge, 0L, 0L, plainWeight, null, 0L, 0, 0L, null, null, 16777211);
    L_2 labelMediumPlain = L_2.a(labelMedium, 0L, V2_2.d(12), plainWeight, null, 0L, 0, 0L, null, null, 16777209);
    L_2 captionTiny = L_2.a(captionSmall, 0L, V2_2.d(8), null, null, 0L, 0, 0L, null, null, 16777213);

    // The three headline styles fill both the first and the second group of three, so a change to
    // one headline reaches two slots.
    typography = new J3_2(
            headlineLarge,
            headlineMedium,
            headlineSmall,
            headlineLarge,
            headlineMedium,
            headlineSmall,
            bodyLarge,
            labelLarge,
            labelLargePlain,
            bodyMedium,
            labelMedium,
            labelMediumPlain,
            caption,
            captionSmall,
            captionTiny
    );
  }
}
