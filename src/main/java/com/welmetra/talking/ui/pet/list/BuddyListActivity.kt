package com.welmetra.talking.ui.pet.list

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.applovin.exoplayer2.a0_2
import com.google.protobuf.LiveDataHelper
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import click.ClickListener
import click.PopupClickListener
import app.util2.Analytics
import app.util.obtainViewModel
import kotlinx.coroutines.launch
import app.ad.CommonNativeAd
import app.ad.NativeAd
import app.pet.list.NoOpAction
import app.pet.list.PetAdapter
import app.pet.list.PetListClickHandler
import app.pet.list.PetListHandlerRef
import app.viewmodel2.PetViewModel
import z6.BuddyListBinding

class BuddyListActivity : ViewBindingActivity<BuddyListBinding>() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    // Inflates the layout and binds its views, failing on the first missing one.
    override fun inflateBinding(): BuddyListBinding {
        val root: View = layoutInflater.inflate(2131558434, null, false)
        // Lookups run in a fixed order, and each one updates missingId first, so the error names
        // the earliest missing view.
        var missingId = 2131361993
        val button = ViewBindings.findChildViewById<Button>(root, 2131361993)
        if (button != null) {
            missingId = 2131362031
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362031)
            if (layout != null) {
                missingId = 2131362077
                val child = ViewBindings.findChildViewById<View>(root, 2131362077)
                if (child != null) {
                    missingId = 2131362133
                    val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(root, 2131362133)
                    if (nativeContainer != null) {
                        // This id comes from the app's R class, unlike the numeric ids around it.
                        missingId = R.id.icon
                        // The icon and the two text views below are only checked for presence and
                        // are not passed into the binding. Removing any of them from the layout
                        // still makes inflation throw.
                        if (ViewBindings.findChildViewById<ImageView>(root, R.id.icon) != null) {
                            missingId = 2131362180
                            val image = ViewBindings.findChildViewById<ImageView>(root, 2131362180)
                            if (image != null) {
                                missingId = 2131362498
                                val innerLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362498)
                                if (innerLayout != null) {
                                    missingId = 2131362510
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, 2131362510)
                                    if (progressBar != null) {
                                        missingId = 2131362545
                                        val recyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(root, 2131362545)
                                        if (recyclerView != null) {
                                            missingId = 2131362976
                                            if (ViewBindings.findChildViewById<TextView>(root, 2131362976) != null) {
                                                missingId = 2131363014
                                                if (ViewBindings.findChildViewById<TextView>(root, 2131363014) != null) {
                                                    return BuddyListBinding(
                                                        root as ConstraintLayout, button, layout, child,
                                                        nativeContainer, image, innerLayout, progressBar,
                                                        recyclerView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created once on first access, under a lock.
     */
    private val viewModel: PetViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        obtainViewModel(this, PetViewModel::class)
    }

    val adapter: PetAdapter by lazy {
        PetAdapter()
    }

    override fun init() {
        Analytics.logEvent("PetListPageView")
        // The pet list is observed with this activity as owner, so results from fetchPets and
        // loadPets reach the handler.
        LiveDataHelper.observe(viewModel.pets, this, PetListHandlerRef(this))

        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        vb.recyclerView.layoutManager = gridLayoutManager
        vb.recyclerView.adapter = adapter

        adapter.onItemClick = PetListClickHandler(this)
        // Footer clicks are deliberately given an action that does nothing.
        adapter.onFooterClick = NoOpAction

        vb.layout2.setOnClickListener(PopupClickListener(this, 6))
        vb.view1.setOnClickListener(ClickListener(this, 6))

        // fetchPets runs only from init, while loadPets runs on every resume, so the first showing
        // of the screen triggers both.
        viewModel.viewModelScope.launch {
            viewModel.fetchPets()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.viewModelScope.launch {
            viewModel.loadPets()
        }

        // The native ad is requested again on each resume and placed into the flNative container.
        CommonNativeAd.showAd(
            NativeAd,
            "native_pet_list",
            vb.flNative,
            a0_2(18)
        )
    }

}
