/*
 * Pairs a title string resource id with a content string resource id.
 */
package com.welmetra.talking.data.entity

import com.welmetra.talking.R

data class Recommend(
    val title:Int,
    val content:Int
) {
    companion object{
        /**
         * Builds a new list of the same three pairs on every call, always in the same order.
         */
        fun getList():List<Recommend>{
            val list = ArrayList<Recommend>()
            list.add(Recommend(R.string.intimate_deep_meaningful_companionship, R.string.feel_it_when_you_talk_to_smart_robot))
            list.add(Recommend(R.string.unparalleled_companionship, R.string.chat_tap_continue_conversation))
            list.add(Recommend(R.string.experience_interactive_fun, R.string.engage_in_meowsome_interactions_aari_care))
            return list
        }
    }
}
