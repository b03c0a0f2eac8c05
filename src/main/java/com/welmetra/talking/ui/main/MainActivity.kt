/*
 * Hosts a three-page pager with a custom tab bar and starts an in-app update check on launch. init
 * hands this activity and an update manager to UpdateUtil, then attaches the adapter, the
 * page-change callback and the tab click listeners, and finally calls updateTabs to draw the
 * starting tab. currentPage is the shared state: setCurrentPage writes it and updateTabs reads it
 * to choose highlights, the analytics event and the status bar style. Whether the purchase row
 * shows depends on remote config and the ad gate, and this is checked again on every resume.
 */
package com.welmetra.talking.ui.main

import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import click.ClickListener
import click.DispatchClickListener
import click.PopupClickListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.common.utils.UpdateUtil
import app.ads3.AdGate
import app.ads3.ConfigValues
import databinding.MainActivityBinding
import pager.MainPagerAdapter
import pager.PageChangeListener
import pager.TabClickListener
import app.lifecycle.UpdateListener
import app.util2.Analytics

class MainActivity : ViewBindingActivity<MainActivityBinding>() {
    @JvmField
    var currentPage: Int = 0
    /**
     * The adapter is built on first access, which is in init. The order of the three page keys
     * gives indices 0 to 2, the same ones updateTabs handles.
     */
    val pagerAdapter = lazy {
        MainPagerAdapter(this, arrayListOf("page_main", "page_art", "page_character"))
    }

    override fun inflateBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

    fun setLightStatusBar(isLight: Boolean) {
        val color = ContextCompat.getColor(this, if (isLight) R.color.white else R.color.almostBlack)
        // The bar colour is set on every API level, but the dark-icon flag below needs API 23 (M),
        // so older devices return after the colour change.
        window.setStatusBarColor(color)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.getDecorView()
            var systemUiVisibility = decorView.getSystemUiVisibility()
            // The flag (dark icons) is set only for the light bar and cleared otherwise, leaving
            // other visibility bits untouched.
            if (isLight) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            // The flags are written back only when they change, which avoids a needless call on
            // the decor view.
            if (decorView.getSystemUiVisibility() != systemUiVisibility) {
                decorView.setSystemUiVisibility(systemUiVisibility)
            }
        }
    }

    /**
     * Selecting the page that is already current does nothing. This method does not redraw the
     * tabs itself.
     */
    fun setCurrentPage(page: Int) {
        if (currentPage == page) {
            return
        }
        vb.viewPager.setCurrentItem(page)
        this.currentPage = page
    }

    companion object {
        val FIRST_PAGE: Int = 0
    }

    /**
     * All six tab views are hidden first, then the selected page's highlight and the other two
     * pages' icons are shown. For example, with currentPage 1 it shows clArtSelect, ivMain and
     * ivChar, with a dark bar. Any value outside 0..2 leaves everything hidden and logs nothing.
     */
    fun updateTabs() {
        Analytics.gone(vb.clMainSelect)
        Analytics.gone(vb.ivMain)
        Analytics.gone(vb.clArtSelect)
        Analytics.gone(vb.ivArt)
        Analytics.gone(vb.clCharSelect)
        Analytics.gone(vb.ivChar)
        if (currentPage != 0) {
            if (currentPage != 1) {
                if (currentPage == 2) {
                    Analytics.logEvent("CharacterPageView")
                    Analytics.visible(vb.clCharSelect)
                    Analytics.visible(vb.ivMain)
                    Analytics.visible(vb.ivArt)
                    setLightStatusBar(true)
                }
            } else {
                Analytics.logEvent("ArtPageView")
                Analytics.visible(vb.clArtSelect)
                Analytics.visible(vb.ivMain)
                Analytics.visible(vb.ivChar)
                setLightStatusBar(false)
            }
        } else {
            Analytics.logEvent("MainPageView")
            Analytics.visible(vb.clMainSelect)
            Analytics.visible(vb.ivChar)
            Analytics.visible(vb.ivArt)
            setLightStatusBar(false)
        }
        // The "iap" config value defaults to false, so the row stays gone unless the value is
        // present and true and ads are not disabled.
        if (ConfigValues.getBoolean("iap", false) && AdGate.isAdsDisabled().not()) {
            Analytics.visible(vb.llIap)
        } else {
            Analytics.gone(vb.llIap)
        }
    }

    override fun init() {
        UpdateUtil.currentActivity = this
        lifecycle.addObserver(UpdateUtil)
        // The manager is stored before the info request so the success callback can use
        // UpdateUtil's state.
        UpdateUtil.mAppUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = UpdateUtil.mAppUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            UpdateUtil.onUpdatedInfoObtained(this, appUpdateInfo)
        }
        val listener = UpdateListener()
        UpdateUtil.updateListener = listener
        UpdateUtil.mAppUpdateManager?.registerListener(listener)
        vb.viewPager.adapter = pagerAdapter.value
        // With three pages, a limit of 3 keeps every page alive from any position.
        vb.viewPager.offscreenPageLimit = 3
        vb.viewPager.registerOnPageChangeCallback(
            PageChangeListener(
                this
            )
        )
        vb.clMain.setOnClickListener(TabClickListener(this, 0))
        vb.clArt.setOnClickListener(PopupClickListener(this, 1))
        vb.clChar.setOnClickListener(ClickListener(this, 1))
        vb.ivMenu.setOnClickListener(DispatchClickListener(this, 3))
        vb.llIap.setOnClickListener(TabClickListener(this, 1))
        updateTabs()
    }

    // The back key is swallowed on the main screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of back is caught; its up event and all other keys reach super.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Every page held by the adapter refreshes, and the purchase row is rechecked because ad
        // or config state may have changed while the activity was paused.
        pagerAdapter.value.pages.value.forEach { _, page -> page.refresh() }
        if (ConfigValues.getBoolean("iap", false) && AdGate.isAdsDisabled().not()) {
            Analytics.visible(vb.llIap)
        } else {
            Analytics.gone(vb.llIap)
        }
    }
}
