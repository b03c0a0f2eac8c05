/*
 * Logs a ChatPageView event the first time a session arrives. The chatPageLogged flag on the view
 * model stops repeats for later values.
 */
package app.chat

import android.os.Bundle
import app.overlay.AiCharacterRepository
import app.util2.Analytics
import com.welmetra.talking.data.entity.Session
import com.welmetra.talking.ui.session.SessionActivity

class SessionLoadedLambda(
    private val activity: SessionActivity
) : (Any?) -> Unit {
override fun invoke(value: Any?) {
    val session = value as Session
    if(!activity.sessionViewModel.chatPageLogged){
        // If no character matches the session's characterId, the character entry in the bundle is
        // null while the scene ID is still logged.
        val character = AiCharacterRepository.findCharacterById(session.characterId)
        val bundle = Bundle().apply {
            putInt("scene", session.id)
            putString("character", character?.let { activity.getString(it.name) }) // 存入人物名称
        }
        // 发送精细化事件
        Analytics.logEvent("ChatPageView", bundle)
        activity.sessionViewModel.chatPageLogged = true
    }
}
}
