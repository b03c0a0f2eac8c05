/*
 * Shows a long toast made of the localized failed string, a space and the given error text.
 */
package app.alledor

import android.widget.Toast
import com.welmetra.talking.R

class ShowErrorToast(val fragment: AlleDorFragment) : (String) -> Unit {

    override fun invoke(error: String) {
        Toast.makeText(
            fragment.requireContext(), fragment.getString(R.string.failed) + " " + error, Toast.LENGTH_LONG
        ).show()
    }
}
