/*
 * Binds chat Message items into message rows. The role picks the avatar and bubble colour, and the
 * content picks one of three text states: empty content shows animated loading dots, untyped
 * content is typed out by a coroutine, and typed content is set at once. Both coroutines run in
 * the activity's lifecycleScope and are stored on the text view's currentJob. The character field
 * decides the assistant avatar, so whoever changes it must rebind rows, as CharacterSelectedLambda
 * does with notifyDataSetChanged.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.alledor.StyleOrMessageClickListener
import app.ui.talking.animateDots
import app.ui.talking.typewrite
import app.base.BaseAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import com.welmetra.talking.data.entity.Character
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.widget.LoadingText
import databinding.MessageItemBinding
import kotlinx.coroutines.launch

class MessageAdapter(
    activity: SessionActivity ) : BaseAdapter<Message, MessageItemBinding>(layoutRes= 0) {
    var onMessageSelected: ((Message) -> Unit)? = null
    var onTypingFinished: (() -> Unit)? = null
    /**
     * null makes assistant and system rows use the default avatar.
     */
    var character : Character?=null
    val activity: AppCompatActivity = activity


    /**
     * The root ConstraintLayout is passed as both of the first two binding arguments, so
     * binding.bubble and binding.root refer to the same layout. missingId names the first view not
     * found.
     */
    override fun onCreateViewBinding(parent: ViewGroup ): ViewBinding {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.message_item, parent, false)
        val layout = item as ConstraintLayout
        var missingId = R.id.iv_avatar
        val avatar = ViewBindings.findChildViewById<ImageView>(item, R.id.iv_avatar)
        if (avatar != null) {
            missingId = R.id.tv_message
            val text = ViewBindings.findChildViewById<LoadingText>(item, R.id.tv_message)
            if (text != null) {
                return MessageItemBinding(layout, layout, avatar, text)
            }
        }
        val resourceName = item.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(
        holder: VBViewHolder<MessageItemBinding>,
        item: Message
    ) {
        val binding = holder.binding

        // A role other than these three leaves the avatar and background from the row's previous
        // bind.
        when (item.role) {
            "assistant", "systeam" -> {
                if(character == null) Glide.with(context).load(R.drawable.avatar_default)
                    .transform(CircleCrop())
                    .into(binding.avatar)
                else
                    Glide.with(context).load(character!!.res)
                        .transform(CircleCrop())
                        .into(binding.avatar)
                binding.bubble.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.message_assistant_bg))
            }

            "user" -> {
                Glide.with(context).load(R.drawable.avatar_same2)
                    .into(binding.avatar)
                binding.bubble.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.message_user_bg))
            }
        }

        // Empty content shows the larger loading style: dots animated by animateDots with the
        // loading text colour.
        if (item.content.isEmpty()) {
            binding.text.setTextSize(25f)
            val v= binding.text
            v.loading = true
            // A fresh IntRef starts at 0 on every bind and is shared only with this bind's dot
            // animation.
            val counter = kotlin.jvm.internal.Ref.IntRef()
            // The job is kept on the view so a later bind can cancel it, as this one cancels the
            // earlier job first. It runs in the activity's lifecycleScope, so it ends when the
            // activity is destroyed.
            v.currentJob?.cancel(null)
            v.currentJob = activity.lifecycleScope.launch { animateDots(v, counter) }
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.message_loading_text))

        } else {

            binding.text.setTextSize(14f)

            // Rows with the "systeam" role get a separate text colour. Assistant and user text
            // share message_text_color.
            val isSystem=item.role=="systeam"

            if(isSystem)
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.session_icon_color))
            else
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.message_text_color))

            // Only messages whose typed flag is false are animated. Once typed is true, a rebind
            // shows the full text at once through setNewText.
            if (!item.typed) {
                // The wrapper reads onTypingFinished when typing ends, so a listener assigned
                // after this bind still gets the call.
                val onFinished: () -> Unit = { onTypingFinished?.invoke() }
                binding.text.currentJob?.cancel(null)
                val fullText = item.content
                binding.text.currentJob = activity.lifecycleScope.launch {
                    // typewrite gets the view, the full text, 100L, the message and the finish
                    // callback.
                    typewrite(binding.text, fullText, 100L, item, onFinished)
                }
            } else {
                binding.text.setNewText(item.content)
            }
        }

        binding.root.setOnClickListener(StyleOrMessageClickListener(this,item, 1))
    }
}
