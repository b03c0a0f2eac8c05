package app.alledor

import android.view.KeyEvent
import android.widget.TextView
import app.databinding.FragmentAlleDorBinding

class EditorActionHintListener(
    val fragment: AlleDorFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(t: TextView, p: Int, event: KeyEvent?): Boolean {
        // An empty field takes its hint text as input. Returning true consumes the action.
        if ((fragment.binding() as FragmentAlleDorBinding).inputText.getText().toString().isEmpty()) {
            (fragment.binding() as FragmentAlleDorBinding).inputText.setText(
                (fragment.binding() as FragmentAlleDorBinding).inputText.getHint()
            )
        }

        return true
    }
}
