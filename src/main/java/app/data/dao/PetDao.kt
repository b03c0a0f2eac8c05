/*
 * Room queries on the pet table by id. getJsonById returns only the action column's text, or null
 * when no row matches. getNonDiy sorts ascending by created and also drops rows whose type is
 * NULL, since != never matches NULL. Each reset method clears a single lock column.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.welmetra.talking.data.entity.Pet

@Dao
interface PetDao : BaseDao<Pet> {

    @Query("SELECT `action` FROM pet WHERE id = :petID")
    fun getJsonById(petID: Int): String?

    @Query("SELECT * FROM pet where type !='diy' order by created  ")
    fun getNonDiy(): java.util.ArrayList<Pet>

    @Query("UPDATE pet set special_lock = 0 WHERE id = :petID")
    fun resetSpecialLock(petID: Int)

    @Query("UPDATE pet set special2_lock = 0 WHERE id = :petID")
    fun resetSpecial2Lock(petID: Int)


    @Query("SELECT * FROM pet WHERE id = :id")
    fun getById(id: Int): Pet?
}
