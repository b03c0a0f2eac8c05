/*
 * Shows one pet's detail screen: it reads the Pet from the launching intent, fills the thumbnail,
 * names, description, animation tiles and a moving preview, and wires each button to a listener
 * class that calls back into this activity's public methods. Adopting, showing, hiding and
 * unlocking run as coroutines on PetViewModel and ActivePetViewModel, and their results return
 * through LiveData observers registered while binding. Button state is rebuilt from the active-pet
 * row that the DAO returns for the pet id. The overlay flow spans two calls:
 * requestOverlayPermission sets overlayRequested, and onStart later acts on pendingAction and
 * clears the flag.
 */
package com.welmetra.talking.ui.pet.detail

import app.ad.InterstitialAdType
import app.ad.CommonNativeAd
import app.ad.NativeAd
import app.ad.RewardAds
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.UpdateButtonsRunnable
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.applovin.exoplayer2.a0_2
import com.applovin.exoplayer2.b.PetPreviewRunnable
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.protobuf.LiveDataHelper
import com.welmetra.talking.App
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.local.AppDatabase
import app.ads3.AdGate
import app.ads3.ConfigValues
import databinding.BuddyDetailBinding
import app.util2.Analytics
import home.ActionClickListener
import app.iap.ViewClickListener
import kotlinx.coroutines.launch
import app.overlay.BitmapLoader
import overlay.OverlayPermission
import app.overlay.PermissionWindowLauncher
import app.pet.detail.BuddyAdoptClickListener
import app.pet.detail.BuddyDeleteClickListener
import app.pet.detail.BuddyMenuClickListener
import app.pet.detail.HideResultObserver
import app.pet.detail.RemoveResultObserver
import app.pet.detail.UnlockSpecial2ResultObserver
import app.pet.detail.UnlockResultObserver
import app.pet.detail.InsertResultObserver
import app.pet.detail.ShowResultObserver
import app.pet.detail.RewardResultListener
import app.pet.detail.InterstitialResultListener
import app.prefs.PrefsStore
import app.ui.pet.AnimationPreviewDialog
import app.util.obtainViewModel
import app.viewmodel2.ActivePetViewModel
import app.viewmodel2.PetViewModel

class BuddyDetailActivity : ViewBindingActivity<BuddyDetailBinding>() {

    /**
     * Set only by bindPetFromIntent, so any method that reads it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPet: Pet

    class ActivityNoOpAction : () -> Unit {
        override fun invoke() {}
    }
    /**
     * True from requestOverlayPermission until the next onStart, so the return-from-settings
     * branch there runs once per request.
     */
    var overlayRequested = false
    // 0: adopt after the permission screen, 1: show the pet once overlays are allowed
    var pendingAction = 0

    companion object {
        @JvmStatic
        fun adoptPet(activity: BuddyDetailActivity) {
            // Below API 23 overlays need no runtime grant, so the flag is false there; it is
            // stored in the ActivePet row being inserted.
            val overlayDenied = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                !Settings.canDrawOverlays(activity)
            } else {
                false
            }
            // The third argument is the sprite's zoom: 1.5 for pet 2 and 1.0 for every other pet,
            // as in the preview built by bindPetFromIntent.
            if (activity.mPet.id == 2) {
                val buddyViewModel = activity.buddyViewModel
                val pet = ActivePet(0, activity.mPet.id, 1.5, 1.5, System.currentTimeMillis(), overlayDenied, activity.mPet.type)
                // The insert runs in the view model's scope, and its outcome reaches
                // InsertResultObserver through insertResult.
                buddyViewModel.viewModelScope.launch { buddyViewModel.insertPet(pet) }
            } else {
                val buddyViewModel = activity.buddyViewModel
                val pet = ActivePet(0, activity.mPet.id, 1.0, 1.5, System.currentTimeMillis(), overlayDenied, activity.mPet.type)
                buddyViewModel.viewModelScope.launch { buddyViewModel.insertPet(pet) }
            }
        }

