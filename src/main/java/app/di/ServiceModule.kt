package app.di

import android.content.Context
import app.counter.data.ContextStringProvider
import app.counter.data.StringProvider
import org.koin.android.error.MissingAndroidContextException
import org.koin.dsl.module

val serviceModule = module {
    single<StringProvider> {
        val context =
            try {
                // Resolution needs androidContext() set in the Koin configuration; otherwise the
                // explicit missing-context error is thrown.
                get<Context>()
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Context instance. "
                        + "Please use androidContext() function in your KoinApplication configuration."
                )
            }

        // One provider instance is shared for the container's lifetime.
        ContextStringProvider(context)
    }
}
