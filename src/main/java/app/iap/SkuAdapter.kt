/*
 * Binds subscription SkuDetails to plan rows, reading name, price and price_amount_micros from
 * each item's original JSON. A row is drawn as selected when its index in data equals
 * selectedPosition. Tapping a row goes through SkuItemClickListener, which updates
 * selectedPosition, rebinds all rows and then calls onItemSelected. Monthly and yearly plans show
 * a discount percentage against basePriceMicros, which must be nonzero before binding for that
 * label to be written. Inflation fails at once with an exception naming the first missing child
 * view.
 */
package app.iap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseAdapter
import app.databinding.SkuItemBinding
import com.android.billingclient.api.SkuDetails
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import org.json.JSONObject

class SkuAdapter : BaseAdapter<SkuDetails, SkuItemBinding>(0)
{
    /**
     * The selected row's index in data; 0 (the cheapest after sorting) starts selected.
     */
    var selectedPosition=0

    /**
     * Price in micros that monthly and yearly prices are compared with after each is turned into a
     * per-week amount; 0 turns the discount labels off.
     */
    var basePriceMicros=0L


    /**
     * Called after a tap, once selection and redraw are done; null means nothing is notified.
     */
    var onItemSelected: ((SkuDetails) -> Unit)?=null

    /**
     * Checks the required children in a fixed order, each check nested inside the previous
     * success. Only some of the found views go into SkuItemBinding, while ll_item, tv_period and
     * tv_unit only have to exist. The root is cast to ConstraintLayout, so the layout's root must
     * be one.
     */
    override fun onCreateViewBinding(parent: ViewGroup): ViewBinding
    {
        val view: View=LayoutInflater.from(parent.context).inflate(R.layout.sku_item, parent, false)
        // Id of the first required child view that is missing, used in the error message
        var missingId = R.id.ll_item
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_item) != null) {
            missingId = R.id.tv_discount
            val discountText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_discount)
            if (discountText != null) {
                missingId = R.id.tv_hot_tag
                val badgeText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hot_tag)
                if (badgeText != null) {
                    missingId = R.id.tv_price
                    val priceText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_price)
                    if (priceText != null) {
                        missingId = R.id.tv_name
                        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                        if (nameText != null) {
                            missingId = R.id.tv_period
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_period) != null) {
                                missingId = R.id.tv_sku_desc
                                val detailText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sku_desc)
                                if (detailText != null) {
                                    missingId = R.id.tv_unit
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_unit) != null) {
                                        return SkuItemBinding(view as ConstraintLayout, discountText, badgeText, priceText, nameText, detailText)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(holder: VBViewHolder<SkuItemBinding>, item: SkuDetails) {
        val jsonObject = JSONObject(item.originalJson)
        with(holder.binding) {
            this.nameText.text=jsonObject.optString("name")//套餐类型
            val introprice = jsonObject.optString("introductoryPrice")
            // A nonempty introductory price is shown in place of the regular price, but the detail
            // line below always uses the regular price.
            val price = if (introprice == null || introprice.length==0) {
                jsonObject.optString("price")
            } else {
                jsonObject.optString("introductoryPrice")
            }
            this.priceText.text=price
            this.detailText.text="${jsonObject.optString("price")} / ${jsonObject.optString("name")}"
            // The same value is stored as selectedPosition on click.
            val position=this@SkuAdapter.data.indexOf(item)
            // Both branches set all four selected states and the background, so a recycled view
            // never keeps another row's look.
            if(this@SkuAdapter.selectedPosition==position)
            {
                this.nameText.setSelected(true)
                this.priceText.setSelected(true)
                this.badgeText.setSelected(true)
                this.detailText.setSelected(true)
                this.root.setBackgroundResource(R.drawable.view_map_item_selector)
            }else{
                this.nameText.setSelected(false)
                this.priceText.setSelected(false)
                this.badgeText.setSelected(false)
                this.detailText.setSelected(false)
                this.root.setBackgroundResource(R.drawable.view_map_item)
            }
            val typeIndex = this@SkuAdapter.typeIndex(item)
            when(typeIndex)
            {
                // Monthly: the price is divided by 4 to give a per-week figure. With 12,000,000
                // micros and basePriceMicros 4,000,000, 12,000,000/4/4,000,000 = 0.75, so 1 - 0.75
                // = 0.25 and the label reads 25% OFF. toInt truncates, and a plan costing more
                // than the base gives a negative percentage.
                0-> {
                    // When basePriceMicros is 0, the label keeps whatever text it already had.
                    if(this@SkuAdapter.basePriceMicros!=0L)
                        this.discountText.text="${((1.0f- jsonObject.optLong("price_amount_micros").toFloat()/4/this@SkuAdapter.basePriceMicros)*100).toInt()}% OFF"
                }
                // Yearly: divided by 52 instead, so 104,000,000/52/4,000,000 = 0.5 and the label
                // reads 50% OFF.
                1-> {
                    if(this@SkuAdapter.basePriceMicros!=0L)
                        this.discountText.text="${((1.0f- jsonObject.optLong("price_amount_micros").toFloat()/52/this@SkuAdapter.basePriceMicros)*100).toInt()}% OFF"
                }
                else ->
                {
                    this.discountText.text=""
                }
            }

            // A new listener is set on every bind, so it captures this bind's position and item.
            holder.itemView.setOnClickListener(SkuItemClickListener(this@SkuAdapter, position, item))
        }
    }

    /**
     * Plan type from the billing period: 0 a month, 1 a year, 2 anything else (a week).
     */
    fun typeIndex(item: SkuDetails): Int = when (item.subscriptionPeriod) {
        "P1M" -> 0
        "P1Y" -> 1
        else -> 2
    }
}
