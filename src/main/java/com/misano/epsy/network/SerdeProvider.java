/*
 * Gives lazy access to the SettingsPreferences bound, without a qualifier, in the root scope of
 * the global Koin container.
 */
package com.misano.epsy.network;

import com.misano.library.datasource.settings.SettingsPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class SerdeProvider implements KoinComponent {
    /**
     * Same lazy pattern as RetrofitSerdeProvider, built on first access from this provider.
     */
    public final Lazy<SettingsPreferences> serdeLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(SettingsPreferences.class), null, null)
    );

    @Override
    public final Koin getKoin() {
        // This reads the application-wide Koin instance, so Koin must be started before serdeLazy
        // is first read, or GlobalContext.get throws.
        return GlobalContext.INSTANCE.get();
    }
}
