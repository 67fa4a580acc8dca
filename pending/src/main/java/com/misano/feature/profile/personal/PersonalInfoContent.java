/*
 * Draws one row of a personal-details card as a Function2 that takes a Composer and an integer
 * change mask. The row field picks which PersonalUiState string (name, email, phoneNumber,
 * dateOfBirth or gender) is passed to PersonalSheets.PersonalSection. Every branch wraps onEdit in
 * a PersonalEventDispatcher with its own integer tag, 2 to 6, and passes it as the click handler.
 * Every branch except row 0 first calls material3 u_2.h with the theme's dividerColor(). details,
 * onEdit and row are fixed at construction, so the same instance can be invoked again and again.
 */
package com.misano.feature.profile.personal;

import androidx.compose.foundation.layout.E0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Instances are invoked with a Composer and a Number, and every branch returns
 * kotlin.Unit.INSTANCE; other argument types fail with ClassCastException at the casts.
 */
public final class PersonalInfoContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch: 0 is name, 1 email, 2 phoneNumber and 3 dateOfBirth; any other value,
     * including negatives and 4 or more, falls to the gender branch.
     */
    public final int row;
    /**
     * Each branch reads exactly one String field from this state per invocation.
     */
    public final PersonalUiState details;
    /**
     * Never called here; it is only handed to a PersonalEventDispatcher together with a per-row
     * integer tag.
     */
    public final kotlin.jvm.functions.Function1 onEdit;

    public PersonalInfoContent(PersonalUiState details, kotlin.jvm.functions.Function1 onEdit, int row) {
        this.row = row;
        this.details = details;
        this.onEdit = onEdit;
    }

    /**
     * o must be the Composer, and o2 any Number whose intValue() is the change mask.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        // Each row shows one personal detail with its own edit action; rows after the first are preceded by a divider.
        switch (this.row) {
            case 0: {
                Composer $this$ProfileCard = (Composer) o;
                // Only the low two bits of $changed matter, and the skip test passes when they
                // equal 2. For example, 6 (binary 110) gives 6 & 3 = 2 and 2 ^ 2 = 0, while 7
                // gives 3 ^ 2 = 1, so the row is drawn. Even when the test passes, the early
                // return happens only if composer.x() is true, after composer.L() is called.
                int $changed = ((Number) o2).intValue();
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((($changed & 3) ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                    if (composer.x()) {
                        composer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                // Each branch passes its own fixed integer to I_2.c to get the title string.
                String title = com.google.android.gms.internal.mlkit_vision_common.I_2.c($this$ProfileCard, 2132017742);
                PersonalUiState personalUiState = this.details;
                String value = personalUiState.name;
                // composer.S(key) here and composer.p(false) after the handler lookup bracket that
                // lookup in every branch, and each branch uses a different key constant.
                composer.S(-2113710444);
                kotlin.jvm.functions.Function1 action1 = this.onEdit;
                // A new PersonalEventDispatcher is built only when composer.f(action1) returns
                // true or composer.H() yields the j_2.a marker; in that case it is passed to
                // composer.c0 and then used. Otherwise the object from H() is cast to Function0
                // and used directly, so anything stored there must be a Function0.
                boolean invalid$iv = composer.f(action1);
                Object it$iv = composer.H();
                if (invalid$iv || it$iv == androidx.compose.runtime.j_2.a) {
                    // Tag 2 here. The other rows use 3, 4, 5 and 6, and the tag is the only thing
                    // that differs between the rows' dispatchers.
                    Object value$iv = new PersonalEventDispatcher(action1, 2);
                    composer.c0((Object) value$iv);
                    it$iv = value$iv;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
                composer.p(false);
                // Every row passes its title, its value, false, the handler and the composer, with
                // 0 and 4 as the trailing ints.
                PersonalSheets.PersonalSection(title, value, false, onClick, composer, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer $this$ProfileCard = (Composer) o;
                int $changed = ((Number) o2).intValue();
                if ((($changed & 3) ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                    if (composer.x()) {
                        composer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.n_2 modifierCompanion = androidx.compose.ui.n_2.c;
                // Chains the result of io.sentry.compose.c_2.a("Render") through x with
                // E0_2.c(modifierCompanion, 1.0F); every branch except row 0 builds the same
                // modifier.
                androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("Render").x(E0_2.c(modifierCompanion, 1.0F));
                ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                composer.S(960523326);
                // The cast requires composer.k(LocalAppColors.local) to return a ThemeColors.
                // Every branch after the first reads it inside the same S(960523326) and p(false)
                // pair.
                app.symptoms.ThemeColors colors = (app.symptoms.ThemeColors) composer.k(app.symptoms.LocalAppColors.local);
                composer.p(false);
                // Called with the modifier, 0.0F, the divider color, the composer and the ints 6
                // and 2, before the title is fetched, so it comes ahead of the section in call
                // order.
                androidx.compose.material3.u_2.h(modifier, 0.0F, colors.dividerColor(), $this$ProfileCard, 6, 2);
                String title = com.google.android.gms.internal.mlkit_vision_common.I_2.c($this$ProfileCard, 2132017737);
                String value = this.details.email;
                composer.S(-2113695979);
                kotlin.jvm.functions.Function1 action1 = this.onEdit;
                boolean invalid$iv = composer.f(action1);
                Object it$iv = composer.H();
                if (invalid$iv || it$iv == androidx.compose.runtime.j_2.a) {
                    // Tag 3 marks the email row's dispatcher.
                    Object value$iv = new PersonalEventDispatcher(action1, 3);
                    composer.c0((Object) value$iv);
                    it$iv = value$iv;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
                composer.p(false);
                PersonalSheets.PersonalSection(title, value, false, onClick, composer, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer $this$ProfileCard = (Composer) o;
                int $changed = ((Number) o2).intValue();
                if ((($changed & 3) ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                    if (composer.x()) {
                        composer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.n_2 modifierCompanion = androidx.compose.ui.n_2.c;
                androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("Render").x(E0_2.c(modifierCompanion, 1.0F));
                ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                composer.S(960523326);
                app.symptoms.ThemeColors colors = (app.symptoms.ThemeColors) composer.k(app.symptoms.LocalAppColors.local);
                composer.p(false);
                androidx.compose.material3.u_2.h(modifier, 0.0F, colors.dividerColor(), $this$ProfileCard, 6, 2);
                String title = com.google.android.gms.internal.mlkit_vision_common.I_2.c($this$ProfileCard, 2132017745);
                String value = this.details.phoneNumber;
                composer.S(-2113681509);
                kotlin.jvm.functions.Function1 action1 = this.onEdit;
                boolean invalid$iv = composer.f(action1);
                Object it$iv = composer.H();
                if (invalid$iv || it$iv == androidx.compose.runtime.j_2.a) {
                    // Tag 4 marks the phone-number row's dispatcher.
                    Object value$iv = new PersonalEventDispatcher(action1, 4);
                    composer.c0((Object) value$iv);
                    it$iv = value$iv;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
                composer.p(false);
                PersonalSheets.PersonalSection(title, value, false, onClick, composer, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer $this$ProfileCard = (Composer) o;
                int $changed = ((Number) o2).intValue();
                if ((($changed & 3) ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                    if (composer.x()) {
                        composer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.n_2 modifierCompanion = androidx.compose.ui.n_2.c;
                androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("Render").x(E0_2.c(modifierCompanion, 1.0F));
                ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                composer.S(960523326);
                app.symptoms.ThemeColors colors = (app.symptoms.ThemeColors) composer.k(app.symptoms.LocalAppColors.local);
                composer.p(false);
                androidx.compose.material3.u_2.h(modifier, 0.0F, colors.dividerColor(), $this$ProfileCard, 6, 2);
                String title = com.google.android.gms.internal.mlkit_vision_common.I_2.c($this$ProfileCard, 2132017743);
                String value = this.details.dateOfBirth;
                composer.S(-2113666856);
                kotlin.jvm.functions.Function1 action1 = this.onEdit;
                boolean invalid$iv = composer.f(action1);
                Object it$iv = composer.H();
                if (invalid$iv || it$iv == androidx.compose.runtime.j_2.a) {
                    // Tag 5 marks the date-of-birth row's dispatcher.
                    Object value$iv = new PersonalEventDispatcher(action1, 5);
                    composer.c0((Object) value$iv);
                    it$iv = value$iv;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
                composer.p(false);
                PersonalSheets.PersonalSection(title, value, false, onClick, composer, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for row 4 and for any value outside 0 to 3, so an unexpected row shows
            // gender instead of failing.
            default: {
                Composer $this$ProfileCard = (Composer) o;
                int $changed = ((Number) o2).intValue();
                if ((($changed & 3) ^ 2) == 0) {
                    ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                    if (composer.x()) {
                        composer.L();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.n_2 modifierCompanion = androidx.compose.ui.n_2.c;
                androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("Render").x(E0_2.c(modifierCompanion, 1.0F));
                ComposerImpl composer = (ComposerImpl) $this$ProfileCard;
                composer.S(960523326);
                app.symptoms.ThemeColors colors = (app.symptoms.ThemeColors) composer.k(app.symptoms.LocalAppColors.local);
                composer.p(false);
                androidx.compose.material3.u_2.h(modifier, 0.0F, colors.dividerColor(), $this$ProfileCard, 6, 2);
                String title = com.google.android.gms.internal.mlkit_vision_common.I_2.c($this$ProfileCard, 2132017739);
                String value = this.details.gender;
                composer.S(-2113637994);
                kotlin.jvm.functions.Function1 action1 = this.onEdit;
                boolean invalid$iv = composer.f(action1);
                Object it$iv = composer.H();
                if (invalid$iv || it$iv == androidx.compose.runtime.j_2.a) {
                    // Tag 6 is the highest tag used.
                    Object value$iv = new PersonalEventDispatcher(action1, 6);
                    composer.c0((Object) value$iv);
                    it$iv = value$iv;
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) it$iv;
                composer.p(false);
                PersonalSheets.PersonalSection(title, value, false, onClick, composer, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
