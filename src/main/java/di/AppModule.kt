/*
 * Registers with Koin one factory per screen view model. Each get() is resolved by type from the
 * other loaded modules when the view model is created.
 */
package di

import app.counter.edit.EditCounterViewModel
import app.counter.list.AllCounterListViewModel
import app.group.list.GroupCounterListViewModel
import app.grouplist.GroupListViewModel
import app.settings.SettingsViewModel
import counterdetail.CounterDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import splash.SplashViewModel
import app.main.MainViewModel

/**
 * The screens' view models; their repositories come from app.di's modules.
 */
val appModule = module {
    viewModel { SplashViewModel() }
    // The sixth argument is looked up under the name qualifier "DefaultGroup" rather than by type
    // alone, so a definition with that name must be loaded.
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(StringQualifier("DefaultGroup"))) }
    viewModel { AllCounterListViewModel(get(), get(), get()) }
    viewModel { GroupCounterListViewModel(get(), get(), get()) }
    viewModel { CounterDetailViewModel(get(), get(), get()) }
    viewModel { EditCounterViewModel(get(), get()) }
    viewModel { GroupListViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
}
