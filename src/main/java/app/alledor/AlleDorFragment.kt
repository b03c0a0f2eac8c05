/*
 * Lets the user type a prompt, pick a style and tags, and request a picture. Styles come from a
 * JSON asset into a horizontal list. The create button or any keyboard action calls
 * startGeneration, which appends the selected style's init_prompt to the text. Once the
 * interstitial callback passes true, startGeneration asks the view model for a picture.
 * StateObserver renders drawResult and uses resetLayout for failures.
 */
package app.alledor

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ad.BannerAds
import app.ad.InterstitialAdType
import app.base.PageFragment
import app.util2.Analytics
import app.util2.Analytics.show
import app.util2.hide
import app.iap.ViewClickListener
import click.DispatchClickListener
import com.welmetra.talking.data.entity.Style
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmetra.talking.databinding.FragmentAlleDorBinding
import com.welmetra.talking.widget.LabelsView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.nio.charset.Charset

class AlleDorFragment(
) : PageFragment<FragmentAlleDorBinding>() {

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Failure layout used by StateObserver: the image area, progress bar and overlay are
         * hidden and the result text is shown; btnCreate is left for the caller to show.
         */
        fun resetLayout(fragment: AlleDorFragment) {
            fragment.binding.clImage.hide()
            fragment.binding.tvResult.show()
            fragment.binding.pbLoad.hide()
            fragment.binding.flSearchBlock.hide()
        }
    }

    val viewModel: AlleDorViewModel by viewModel()

    /**
     * startGeneration reads selectedPosition and styles from this same adapter that is bound to
     * rvStyles.
     */
    private val styleAdapter by lazy { StyleAdapter() }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentAlleDorBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View) {
        binding.rvStyles.adapter = styleAdapter
        //将布局设置成水平方向
        val linearLayoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvStyles.layoutManager = linearLayoutManager

        // The TypeToken keeps the List<Style> element type, which Gson cannot get from a generic
        // class at runtime.
        val styles = object : TypeToken<List<Style>>() {}.type
        val styleList: List<Style> = Gson().fromJson(loadJSON("aichat/style_v2.json"), styles)
        styleAdapter.styles = styleList

        //设置标签
        val str = "beautiful,girl,pixiv,illustration,style," +
                "highest,quality,delicate ,drawing,solo,((same color)),extremely,fine,anime style,16k," +
                "nico yazawa,manga style,using macOS,in Seoul,South,Korea,short hair,Long hair,vector image,PNG," +
                "Origami,Dinosaur,Line,art,Tyranno saurus,illustlation,background,the origami process"

        // Spaces around commas are kept, so "delicate " becomes a label with a trailing space.
        str.split(",").also {
            binding.labelsView.setLabels(it)
        }

        //设置多选
        binding.labelsView.setSelectType(LabelsView.SelectType.MULTI)

        //设置最大选择数
        binding.labelsView.setMaxSelect(DEFAULT_VALUE)

        //设置最小选择数
        binding.labelsView.setMinSelect(DEFAULT_VALUE)

        //标签选中状态监听
        val onLabelSelectListener: LabelsView.OnLabelSelectListener =
            LabelsView.OnLabelSelectListener { label, data, isSelect, position ->
                for (value in binding.labelsView.selectLabels) {
                    Log.d("AlleDorFragment", "color = $value")
                }
            }

        //绑定选中监听
        binding.labelsView.setOnLabelSelectChangeListener(onLabelSelectListener)

        //设置点击事件
        binding.labelsView.setOnLabelClickListener(LabelsView.OnLabelClickListener { label, data, position ->
            Log.d("AlleDorFragment", "color = $data")
        })

        // Any editor action, whatever its actionId, starts generation and returns true to mark it
        // handled.
        binding.etPrompt.setOnEditorActionListener { value, actionId, event ->
            startGeneration()
            true
        }

        binding.btnHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HelpActivity::class.java))
        }

        binding.btnCreate.setOnClickListener {
            startGeneration()
        }

        binding.btnPrompt.setOnClickListener {
            startActivity(Intent(requireContext(), PromptGeneratorActivity::class.java))
        }

        // The style list shows only while the button is unselected, so the first tap hides it and
        // the next shows it again.
        binding.btnStyle.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.rvStyles.isVisible = it.isSelected.not()
        }

        // An empty listener makes the overlay clickable, so while it is shown during loading it
        // takes taps meant for the views beneath.
        binding.flSearchBlock.setOnClickListener {}

        binding.btnSave.setOnClickListener(DispatchClickListener(this, 4))
        binding.btnShare.setOnClickListener(ViewClickListener(this, 1))

        // Every drawResult state goes to one StateObserver bound to this fragment.
        viewModel.drawResult.observe(this, StateObserver(this)::invoke)

        BannerAds.showBanner(requireActivity(), binding.flBanner, "banner_art")
    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it as UTF-8; on
     * IOException it prints the trace and returns null.
     */
    private fun loadJSON(fileName: String): String? {
        return try {
            val inputStream = requireContext().assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Empty text stops here with an error toast, though text made only of spaces passes. With a
     * style selected, its non-blank init_prompt is appended: "cat" with "watercolor" gives "cat,
     * watercolor", but with ",watercolor" gives "cat,watercolor". The request is sent only from
     * the interstitial callback; if that passes false, a no-network toast is shown instead.
     */
    fun startGeneration() {
        var text = binding.etPrompt.text.toString()
        if (text.isEmpty()) {
            showToast(com.welmetra.talking.R.string.error_blank)
            return
        }

        if (styleAdapter.selectedPosition != RecyclerView.NO_POSITION) {
            styleAdapter.selectedPosition.let { position ->
                if (position > -1) styleAdapter.styles[position].init_prompt else ""
            }.let { prompt ->
                if (prompt.isNotBlank()) {
                    if (prompt.startsWith(",")) {
                        text += prompt
                    } else {
                        text += ", $prompt"
                    }
                }
                Log.d("AlleDorFragment", "prompt: $prompt")
            }
        }
        Log.d("AlleDorFragment", "text: $text")

        Analytics.logEvent("DrawClick")
        InterstitialAdType.show(requireActivity(), "inter_art", true) { gotoResultPage ->
            if (gotoResultPage) {
                viewModel.getPicture(text)
            } else {
                showToast(com.welmetra.talking.R.string.tt_no_network)
            }
        }
    }
}
