/*
 * When the editor action fires while the prompt field is empty, copies the field's hint into it as
 * its text. The action is always reported as handled.
 */
package app.alledor

import android.view.KeyEvent
import android.widget.TextView
import com.welmetra.talking.databinding.FragmentAlleDorBinding

class EditorActionHintListener(
    val fragment: AlleDorFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (fragment.binding.etPrompt.getText().toString().isEmpty()) {
            fragment.binding.etPrompt.setText(
                fragment.binding.etPrompt.getHint()
            )
        }

        return true
    }
}
