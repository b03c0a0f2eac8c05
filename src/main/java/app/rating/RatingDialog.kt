package app.rating

import android.app.Activity
import android.app.Dialog
import databinding.DialogRatingBinding

/** Asks for a store rating: rate runs onRate, later runs onLater. */
class RatingDialog(activity: Activity) : Dialog(activity) {
    var onRate: (() -> Unit)? = null
    var onLater: (() -> Unit)? = null

    init {
        val binding = DialogRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnRate.setOnClickListener { onRate?.invoke() }
        binding.btnLater.setOnClickListener { onLater?.invoke() }
    }
}
