/*
 * Koin singletons binding each repository interface to its implementation. The counter and group
 * repositories wrap the DAOs bound in dataModule, and settings go through
 * SharedPreferencesSettings on the app context.
 */
package app.di

import app.counter.data.CounterGroupRepository
import app.counter.data.CounterRepository
import app.counter.data.CounterRepositoryImpl
import app.counter.data.GroupRepositoryImpl
import app.counter.data.SettingsStore
import app.counter.data.SharedPreferencesSettings
import com.android.counter.click.score.data.dao.CounterDao
import com.android.counter.click.score.data.dao.GroupDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    single<CounterRepository> { CounterRepositoryImpl(get<CounterDao>()) }

    single<CounterGroupRepository> { GroupRepositoryImpl(get<GroupDao>()) }

    single<SettingsStore> {
        SharedPreferencesSettings(androidContext())
    }
}
