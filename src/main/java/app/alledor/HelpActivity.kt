/*
 * Shows a text-only screen: the string from textRes goes into tv_content, and the close button
 * finishes the activity. Subclasses change the text only by overriding textRes.
 */
package app.alledor

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welmetra.talking.R

/** How to use the art page. */
open class HelpActivity : AppCompatActivity() {
    open val textRes: Int = R.string.art_help_text

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_art_text)
        findViewById<TextView>(R.id.tv_content).setText(textRes)
        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
    }
}
