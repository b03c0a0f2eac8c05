/*
 * Stores which pets are active in active_pet, keyed by pet_id and listed in create_time order.
 * Hiding only sets is_hide, so getAllOrderByCreateTime still returns hidden rows while
 * getActivePets leaves them out.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.welmetra.talking.data.entity.ActivePet

@Dao
interface ActivePetDao : BaseDao<ActivePet> {
    @Query("SELECT * FROM active_pet where pet_id=:petID")
    fun getByPetId(petID: Int): ActivePet?

    @Query("SELECT * FROM active_pet order by create_time")
    fun getAllOrderByCreateTime(): java.util.ArrayList<ActivePet>

    /**
     * Removes the row itself, unlike hidePet, so getByPetId returns null afterwards.
     */
    @Query("Delete from active_pet where pet_id = :petID")
    fun deleteByPetId(petID: Int)

    /**
     * Hiding only flips is_hide. The row stays, and getActivePets skips it.
     */
    @Query("UPDATE active_pet set is_hide = 1 WHERE pet_id = :petID")
    fun hidePet(petID: Int)

    @Query("UPDATE active_pet set is_hide = 0 WHERE pet_id = :petID")
    fun showPet(petID: Int)

    @Query("SELECT * FROM active_pet WHERE is_hide = 0 order by create_time")
    fun getActivePets(): java.util.ArrayList<ActivePet>
}
