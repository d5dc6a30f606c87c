/*
 * Settings screen: it binds SettingsViewModel, whose switch values start from the stored settings,
 * into the layout and passes it to BaseActivity's observeViewModel.
 */
package com.android.counter.click.score.presentation.ui.settings

import android.os.Bundle
import app.databinding.SettingsBaseBinding
import app.settings.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseActivity
import zodani.counter.click.score.R

/**
 * Vibration and always-screen-on switches, and the app version.
 */
class SettingsActivity : BaseActivity<SettingsBaseBinding>(R.layout.activity_settings) {
    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
    }
}
