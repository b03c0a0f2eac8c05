/*
 * Runs a chat session screen. On creation and on every new intent, handleIntent copies the intent
 * extras into the shared SessionViewModel, starts loading the session, wires both lists, the
 * buttons and the LiveData observers, and may send a preset message at once. Typed and spoken
 * messages both pass canSendMessage, which compares two counters in PrefsStore. When that check
 * fails, showRewardDialog offers an ad or the purchase screen, and handleRewardResult raises the
 * quota. On exit a session without messages is deleted, and the purchase screen may be opened.
 */
package com.welmetra.talking.ui.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.BannerAds
import app.ad.InterstitialAdType
import app.ad.RewardAds
import app.chat.CharacterSelectedLambda
import app.chat.ChatPopupView
import app.chat.ExampleAdapter
import app.chat.ExamplesUpdateLambda
import app.chat.IgnoreMessageLambda
import app.chat.InputEditorActionListener
import app.chat.InputVisibilityLambda
import app.chat.InterstitialCloseLambda
import app.chat.LiveDataObserver
import app.chat.MessageAdapter
import app.chat.ResetLoadingLambda
import app.chat.RewardResultLambda
import app.chat.SessionClickListener
import app.chat.SessionLoadedLambda
import app.chat.SessionToggleClickListener
import app.chat.SessionVoiceClickListener
import app.chat.SetInputTextLambda
import click.DispatchClickListener
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import com.welmetra.talking.ui.iap.IAPActivity
import app.ads3.AdGate
import app.ads3.ConfigValues
import databinding.SessionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.observe.ActionObserver
import app.prefs.PrefsStore
import app.overlay.AiCharacterRepository
import app.home.ChangeObserver
import app.util2.Analytics
import app.viewmodel2.SessionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionActivity : ViewBindingActivity<SessionBinding>() {
    /**
     * Obtained through Koin's viewModel delegate, so the same instance, with its session, messages
     * and drafts, outlives a configuration change of this activity.
     */
    val sessionViewModel: SessionViewModel by viewModel()
    private val exampleAdapter: ExampleAdapter by lazy { ExampleAdapter() }
    val messageAdapter: MessageAdapter by lazy { MessageAdapter(this) }

    companion object {
        /**
         * Used as the result of a rewarded ad: a reward adds exactly one message to the quota and
         * refreshes the counter text. For example, with talkCount 5 and talkMaxCount 5, a reward
         * makes the maximum 6 and the counter shows 1.
         */
        @JvmStatic
        fun handleRewardResult(activity: SessionActivity, rewarded: Boolean) {
            if (rewarded) {
                PrefsStore.talkMaxCount += 1
                activity.updateRewardMessage()
                Toast.makeText(activity, R.string.session_reward_success, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, R.string.session_reward_failure, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * True while talkCount is below talkMaxCount, or whenever AdGate reports ads disabled,
         * whatever the counts. For example, count 3 and maximum 3 give false unless ads are
         * disabled.
         */
        @JvmStatic
        fun canSendMessage(): Boolean {
            return PrefsStore.talkCount < PrefsStore.talkMaxCount || AdGate.isAdsDisabled()
        }

        /**
         * Ids default to -1, which handleIntent also uses when an extra is missing. "is_mirco" is
         * always false here, so screens opened through this factory start in typed input mode.
         */
        fun createIntent(
            context: Context,
            message: String = "",
            examples: String = "",
            sessionId: Int = -1,
            characterId: Int = -1
        ): Intent {
            return Intent(context, SessionActivity::class.java).apply {
                putExtra("message_content", message)
                putExtra("example_content", examples)
                putExtra("is_mirco", false)
                putExtra("session_id", sessionId)
                putExtra("character_id", characterId)
            }
        }
    }

    override fun inflateBinding(): SessionBinding {
        return SessionBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Starts loading a rewarded ad before any dialog can ask for one; the empty callback
        // ignores the load outcome.
        RewardAds.load(this) { }
        handleIntent(intent = intent)
    }

    /**
     * The analytics event is logged before the empty-text check, so it is recorded even when
     * nothing is sent. Before the session has loaded, the id is -1, no character is found and the
     * "character" entry is null.
     */
    fun sendMessage() {
        val character = AiCharacterRepository.findCharacterById(sessionViewModel.session.value?.characterId ?: -1)
        val bundle = Bundle().apply {
            putInt("session_id", sessionViewModel.session.value?.id ?: -1)
            putString("character", character?.let { this@SessionActivity.getString(it.name) })
        }
        Analytics.logEvent("ChatSendMessage", bundle)

        val text = binding.etInput.text.toString()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.session_input_hint, Toast.LENGTH_LONG).show()
            return
        }
        // When the quota is used up the typed text stays in the field, so it can be sent after a
        // reward.
        if (canSendMessage()) {
            sessionViewModel.sendContent(text)
            binding.etInput.setText("")
        } else {
            showRewardDialog()
        }
    }

    /**
     * Each call builds a new popup. Only the primary action reaches handleRewardResult, through
     * RewardResultLambda; the interstitial fallback ends in InterstitialCloseLambda instead.
     */
    fun showRewardDialog() {
        val dialog = ChatPopupView(this)
        // Watch a rewarded ad when one is ready, otherwise fall back to an interstitial
        dialog.onPrimaryClick = {
            if (RewardAds.isAnyReady) {
                RewardAds.show(this, "rv_session", RewardResultLambda(this))
            } else {
                InterstitialAdType.show(this, "inter_session", true, InterstitialCloseLambda(this))
            }
        }
        // The "rv" type tells IAPActivity it was opened from this dialog; onDestroy passes "other"
        // instead.
        dialog.onSecondaryClick = {
            val iapIntent = Intent(this, IAPActivity::class.java)
            iapIntent.putExtra("type", "rv")
            startActivity(iapIntent)
        }
        dialog.show()
    }

    /**
     * The mode is stored in the view model before the views change. Voice mode shows tvClick in
     * place of etInput, and the btnMode and btnToggle icons switch with it.
     */
    fun setVoiceInputMode(voiceMode: Boolean) {
        sessionViewModel.isVoiceMode = voiceMode
        if (voiceMode) {
            Analytics.hide(binding.etInput)
            Analytics.show(binding.tvClick)
            binding.let {
                it.btnMode.setImageResource(R.drawable.ic_keyboard)
                it.btnMode.setOnClickListener(SessionToggleClickListener(this, 1))
            }
            binding.let {
                it.tvClick.setOnClickListener(SessionVoiceClickListener(this, 1))
                it.btnToggle.setImageResource(R.drawable.ic_reset)
            }
        } else {
            // tvClick keeps its voice listener here but is hidden, so only btnMode's new listener
            // matters in text mode.
            Analytics.show(binding.etInput)
            Analytics.hide(binding.tvClick)
            binding.let {
                it.btnMode.setImageResource(R.drawable.ic_mic)
                it.btnMode.setOnClickListener(SessionClickListener(this, 1))
                it.btnToggle.setImageResource(R.drawable.ic_broom)
            }
        }
    }

    /**
     * Remaining is the maximum minus the used count: talkMaxCount 10 and talkCount 7 show "3".
     */
    fun updateRewardMessage() {
        val remaining = PrefsStore.talkMaxCount - PrefsStore.talkCount
        val s = getString(R.string.session_reward, remaining.toString())
        binding.let {
            it.tvReward.text = s
        }
    }

    /**
     * Runs for the starting intent and again for each new intent, so every step here must be safe
     * to repeat; adapters, listeners and observers are all reassigned.
     */
    fun handleIntent(intent: Intent) {
        with(sessionViewModel) {
            pendingText = intent.getStringExtra("message_content") ?: ""
            draftText = intent.getStringExtra("example_content") ?: ""
            val sessionId = intent.getIntExtra("session_id", -1)
            characterId = intent.getIntExtra("character_id", -1)
            // viewModelScope runs the query in the view model's lifetime, not the activity's, and
            // the call returns before the session is set.
            viewModelScope.launch { querySession(sessionId) }
        }
        updateRewardMessage()
        binding.let {
            it.rvMessages.layoutManager = LinearLayoutManager(this)
            it.rvMessages.adapter = messageAdapter
        }
        messageAdapter.onMessageSelected = IgnoreMessageLambda
        binding.let {
            it.rvExamples.layoutManager = LinearLayoutManager(this)
            it.rvExamples.adapter = exampleAdapter
        }
        // A preset message takes priority over examples: the example list is emptied while it is
        // sent, or the reward dialog opens when the quota is used up.
        if (sessionViewModel.pendingText.isNotEmpty()) {
            if (canSendMessage()) {
                // Sent once querySession has set the session, which sendContent needs.
                lifecycleScope.launch { sessionViewModel.session.asFlow().first(); sessionViewModel.sendContent(sessionViewModel.pendingText) }
                exampleAdapter.setList(mutableListOf())
            } else {
                showRewardDialog()
            }
        } else {
            // Without a preset message, a draft from the intent becomes the only example;
            // otherwise three fixed strings are offered.
            if (sessionViewModel.draftText.isNotEmpty()) {
                exampleAdapter.setList(mutableListOf(sessionViewModel.draftText))
            } else {
                val defaultList = mutableListOf(
                    getString(R.string.example_content_1),
                    getString(R.string.example_content_2),
                    getString(R.string.example_content_3),
                )
                exampleAdapter.setList(defaultList)
            }
        }

        // Tapping an example goes through SetInputTextLambda with this activity.
        exampleAdapter.onItemClick = SetInputTextLambda(this)

        BannerAds.showBanner(this, binding.flBanner, "banner_session")

        // btnSend and btnToggle share the same listener type and argument.
        binding.btnSend.setOnClickListener(SessionToggleClickListener(this, 0))
        binding.etInput.setOnEditorActionListener(InputEditorActionListener(this))
        binding.btnToggle.setOnClickListener(SessionToggleClickListener(this, 0))
        binding.btnVoice.setOnClickListener(SessionVoiceClickListener(this, 0))
        binding.btnClose.setOnClickListener(SessionClickListener(this, 0))
        binding.llAi.setOnClickListener(DispatchClickListener(this, 9))

        messageAdapter.onTypingFinished = ResetLoadingLambda(this)
        // A new intent runs this again: the observers added for the earlier one are removed first.
        sessionViewModel.run { listOf(messages, isSending, session, character) }.forEach { it.removeObservers(this) }
        // messages, isSending, session and character each get one observer here, which the removal
        // just above keeps from piling up over repeated intents.
        sessionViewModel.messages.observe(this, LiveDataObserver(ExamplesUpdateLambda(this)))
        sessionViewModel.isSending.observe(this, ActionObserver(1, InputVisibilityLambda(this)))
        sessionViewModel.session.observe(this, ActionObserver(1, SessionLoadedLambda(this)))
        sessionViewModel.character.observe(this, ChangeObserver(1, CharacterSelectedLambda(this)))
        // Called last so the input row matches the "is_mirco" extra after all listeners above are
        // set; a missing extra means typed input.
        setVoiceInputMode(intent.getBooleanExtra("is_mirco", false))
    }

    /**
     * Only request code 200 with RESULT_OK and non-null data is handled; any other request,
     * cancellation or failure is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        if (data != null) {
                            lifecycleScope.launch {
                                // The screen returns to typed input whether or not the spoken text
                                // is sent.
                                setVoiceInputMode(false)

                                // RecognizerIntent lists results best match first, so only the top
                                // match is used.
                                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                                var content = results[0]
                                // Recognized speech containing blocked words (whole words, so
                                // "photo" passes) becomes empty text, which is not sent
                                content =
                                    if (Regex("\\b(sex|hot|porn|xxx|xnxx|nude)\\b").containsMatchIn(content)
                                    )
                                        ""
                                    else
                                        content

                                // Unlike sendMessage, this event carries no character name.
                                val bundle = Bundle().apply {
                                    putInt("session_id", sessionViewModel.session.value?.id ?: -1)
                                }
                                Analytics.logEvent("ChatSendMessage", bundle)

                                // The quota is checked before the empty-text test, so an exhausted
                                // quota opens the reward dialog even for filtered speech.
                                if (canSendMessage()) {
                                    // Recognized text is dropped without a message while the
                                    // toggle button is disabled, and so is empty text.
                                    if (binding.btnToggle.isEnabled && content.isNotEmpty()) {
                                        sessionViewModel.sendContent(content)
                                    }
                                } else {
                                    showRewardDialog()
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(); a session whose messages are null or empty is deleted.
        if (sessionViewModel.messages.value.isNullOrEmpty()) {
            // The view model is already cleared here, so its scope would not run the delete.
            GlobalScope.launch(Dispatchers.Main) { sessionViewModel.deleteSession() }
        }

        // Offer the purchase screen once, on the first exit from a session
        // The flag is cleared only once the purchase screen has actually been started. While the
        // remote "iap" value is false or ads are disabled, it stays set and is checked again on
        // the next exit.
        if (PrefsStore.firstExitSession) {
            // A remote "iap" value that is false, or unavailable with the default false, skips the
            // purchase screen.
            if (ConfigValues.getBoolean("iap", false)) {
                if (!AdGate.isAdsDisabled()) {
                    val iapIntent = Intent(this, IAPActivity::class.java).apply {
                        this.putExtra("type", "other")
                    }
                    startActivity(iapIntent)
                    PrefsStore.firstExitSession = false
                }
            }
        }
    }

    /**
     * A null intent is ignored. handleIntent reads the passed intent, so its extras take effect
     * although the activity's own intent property is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val it = intent ?: return
        handleIntent(it)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on each resume, so a change in the ads state made while another screen was
        // in front shows on return.
        if (AdGate.isAdsDisabled()) Analytics.hide(binding.llAi) else Analytics.show(binding.llAi)
    }
}
