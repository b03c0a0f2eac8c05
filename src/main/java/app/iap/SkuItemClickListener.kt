/*
 * Handles a tap on a plan row: records its position as selected, redraws every row, then calls
 * onItemSelected.
 */
package app.iap

import android.view.View
import com.android.billingclient.api.SkuDetails

class SkuItemClickListener(val adapter: SkuAdapter, val position: Int, val item: SkuDetails): View.OnClickListener
{

    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        adapter.onItemSelected?.invoke(item)
    }
}
