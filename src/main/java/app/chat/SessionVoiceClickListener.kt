/*
 * With type 0, starts speech recognition, but only while the view model is in voice mode; outside
 * voice mode the click does nothing. The intent asks for free-form recognition in the device's
 * default language code, and 200 is the request code the result returns under. If no activity can
 * handle the intent, a short toast is shown instead. Any other type forwards the click to
 * btnVoice, running that button's listener.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import com.welmetra.talking.ui.session.SessionActivity
import java.util.Locale

class SessionVoiceClickListener(
    private val activity: SessionActivity,
    private val type: Int
) : View.OnClickListener {
   override fun onClick(view: View) {
       when(type) {
           0-> {
               if (activity.sessionViewModel.isVoiceMode) {
                   try {
                       val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                       intent.putExtra(
                           RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                           RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                       )
                       val lang = Locale.getDefault().language
                       intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
                       activity.startActivityForResult(intent, 200)
                   } catch (e: ActivityNotFoundException) {
                       Toast.makeText(
                           activity,
                           "Problem Found\nTry after some time letter",
                           Toast.LENGTH_SHORT
                       ).show()
                   }
               }
           }
           else-> {
               activity.vb.btnVoice.performClick()
           }
       }
   }
}
