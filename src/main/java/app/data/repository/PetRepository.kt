package app.data.repository

import android.util.Base64
import api.PetApi
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.vo.PetVO
import app.data.dao.PetDao
import failure.Failure
import network.NetWorkHandler
import java.io.File
import app.overlay.BitmapLoader

class PetRepository(
    private val petApi: PetApi,
    private val netWorkHandler: NetWorkHandler,
    val petDao: PetDao,
) {
    init {
        // Both results are unused.
        BitmapLoader.basePath
        File.separator
    }

    /**
     * Offline returns Failure.NetworkConnection, and exceptions thrown by the catalogue request
     * are wrapped in the Result.
     */
    fun loadPetData(): Result<PetVO> {
        if (!netWorkHandler.isOnline()) {
            return Result.failure(Failure.NetworkConnection)
        }
        return runCatching { petApi.pets().execute().body()!! }
    }

    /**
     * Upserts each remote entry by petId: inserts a new Pet when none exists, otherwise overwrites
     * the synced fields and updates it.
     */
    fun syncPets(petVO: PetVO) {
        petVO.forEach {
            val pet = petDao.getById(it.petId)
            if (pet == null) {
                // A null or empty action becomes an empty byte array.
                val newPet = Pet(
                    id = it.petId, name = it.name, "", description = it.description,
                    dataUrl = it.dataUrl, isLock = it.lock, isVip = it.isVip, listIcon = it.listIcon,
                    thumbUrl = it.thumbUrl, created = it.created, action = String(
                        if (it.action.isNullOrEmpty()) byteArrayOf() else Base64.decode(
                            it.action, Base64.NO_WRAP
                        )
                    ), isLeft = it.isLeft, type = it.type
                )
                petDao.insert(newPet)
            } else {
                pet.id = it.petId
                pet.name = it.name
                pet.description = it.description
                // This must run before dataUrl is overwritten below, or the change would go
                // undetected; isUpdateZipUrl is set but never cleared here.
                if (pet.dataUrl != it.dataUrl) {
                    pet.isUpdateZipUrl = true
                }
                pet.dataUrl = it.dataUrl
                pet.isLock = it.lock
                pet.isVip = it.isVip
                pet.thumbUrl = it.thumbUrl
                pet.listIcon = it.listIcon
                pet.created = it.created
                pet.action = String(
                    if (it.action.isNullOrEmpty()) byteArrayOf() else Base64.decode(
                        it.action,
                        Base64.NO_WRAP
                    )
                )
                pet.isLeft = it.isLeft
                pet.type = it.type
                petDao.update(pet)
            }
        }
    }

}
