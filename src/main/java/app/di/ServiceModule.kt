/*
 * Koin module binding StringProvider to one shared ContextStringProvider built from the Android
 * context.
 */
package app.di

import app.counter.data.ContextStringProvider
import app.counter.data.StringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val serviceModule = module {
    single<StringProvider> {
        ContextStringProvider(androidContext())
    }
}