        @JvmStatic
        fun incrementIapCounter() {
            if (AdGate.isAdsDisabled()) {
                return
            }
            if (PrefsStore.iapPromptCount < 3 && ConfigValues.getBoolean("iap", false)) {
                PrefsStore.iapPromptCount = PrefsStore.iapPromptCount + 1
            }
        }
    }

    /**
     * Lazy, so obtainViewModel runs on first use, after the activity exists; buddyViewModel is
     * public because the companion's adoptPet reaches it through the activity.
     */
    private val petViewModel by lazy { obtainViewModel(this, PetViewModel::class) }
    val buddyViewModel by lazy { obtainViewModel(this, ActivePetViewModel::class) }

    override fun inflateBinding(): BuddyDetailBinding {
        return BuddyDetailBinding.inflate(layoutInflater)
    }

    /**
     * Prefers localName when it is non-null and non-empty, so a localName of "" falls back to
     * name.
     */
    fun getPetName(): String {
        return if (mPet.localName.isNullOrEmpty()) mPet.name else mPet.localName!!
    }

    fun bindPetFromIntent(intent: Intent?) {
        // The double-bang throws when the intent is null or lacks "params_pet_entity", so every
        // launch and new intent must carry that extra.
        mPet = intent?.getParcelableExtra<Pet>("params_pet_entity")!!
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme_block)
        Glide.with(this).load(mPet.thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(vb.ivPet)
        // A null frame means that animation has no image; the two results decide which animation
        // tiles appear below.
        val anim1 = BitmapLoader.loadFrame(
            1.0,
            mPet.id.toString(),
            "special",
            1
        )
        val anim2 = BitmapLoader.loadFrame(
            1.0,
            mPet.id.toString(),
            "special2",
            1
        )
        // With neither frame, the whole animation section is hidden and the lock icons are left
        // untouched. With only one missing, INVISIBLE keeps that tile's space so the other tile
        // stays in place.
        if (anim1 == null && anim2 == null) {
            Analytics.gone(vb.tvMore)
            Analytics.gone(vb.llAnimation)
        } else {
            if (anim1 == null) {
                vb.flAmin1.visibility = View.INVISIBLE
            } else {
                // The label beside the tile appears only for pet ids above 2.
                if (mPet.id > 2) Analytics.visible(vb.tvAnim1Pl)
                Glide.with(this).load(anim1)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vb.ivAnim1)
            }
            if (anim2 == null) {
                vb.flAmin2.visibility = View.INVISIBLE
            } else {
                if (mPet.id > 2) Analytics.visible(vb.tvAnim2Pl)
                Glide.with(this).load(anim2)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(vb.ivAnim2)
            }
            updateAnimationLocks()
        }
        vb.tvName1.text = getPetName()
        vb.tvName2.text = getPetName()
        vb.tvName3.text = getPetName()
        vb.tvAnim1.text = mPet.name
        vb.tvAnim2.text = mPet.name
        vb.tvDescription.text = mPet.description
        // Built with false for overlay denial, and posted to rlContent's queue rather than run
        // directly.
        val previewPet = ActivePet(0, mPet.id, if (mPet.id == 2) 1.5 else 1.0, 1.5, System.currentTimeMillis(), false, mPet.type)
        vb.rlContent.post(PetPreviewRunnable(vb.rlContent, previewPet, 4, this))
        // Pet 8888 swaps its description for btnSpecial, and every other pet shows the reverse.
        if (mPet.id == 8888) {
            vb.tvDescription.visibility = View.INVISIBLE
            vb.btnSpecial.visibility = View.VISIBLE
        } else {
            vb.tvDescription.visibility = View.VISIBLE
            vb.btnSpecial.visibility = View.INVISIBLE
        }

        // A new intent binds again, so the last binding's observers go first.
        listOf(petViewModel.unlockResult, petViewModel.unlockSpecial2Result, buddyViewModel.insertResult,
            buddyViewModel.removeResult, buddyViewModel.showResult, buddyViewModel.hideResult).forEach { it.removeObservers(this) }
        LiveDataHelper.observe(petViewModel.unlockResult, this, UnlockResultObserver(this))
        LiveDataHelper.observe(petViewModel.unlockSpecial2Result, this, UnlockSpecial2ResultObserver(this))

        LiveDataHelper.observe(buddyViewModel.insertResult, this, InsertResultObserver(this))
        LiveDataHelper.observe(buddyViewModel.removeResult, this, RemoveResultObserver(this))
        LiveDataHelper.observe(buddyViewModel.showResult, this, ShowResultObserver(this))
        LiveDataHelper.observe(buddyViewModel.hideResult, this, HideResultObserver(this))

        // Button visibility is set before the listeners are attached.
        updateActionButtons()
        // The same listener classes are reused with different second arguments:
        // BuddyMenuClickListener gets 0 here, 1 on ivAnim2 and 2 on the status button, and each
        // number selects a different action.
        vb.ivBack.setOnClickListener(BuddyMenuClickListener(this, 0))
        vb.btnHide.setOnClickListener(BuddyDeleteClickListener(this, 0))
        vb.btnAdopt.setOnClickListener(BuddyAdoptClickListener(this, 0))
        vb.ivAnim1.setOnClickListener(ViewClickListener(this, 4))

        vb.ivAnim2.setOnClickListener(BuddyMenuClickListener(this, 1))
        vb.ivAnim1Lock.setOnClickListener(BuddyDeleteClickListener(this, 1))
        vb.ivAnim2Lock.setOnClickListener(BuddyAdoptClickListener(this, 1))
        vb.btnSpecial.setOnClickListener(ActionClickListener(1))
        val activePetDao = AppDatabase.DatabaseProvider.getInstance(this).activePetDao()
        // The DAO call returns its row directly, so the query runs on the thread that binds.
        val activePet = activePetDao.getByPetId(mPet.id)
        // Counts as adopted only when a row exists and is not hidden.
        val adopted = activePet != null && !activePet.isHide
        // A lock of false reports 1, so specialLock false with special2Lock true logs "1,0".
        val spe1 = if (!mPet.specialLock) 1 else 0
        val spe2 = if (!mPet.special2Lock) 1 else 0
        val bundle = Bundle()
        bundle.putString("pet_name", mPet.name)
        bundle.putString("animation", "$spe1,$spe2")
        bundle.putInt("lock", if (mPet.isLock) 1 else 0)
        bundle.putInt("is_vip", if (mPet.isVip) 1 else 0)
        bundle.putInt("adopt", if (adopted) 1 else 0)
        Analytics.logEvent("PetInfoPageView", bundle)
    }

    /**
     * Each lock icon mirrors its own flag, so unlocking one animation leaves the other icon as it
     * was.
     */
    fun updateAnimationLocks() {
        if (mPet.specialLock) Analytics.visible(vb.ivAnim1Lock)
        else Analytics.gone(vb.ivAnim1Lock)
        if (mPet.special2Lock) Analytics.visible(vb.ivAnim2Lock)
        else Analytics.gone(vb.ivAnim2Lock)
    }

    /**
     * Three states: with no row only Adopt shows; with a hidden row the status button reads "show"
     * and uses BuddyMenuClickListener 2; with a visible row it reads "hide" and uses
     * BuddyDeleteClickListener 2.
     */
    fun updateActionButtons() {
        val activePetDao = AppDatabase.DatabaseProvider.getInstance(App.instance).activePetDao()
        val activePet = activePetDao.getByPetId(mPet.id)
        if (activePet == null) {
            Analytics.gone(vb.btnHide)
            Analytics.visible(vb.btnAdopt)
            Analytics.gone(vb.btnStatus)
        } else {
            Analytics.visible(vb.btnHide)
            Analytics.gone(vb.btnAdopt)
            Analytics.visible(vb.btnStatus)
            if (activePet.isHide) {
                vb.btnStatus.setText(R.string.info_pet_show)
                vb.btnStatus.setOnClickListener(BuddyMenuClickListener(this, 2))
            } else {
                vb.btnStatus.setText(R.string.btn_hide)
                vb.btnStatus.setOnClickListener(BuddyDeleteClickListener(this, 2))
            }

        }
    }

    /**
     * True unlocks the first special animation through unlockPet and false the second through
     * unlockPetSpecial2; the outcomes return on unlockResult and unlockSpecial2Result.
     */
    fun setPetUnlocked(isSpecial: Boolean) {
        if (isSpecial) {
            petViewModel.viewModelScope.launch { petViewModel.unlockPet(mPet.id) }
        } else {
            petViewModel.viewModelScope.launch { petViewModel.unlockPetSpecial2(mPet.id) }
        }
    }

    /**
     * With ads disabled the animation unlocks at once and no dialog opens.
     */
    fun showUnlockPopup(isSpecial: Boolean) {
        val bundle = Bundle()
        bundle.putInt("type", 1)
        Analytics.logEvent("UnlockPopupView", bundle)
        if (AdGate.isAdsDisabled()) {
            setPetUnlocked(isSpecial)
        } else {
            AnimationPreviewDialog(mPet, isSpecial, this)
                .apply { onUnlock = {
                    val bundleAd = Bundle()
                    bundleAd.putString("scene", "reward_video_petinfo_anime")
                    Analytics.logEvent("RewardedVideoADTrigger", bundleAd)
                    val activity = this@BuddyDetailActivity
                    val unlock = RewardUnlockCallback(activity, isSpecial)
                    if (AdGate.isAdsDisabled()) {
                        // Ads are checked again when the dialog's unlock fires; if they are off by
                        // then, the callback is invoked with true directly.
                        unlock.invoke(true)
                    } else if (RewardAds.isAnyReady) {
                        // A ready rewarded video is preferred, and the interstitial is the
                        // fallback; both paths report to the same RewardUnlockCallback.
                        RewardAds.show(activity, "rv_info_animation", RewardResultListener(unlock))
                    } else {
                        InterstitialAdType.show(activity, "inter_info_animation", true, InterstitialResultListener(unlock))
                    }
                } }
                .show()
        }
    }

    override fun init() {
        bindPetFromIntent(intent)
        // Starts loading reward ads, which showUnlockPopup later tests with RewardAds.isAnyReady.
        RewardAds.load(this) { }
    }

    fun showAdoptInterstitial() {
            InterstitialAdType.show(
                this, "inter_info_adopt",
                true
            )
            {
                // Runs in the callback handed to InterstitialAdType.show; an existing row for the
                // pet stops a second insert for the same pet.
                PrefsStore.addedBuddy = true
                val hasRecord = AppDatabase.DatabaseProvider.getInstance(this).activePetDao()
                        .getByPetId(mPet.id) != null
                if (!hasRecord) adoptPet(this)
            }
    }

    fun requestOverlayPermission() {
        val intent =
            Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:$packageName"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Starts the settings screen only when some activity resolves the intent; otherwise it
        // only logs.
        if (Utils.getApp().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0)
            startActivityForResult(intent, 6)
        else Log.e("ActivityUtils", "intent is unavailable")
        // Set in both cases, so onStart still handles the return even when no settings screen
        // opened.
        overlayRequested = true
        PermissionWindowLauncher.show()
    }

    fun trackPetButtonClick(button: String) {
        val bundle = Bundle()
        bundle.putString("button", button)
        Analytics.logEvent("PetInfoPageClick", bundle)
    }

    override fun onResume() {
        super.onResume()
        // The native ad is requested again on every resume, and preview movement follows the pause
        // and resume cycle.
        CommonNativeAd.showAd(NativeAd, "native_info", vb.flNative, a0_2(17))
        vb.rlContent.resumeMoving()
    }

    override fun onPause() {
        super.onPause()
        vb.rlContent.pauseMoving()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindPetFromIntent(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press finishes the activity and then bumps the in-app purchase prompt
            // counter.
            finish()
            incrementIapCounter()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start after requestOverlayPermission, typically when the user comes
        // back from the overlay settings screen.
        if (overlayRequested) {
            // For adoption, the pet list is refreshed, the adopt interstitial runs with adoptPet
            // as its callback, and a runnable is scheduled 800 ms later.
            if (pendingAction == 0) {
                buddyViewModel.viewModelScope.launch { buddyViewModel.getAllPets() }
                InterstitialAdType.show(this, "inter_info_adopt", true) {
                    adoptPet(this)
                }
                Handler().postDelayed(UpdateButtonsRunnable(this, 9), 800L)
            } else if (pendingAction == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Shows the pet only if the grant went through; otherwise a long toast reports the
                // failure.
                if (Settings.canDrawOverlays(this)) buddyViewModel.showPet(mPet.id)
                else Toast.makeText(this, R.string.authorize_failed, Toast.LENGTH_LONG).show()
            }
            val bundle = Bundle()
            val authorizes = arrayListOf<String>()
            if (OverlayPermission.isGranted(this)) authorizes.add("over_other_apps")
            if (PermissionUtils.isGranted("MICROPHONE")) authorizes.add("voice")
            // ArrayList.toString formats the list, so both grants log as "[over_other_apps,
            // voice]" and no grants log as "[]".
            bundle.putString("authorizes", authorizes.toString())
            Analytics.logEvent("AuthorizeSuccess", bundle)
            // Cleared last, so a later onStart without a new request skips this whole branch.
            overlayRequested = false
        }
    }

}
