package com.android.counter.click.score.presentation.ui.splash

import android.os.Bundle
import app.databinding.SplashBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashAdResultCallback
import splash.SplashViewModel
import ui.base.BaseActivity
import zodani.counter.click.score.R

/**
 * Launcher screen: shows the logo while SplashViewModel waits, then the app-open ad (if one is
 * loaded) and the main screen.
 */
class SplashActivity : BaseActivity<SplashBaseBinding>(R.layout.activity_splash) {
    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        // The result is observed with this activity's lifecycle, so a result that arrives after
        // destroy never reaches the callback.
        viewModel.adResult.observe(this, SplashAdResultCallback(this)::invoke)
    }
}
