/*
 * Room lookup of a single max_size value from pet_max_size, keyed by the pet's id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.welmetra.talking.data.entity.PetMaxSize

@Dao
interface PetMaxSizeDao : BaseDao<PetMaxSize> {

    @Query("SELECT `max_size` FROM pet_max_size WHERE id = :petID")
    fun getMaxSize(petID: Int): Int
}
