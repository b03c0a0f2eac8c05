/*
 * Shows the characters from AiCharacterRepository as a two-column grid. A tap logs a
 * CharacterPageClick analytics event with the character's localized name and shows the
 * inter_character interstitial ad. SessionActivity is started for the character's id only from
 * that ad's onClose callback. The binding is built by hand and fails at inflation if any expected
 * view is missing.
 */
package ui.character

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ad.InterstitialAdType
import app.databinding.FragmentCharacterBinding
import app.overlay.AiCharacterRepository
import app.base.PageFragment
import app.util2.Analytics
import com.welmetra.talking.R
import com.welmetra.talking.ui.session.SessionActivity

class CharacterFragment : PageFragment<FragmentCharacterBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first use in onViewCreated and then kept for as long as this fragment instance
     * lives.
     */
    private val adapter by lazy {
        CharacterAdapter()
    }


    // Inflates the page layout and binds its child views; fails if one of them is missing.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_character, null, false)
        var id = R.id.iv_back
        // iv_back and tv_title are only checked for presence; the binding keeps just the root and
        // the recycler view.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) != null) {
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                id = R.id.tv_title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                    return FragmentCharacterBinding(view as ConstraintLayout, recyclerView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        // Reads the repository's current value once; nothing here refreshes the grid if that value
        // changes later.
        adapter.setList(AiCharacterRepository
            .characters
            .value
        )
        // character.name is a string resource id, so getString turns it into the displayed text
        // before it goes into the analytics bundle.
        adapter.clickListener = { character ->
            val bundle = Bundle()
            bundle.putString("character",getString(character.name))
            Analytics.logEvent("CharacterPageClick",bundle)
            InterstitialAdType.show(
                requireActivity(), "inter_character", true, onClose = {
                startActivity(
                    SessionActivity.createIntent(
                        requireContext(),
                        characterId = character.id
                    )
                )
            })
        }
    }

}
