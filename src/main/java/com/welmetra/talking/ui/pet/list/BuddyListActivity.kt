/*
 * Lists pets in a two-column grid and refreshes that list and a native ad whenever the screen
 * returns. The view model's pets are handed to an observer built with this activity, which drives
 * the adapter and state views. `init` wires the grid, adapter clicks and retry controls, then
 * starts `fetchPets` once. `onResume` starts `loadPets` each time and requests the
 * "native_pet_list" ad into the native container.
 */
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
import app.pet.list.PetListObserver
import app.viewmodel2.PetViewModel
import z6.BuddyListBinding

class BuddyListActivity : ViewBindingActivity<BuddyListBinding>() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    // Inflates the layout and binds its views, failing on the first missing one.
    override fun inflateBinding(): BuddyListBinding {
        val root: View = layoutInflater.inflate(R.layout.activity_buddy_list, null, false)
        // Lookups go in a fixed order, from btn_retry through cl_state, empty_view, fl_native,
        // icon, iv_back, layout2, pb_loading, rv_pet and tv_content to tv_title. The first null
        // stops the chain, and missingId then holds that ID for the error message.
        var missingId = R.id.btn_retry
        val button = ViewBindings.findChildViewById<Button>(root, R.id.btn_retry)
        if (button != null) {
            missingId = R.id.cl_state
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_state)
            if (layout != null) {
                missingId = R.id.empty_view
                val child = ViewBindings.findChildViewById<View>(root, R.id.empty_view)
                if (child != null) {
                    missingId = R.id.fl_native
                    val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fl_native)
                    if (nativeContainer != null) {
                        missingId = R.id.icon
                        // The icon is only required to exist; it is not stored in the binding.
                        if (ViewBindings.findChildViewById<ImageView>(root, R.id.icon) != null) {
                            missingId = R.id.iv_back
                            val image = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_back)
                            if (image != null) {
                                missingId = R.id.layout2
                                val innerLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.layout2)
                                if (innerLayout != null) {
                                    missingId = R.id.pb_loading
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_loading)
                                    if (progressBar != null) {
                                        missingId = R.id.rv_pet
                                        val recyclerView =
                                            ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_pet)
                                        if (recyclerView != null) {
                                            missingId = R.id.tv_content
                                            // tv_content and tv_title are likewise checked for
                                            // presence but not passed to the binding.
                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_content) != null) {
                                                missingId = R.id.tv_title
                                                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_title) != null) {
                                                    // The layout must contain all eleven IDs, but the
                                                    // binding keeps only the root and eight views; the
                                                    // cast fails with ClassCastException if the root is
                                                    // not a ConstraintLayout.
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
     * Created on first access under a lock, giving one instance even with concurrent first reads.
     */
    private val viewModel: PetViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        obtainViewModel(this, PetViewModel::class)
    }

    /**
     * Public and lazily built, so any code reading it gets the same adapter that `init` attaches
     * to the grid.
     */
    val adapter: PetAdapter by lazy {
        PetAdapter()
    }

    override fun init() {
        Analytics.logEvent("PetListPageView")
        // The observer receives this activity, so list updates are applied through its views and
        // adapter.
        LiveDataHelper.observe(viewModel.pets, this, PetListObserver(this))

        // Two spans per row gives the two-column grid.
        val gridLayoutManager = GridLayoutManager(this, 2)
        vb.recyclerView.layoutManager = gridLayoutManager
        vb.recyclerView.adapter = adapter

        adapter.onItemClick = PetListClickHandler(this)
        adapter.onFooterClick = NoOpAction

        // Both controls get listeners built from this activity and the value 6, but of different
        // listener classes.
        vb.layout2.setOnClickListener(PopupClickListener(this, 6))
        vb.btnRetry.setOnClickListener(ClickListener(this, 6))

        // `fetchPets` is started only here, once per `init`, on the scope's default dispatcher.
        viewModel.viewModelScope.launch {
            viewModel.fetchPets()
        }
    }

    override fun onResume() {
        super.onResume()

        // `loadPets` runs on every resume, including the first one, alongside the `fetchPets`
        // started in `init`.
        viewModel.viewModelScope.launch {
            viewModel.loadPets()
        }

        // The ad is requested again on every resume into flNative under the "native_pet_list"
        // placement.
        CommonNativeAd.showAd(
            NativeAd,
            "native_pet_list",
            vb.flNative,
            a0_2(18)
        )
    }

}
