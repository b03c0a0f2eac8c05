package app.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.data.entity.Pet

interface BaseDao<T> {

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = 1)
    fun insert(obj: T): Long

    /**
     * Typed to Pet rather than T, so every extending DAO inherits this.
     */
    @Update
    fun updatePet(obj: Pet)

    @Delete
    fun deleteActivePet(obj: ActivePet)
}
