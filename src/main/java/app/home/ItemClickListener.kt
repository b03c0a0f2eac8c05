/*
 * Click handler shared by two adapters: kind 0 treats owner as SessionAdapter and reports the
 * session, and any other kind treats it as PetAdapter and chooses between its item and footer
 * callbacks.
 */
package app.home

import android.view.View
import app.ads3.AdGate
import app.ads3.ConfigValues
import app.base.BaseAdapter
import app.pet.list.PetAdapter
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.entity.SessionWithMessage

class ItemClickListener(
    private val owner: BaseAdapter<*, *>,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts follow kind, so a kind that does not match the owner and target types throws
        // ClassCastException.
        when (kind) {
            // SessionAdapter
            0 -> {
                val adapter = owner as SessionAdapter
                adapter.onSessionClick?.invoke((target as SessionWithMessage).session)
            }

            // PetAdapter
            else -> {
                val adapter = owner as PetAdapter
                val pet = target as Pet
                // With ads disabled, every pet goes to onItemClick, VIP or not.
                if (AdGate.isAdsDisabled()) {
                    adapter.onItemClick?.invoke(pet)
                } else {
                    // With ads enabled, a VIP pet calls onFooterClick only when the "iap" config
                    // flag is true; otherwise it calls onItemClick.
                    if (pet.isVip && ConfigValues.getBoolean("iap", false)) {
                        adapter.onFooterClick?.invoke()
                    } else {
                        adapter.onItemClick?.invoke(pet)
                    }
                }
            }
        }
    }
}
