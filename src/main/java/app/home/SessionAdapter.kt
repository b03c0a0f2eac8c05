/*
 * Binds chat sessions to list rows. Each row shows the last session time, the latest exchange
 * split into question and answer text, and the character's avatar and name. Clicks go through
 * ItemClickListener with kind 0 to onSessionClick. The view binding is built by hand: each
 * required child is checked in turn before the binding object is created.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseAdapter
import app.databinding.ItemSessionBinding
import app.overlay.AiCharacterRepository
import com.bumptech.glide.Glide
import com.welmetra.talking.R
import com.welmetra.talking.common.base.VBViewHolder
import com.welmetra.talking.data.entity.Session
import com.welmetra.talking.data.entity.SessionWithMessage
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.text.SimpleDateFormat
import java.util.Date

class SessionAdapter : BaseAdapter<SessionWithMessage, ItemSessionBinding>(0) {

    /**
     * Set by the host, and ItemClickListener calls it with the row's Session; while it is null,
     * clicks do nothing.
     */
    var onSessionClick: ((Session) -> Unit)? = null

    // ViewBinding 初始化
    override fun onCreateViewBinding(parent: ViewGroup): ItemSessionBinding {
        // Inflated without attaching, because the list attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false)
        // id always holds the child being looked up, so when a lookup fails, the exception below
        // names the first missing view; for example, a missing name_text reports the resource name
        // of R.id.name_text.
        var id = R.id.avatar
        val avatar = ViewBindings.findChildViewById<ImageView>(view, id)
        if (avatar != null) {
            id = R.id.text_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = R.id.name_text
                val nameText = ViewBindings.findChildViewById<TextView>(view, id)
                if (nameText != null) {
                    id = R.id.answer_text
                    val answerText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (answerText != null) {
                        id = R.id.time_text
                        val timeText = ViewBindings.findChildViewById<TextView>(view, id)
                        if (timeText != null) {
                            id = R.id.question_text
                            val questionText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (questionText != null) {
                                return ItemSessionBinding(
                                    view as ConstraintLayout,
                                    avatar,
                                    nameText,
                                    answerText,
                                    timeText,
                                    questionText
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; getResourceName turns the numeric id into its
        // readable name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(holder: VBViewHolder<ItemSessionBinding>, item: SessionWithMessage) {
        // Date takes lastSessionTime as milliseconds, and the text uses the default locale and
        // time zone: day, short month, year and 24-hour time.
        val format = SimpleDateFormat("dd MMM yyyy HH:mm").format(Date(item.session.lastSessionTime))
        val binding = holder.binding
        binding.timeText.text = format

        // Needs at least one message, or indexing the last one throws. That last message's role
        // decides the layout, and either "assistant" or "systeam" counts as a reply.
        val isAssistant = with(item.messages[item.messages.size - 1].role) {
            this == "assistant" || this == "systeam"
        }
        val answerView = binding.answerText
        val questionView = binding.questionText
        if (isAssistant) {
            // An assistant reply shows the message before it as the question; a lone reply (a
            // greeting) shows none.
            questionView.text = item.messages.getOrNull(item.messages.size - 2)?.content ?: ""
            answerView.text = item.messages[item.messages.size - 1].content
        } else {
            // When a user message comes last there is no reply yet, so it fills the question, and
            // the answer is cleared so a recycled row shows no old text.
            questionView.text = item.messages[item.messages.size - 1].content
            answerView.text = ""
        }
        val characterId = item.session.characterId

        val nameText = binding.nameText
        val avatarImageView = binding.avatar
        // characterId -1 marks a session with no character, which gets the built-in icon and the
        // home_add_text label.
        if (characterId == -1) {
            Glide.with(context).load(R.drawable.ai_icon_2).transform(CircleCrop())
                .into(avatarImageView)
            nameText.setText(R.string.home_add_text)
        } else {
            // An unknown id leaves the avatar and name untouched, so a recycled row keeps what it
            // showed before.
            val character = AiCharacterRepository.findCharacterById(item.session.characterId)
            if (character != null) {
                Glide.with(context).load(character.res).transform(CircleCrop())
                    .into(avatarImageView)
                nameText.setText(character.name)
            }
        }
        // A new listener is made on each bind, so a click reports this row's current item.
        binding.itemRoot.setOnClickListener(ItemClickListener(this, item, kind = 0))
    }
}
