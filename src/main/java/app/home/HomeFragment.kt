/*
 * Shows the home page: a vertical list of fixed recommendations, a horizontal list of past
 * sessions fed by the view model, several entry cards and a native ad slot. Recommendation and
 * history clicks log analytics and start SessionActivity through launchSession. launchSession and
 * sendAnalyticsEvent are public and are also called by DefaultChatClickHandler. The binding is
 * built by hand in inflateBinding and must exist before onViewCreated wires adapters and
 * listeners. Each time the page is shown, loadNativeAd asks the view model to refresh history if
 * needed and refills the ad slot.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ad.InterstitialAdType
import app.ad.NativeAd
import app.ad.showAd
import app.base.PageFragment
import app.databinding.HomeBinding
import app.overlay.AiCharacterRepository
import app.util.obtainViewModel
import app.util2.Analytics
import app.viewmodel2.MainViewModel
import click.ClickListener
import click.DispatchClickListener
import click.PopupClickListener
import com.applovin.exoplayer2.o0_2
import com.welmetra.talking.R
import com.welmetra.talking.data.entity.Recommend
import com.welmetra.talking.data.entity.Session
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.widget.RecyclerViewAtViewPager2

class HomeFragment : PageFragment<HomeBinding>() {

    private val recommendAdapter by lazy { RecommendAdapter() }
    private val historyAdapter by lazy { SessionAdapter() }

    /**
     * Created once per fragment instance under a lock, by whichever of onViewCreated or
     * loadNativeAd reaches it first.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        obtainViewModel(this, MainViewModel::class)
    }

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding {
        // The fragment's own inflater is used, not the one passed in
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // id always holds the ID being tried, so when a lookup fails the break leaves it pointing
        // at the missing view for the error message.
        var id = R.id.cl_art_card
        // Each required view is looked up in turn; the first missing one is reported by name
        missing@ do {
            val clStudio = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = R.id.cl_buddy
            val clBuddy = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = R.id.cl_chat
            val clChat = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missing
            id = R.id.fl_native
            val flNative = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missing
            id = R.id.iv_icon
            // These views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.iv_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.iv_logo
            ViewBindings.findChildViewById<ImageView>(view, id) ?: break@missing
            id = R.id.nested_scroll
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: break@missing
            id = R.id.rv_history
            val rvHistory = ViewBindings.findChildViewById<RecyclerViewAtViewPager2>(view, id) ?: break@missing
            id = R.id.rv_recommend
            val rvRecommend = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missing
            id = R.id.tv_chat
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.tv_history
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.tv_recommend
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.tv_start
            val tvDefaultChat = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return HomeBinding(
                view as FrameLayout, clStudio, clBuddy, clChat, flNative, rvHistory, rvRecommend, tvDefaultChat
            )
        } while (false)
        // Reached only through break@missing; for example, if rv_history is absent, id equals
        // R.id.rv_history and its resource name is reported.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onViewCreated(view: View) {
        binding.rvRecommend.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRecommend.adapter = recommendAdapter
        // The list is read once per view creation and is not observed, so it stays fixed while the
        // view lives.
        recommendAdapter.setList(Recommend.getList())
        recommendAdapter.onRecommendClick = { text: String ->
            InterstitialAdType.show(requireActivity(), "inter_main_function_session", true) {
                sendAnalyticsEvent(from = "function")
                launchSession(text)
            }
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.rvHistory.adapter = historyAdapter
        // History clicks log the session id and character, then reopen that session by id with
        // empty content.
        historyAdapter.onSessionClick = { session: Session ->
            val character = AiCharacterRepository.findCharacterById(session.characterId)
            val params = Bundle().apply {
                putInt("session_id", session.id)
                // If no character matches session.characterId, the entry is stored as null;
                // otherwise its name resource is resolved to text.
                putString("character", character?.let { getString(it.name) })
            }
            Analytics.logEvent("HistoryClick", params)
            launchSession(sessionId = session.id)
        }

        binding.clStudio.setOnClickListener(ClickListener(this, 3))
        binding.clBuddy.setOnClickListener(DispatchClickListener(this, 5))
        binding.clChat.setOnClickListener(PopupClickListener(this, 3))
        binding.tvDefaultChat.setOnClickListener(PopupClickListener(this, 3))

        // Each emission replaces the whole history list with a fresh mutable copy, and observation
        // ends with the view lifecycle.
        viewModel.mainHistory
            .observe(viewLifecycleOwner) { historyAdapter.setList(it.toMutableList()) }

        loadNativeAd()
    }

    override fun onPageShow() = loadNativeAd()

    private fun loadNativeAd() {
        // Runs before the ad call, so every page show, including the first one from onViewCreated,
        // can also refresh history.
        viewModel.requestHistoryIfNeed()
        NativeAd
            .showAd("native_main", binding.flNative, o0_2(21))
    }

    /**
     * Logs MainPageClick with from_source set to the given label, such as "function" or
     * DEFAULT_SOURCE.
     */
    fun sendAnalyticsEvent(from: String) {
        val params = Bundle().apply {
            putString("from_source", from)
        }
        Analytics.logEvent("MainPageClick", params)
    }

    /**
     * sessionId stays -1 when only content is given, as for recommendation and default-chat
     * clicks; history clicks pass a real id and empty content.
     */
    fun launchSession(content: String = "", sessionId: Int = -1) {
        startActivity(SessionActivity.createIntent(requireActivity(), message = content, sessionId = sessionId))
    }

    companion object {
        const val DEFAULT_SOURCE = "default_chat"
    }
}
