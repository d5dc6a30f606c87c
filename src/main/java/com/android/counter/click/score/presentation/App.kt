/*
 * Application that starts Koin with four modules, initializes Mobile Ads and builds the app-open
 * ad manager from a string resource. It listens to two sources: activity callbacks, which remember
 * the most recently started activity, and the process lifecycle, whose ON_START marks the app
 * coming to the foreground. On that event the remembered activity, if it implements
 * AppOpenAdManager.AppOpenAdListener, is asked to show an app-open ad. The manager is created last
 * in onCreate, which still precedes every activity callback because Application.onCreate runs
 * before any activity starts.
 */
package com.android.counter.click.score.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics

import common.AppOpenAdManager

import app.di.dataModule
import app.di.repositoryModule
import app.di.serviceModule

import di.appModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

import zodani.counter.click.score.R

class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Last activity started while no app-open ad was on screen; read on each process ON_START.
     */
    private var currentActivity: Activity? = null

    /**
     * Assigned at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()

        Timber.plant(CrashlyticsTree())

        // Koin is started before any activity exists, so activities can inject view models from
        // these modules.
        startKoin {
            androidContext(this@App)

            modules(
                listOf(
                    appModule, dataModule, repositoryModule, serviceModule
                )
            )
        }

        registerActivityLifecycleCallbacks(this)

        MobileAds.initialize(this)

        // Process-level observer: ON_START fires when the whole app returns to the foreground, not
        // on every activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        appOpenAdManager = AppOpenAdManager(getString(R.string.splash_opening_ad_id))
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Keep the previous activity while an app-open ad is on screen
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Only ON_START acts; every other event falls through to the empty branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                currentActivity?.let {
                    // Activities that do not implement the listener never trigger an app-open ad.
                    if (it is AppOpenAdManager.AppOpenAdListener) {
                        // Posting defers the show call to a later main-thread message, after the
                        // current lifecycle dispatch finishes; the activity is passed both as host
                        // and as listener.
                        Handler(Looper.getMainLooper()).post {
                            appOpenAdManager.showAdIfAvailable(it, it)
                        }
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * Timber tree planted first in onCreate; DEBUG and VERBOSE messages return immediately.
     */
    class CrashlyticsTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.DEBUG, Log.VERBOSE -> return
            }

            FirebaseCrashlytics.getInstance()
        }
    }
}
