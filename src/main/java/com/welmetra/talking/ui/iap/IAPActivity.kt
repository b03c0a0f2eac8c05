/*
 * Purchase screen: SKU details cached in PurchaseCache are sorted, shown in a two-column grid, and
 * the selected SKU's trial and follow-on prices are written into a text view. If nothing is
 * cached, it shows a billing error, starts a billing connection on a background executor and
 * closes at once. init reads binding views, so the binding must exist first, and updatePriceText
 * must run only after the adapter's list is set. The activity is handed to the selection, purchase
 * and close listeners.
 */
package com.welmetra.talking.ui.iap

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import app.util2.Analytics
import click.DispatchClickListener
import app.iap.ActivityRefreshCallback
import app.iap.ComparatorAdapter
import app.iap.PriceComparator
import app.iap.SkuAdapter
import app.iap.ViewClickListener
import concurrency.ExecutorProvider
import app.billing.PurchaseCache
import org.json.JSONObject
import bindings.IapBinding
import java.util.Collections

class IAPActivity : ViewBindingActivity<IapBinding>() {

    override fun inflateBinding(): IapBinding {
        // Inflates the layout and reports the first required child view that is missing
        val view = layoutInflater.inflate(R.layout.activity_iap, null, false)
        // missingId is set before each lookup, so on failure it names the first absent view.
        var missingId = R.id.iv_action
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_action)
        if (closeButton != null) {
            missingId = R.id.iv_cover
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cover) != null) {
                missingId = R.id.iv_top
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.iv_top)
                if (headerView != null) {
                    missingId = R.id.ll_content
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content) != null) {
                        missingId = R.id.ll_purchase
                        val purchaseButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_purchase)
                        if (purchaseButton != null) {
                            missingId = R.id.rv_sku
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_sku)
                            if (recyclerView != null) {
                                missingId = R.id.view_line
                                val dividerView = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                                if (dividerView != null) {
                                    missingId = R.id.tv_price_desc
                                    val priceText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_price_desc)
                                    if (priceText != null) {
                                        missingId = R.id.tv_sub_title
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_sub_title) != null) {
                                            missingId = R.id.tv_tip
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_tip) != null) {
                                                // Only seven views are kept in the binding. The
                                                // cover, content, subtitle and tip views are checked
                                                // for presence but not stored.
                                                return IapBinding(view as ConstraintLayout, closeButton, headerView,
                                                    purchaseButton, recyclerView, dividerView, priceText)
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The adapter is held in a visible lazy so it is built on first access from init, not when the
     * activity is constructed.
     */
    private val adapterLazy = lazy { SkuAdapter() }

    val adapter: SkuAdapter by adapterLazy

    override fun init() {
        val details = PurchaseCache.skuDetails
        // Both a null and an empty list take the error path, because later steps index element
        // DEFAULT_FLAG.
        if (details == null || details.isEmpty()) {
            ToastUtils.showShort(R.string.billing_init_error)
            try {
                val connectTask = { PurchaseCache.startConnection() }
                // The cache gets a reference to this activity before the connection starts, so the
                // connection can use it even though this screen finishes right away.
                PurchaseCache.activity = this
                ExecutorProvider.executor().submit(Runnable { connectTask() })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // finish does not wait for the submitted connection; the user has to reopen the screen
            // once details load.
            finish()
        } else {
            val bundle = Bundle()
            // The "from" value is the caller's "type" extra and is null if the caller did not set
            // it.
            bundle.putString("from", intent.getStringExtra("type"))
            Analytics.logEvent("IAPPageView", bundle)

            val popularComparator = ComparatorAdapter(PriceComparator)
            // With DEFAULT_FLAG at 0 this sorts only when there are two or more SKUs; a single
            // item is already in order.
            if (details.size > DEFAULT_FLAG + 1) Collections.sort(details, popularComparator)
            val layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            // The base price comes from the first SKU after sorting. For example, with sorted
            // prices of 2,990,000 and 9,990,000 micros, the base is 2,990,000.
            adapter.basePriceMicros = details[DEFAULT_FLAG].priceAmountMicros
            adapter.setList(details)

            // The initial text uses the adapter's starting selectedPosition; later changes go
            // through the callback set on the next line.
            updatePriceText()
            // The selection callback is attached after the first text update, so the initial fill
            // does not trigger it.
            adapter.onItemSelected = ActivityRefreshCallback(this)
        }

        // Both listeners are attached in both branches, including the one that has already called
        // finish.
        binding.closeButton.setOnClickListener(DispatchClickListener(this, 2))
        binding.purchaseButton.setOnClickListener(ViewClickListener(this, DEFAULT_FLAG))
    }

    override fun onStart() {
        super.onStart()

        // transparent status bar
        val decorView = window.decorView
        // These flags let the content draw under the status bar, and the transparent colour set
        // below makes the bar see-through.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Reads data[selectedPosition], so the list must be set and non-empty first. The text reads:
     * trial label, intro price, newline, follow-on label, price, " / ", and the SKU's JSON "name".
     */
    fun updatePriceText() {
        val selected = adapter.data[adapter.selectedPosition]
        binding.priceText.text = getString(R.string.billing_trial_price_des) +
                selected.introductoryPrice + "\n" +
                getString(R.string.billing_trial_price_des_follow) + " " +
                selected.price + " / " + JSONObject(selected.originalJson).optString("name")
    }

    companion object {
        /**
         * Index of the SKU used as the price base and passed to the purchase button's listener.
         */
        const val DEFAULT_FLAG = 0
    }

}
