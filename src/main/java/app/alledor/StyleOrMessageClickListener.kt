/*
 * Handles row clicks for two adapters, chosen by type. Type 0 toggles the StyleAdapter selection;
 * any other value passes the Message to the MessageAdapter's onMessageSelected callback, if one is
 * set.
 */
package app.alledor

import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import app.chat.MessageAdapter
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.data.entity.Style

class StyleOrMessageClickListener(
    private val owner: BaseQuickAdapter<*, *>,
    private val item: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner as StyleAdapter
                item as Style

                val oldPosition = owner.selectedPosition

                // Clicking another row moves the selection and refreshes both the old and new
                // rows. Clicking the selected row clears the selection by setting it to -1; for
                // example, an old selection of 2 becomes -1.
                if (owner.getItemPosition(item) != oldPosition) {
                    owner.selectedPosition = owner.getItemPosition(item)
                    owner.notifyItemChanged(oldPosition)
                    owner.notifyItemChanged(owner.selectedPosition)
                } else {
                    owner.selectedPosition = -1
                    owner.notifyItemChanged(oldPosition)
                    owner.notifyItemChanged(owner.selectedPosition)
                }
            }
            else->{
                owner as MessageAdapter
                item as Message
                owner.onMessageSelected?.invoke(item)
            }

        }
    }

}
