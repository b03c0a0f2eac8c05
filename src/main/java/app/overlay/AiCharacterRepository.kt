/*
 * Supplies a fixed set of eight characters, each built from an int id, a drawable resource and two
 * string resources, and looks them up by id. The list is built lazily by CharacterListProvider on
 * the first read of characters.value and then reused.
 */
package app.overlay

import com.welmetra.talking.R
import com.welmetra.talking.data.entity.Character

object AiCharacterRepository {

    /**
     * Kotlin's lazy with an initializer uses synchronized mode by default, so concurrent first
     * reads still build the list once.
     */
    val characters = lazy(CharacterListProvider)

    fun findCharacterById(id: Int): Character? {
        // Linear scan over the list. Ids outside 0..7 return null, and if ids were ever
        // duplicated, the first match in list order would win.
        return characters.value.filter { it.id == id }.firstOrNull()
    }

    object CharacterListProvider : () -> List<Character> {

        /**
         * Ids run 0 to 7 in list order, so an id is also its index; findCharacterById does not
         * rely on that.
         */
        override fun invoke(): List<Character> {
            return arrayListOf(
                Character(
                    0,
                    R.drawable.swordsman,
                    R.string.swordsman,
                    R.string.swordsman_details
                ),
                Character(
                    1,
                    R.drawable.ninja,
                    R.string.ninja,
                    R.string.ninja_details
                ),
                Character(
                    2,
                    R.drawable.alien,
                    R.string.alien_name,
                    R.string.alien_details
                ),
                Character(
                    3,
                    R.drawable.monk,
                    R.string.monk,
                    R.string.monk_des
                ),
                Character(
                    4,
                    R.drawable.zombie,
                    R.string.zombie,
                    R.string.zombie_desc
                ),
                Character(
                    5,
                    R.drawable.mage,
                    R.string.mage,
                    R.string.mage_desc
                ),
                Character(
                    6,
                    R.drawable.witch, R.string.witch,
                    R.string.witch_desc
                ),
                Character(
                    7,
                    R.drawable.old_master, R.string.old_master,
                    R.string.old_master_desc
                )
            )
        }
    }
}
