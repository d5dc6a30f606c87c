package app.di

import android.content.Context
import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.data.CounterRepositoryImpl
import app.counter.data.GroupRepositoryImpl
import app.counter.data.SettingsStore
import app.counter.data.SharedPreferencesSettings
import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao
import org.koin.android.error.MissingAndroidContextException
import org.koin.dsl.module

val repositoryModule = module {
    // Each repository receives the DAO singleton resolved from the data module, so that module
    // must be loaded too.
    single<CounterRepository> { CounterRepositoryImpl(get<CounterDao>()) }

    single<CounterGroupRepository> { GroupRepositoryImpl(get<GroupDao>()) }

    single<SettingsStore> {
        // Without androidContext() in the Koin setup, this throws the missing-context error
        // instead of the underlying one.
        val context =
            try {
                get<Context>()
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Context instance. "
                        + "Please use androidContext() function in your KoinApplication configuration."
                )
            }

        // Settings are backed by shared preferences through the resolved Context.
        SharedPreferencesSettings(context)
    }
}
