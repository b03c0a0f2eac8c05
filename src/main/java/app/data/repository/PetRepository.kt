package app.data.repository

import android.util.Base64
import api.PetApi
import com.google.protobuf.e1_2
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.vo.PetVO
import app.data.dao.PetDao
import failure.Failure
import network.NetWorkHandler
import java.io.File
import w.c_2
import w.j_2

class PetRepository(
    _petApi: PetApi,
    _netWorkHandler: NetWorkHandler,
    _petDao: PetDao,
) {
    private val petApi = _petApi
    private val netWorkHandler = _netWorkHandler
    private val petDao = _petDao

    init {
        // Both results are unused.
        j_2.a()
        File.separator
    }

    /**
     * Offline returns Failure.NetworkConnection, and exceptions thrown by e1_2.o() are wrapped in
     * the Result.
     */
    fun loadPetData(): Result<PetVO> {
        if (!netWorkHandler.isOnline()) {
            return Result.failure(Failure.NetworkConnection)
        }
        return runCatching { e1_2.o() }
    }

    /**
     * Upserts each remote entry by petId: inserts a new Pet when none exists, otherwise overwrites
     * the synced fields and updates it.
     */
    fun syncPets(petVO: PetVO) {
        petVO.forEach {
            val pet = petDao.getById(it.petId)
            if (pet == null) {
                // A null or empty action becomes an empty byte array before c_2.a, and Base64 flag
                // 2 is NO_WRAP.
                val newPet = Pet(
                    id = it.petId, name = it.name, "", description = it.description,
                    dataUrl = it.dataUrl, lock = it.lock, vip = it.isVip, listIcon = it.listIcon,
                    thumbUrl = it.thumbUrl, created = it.created, action = c_2.a(
                        if (it.action.isNullOrEmpty()) byteArrayOf() else Base64.decode(
                            it.action, 2
                        )
                    ), left = it.isLeft, type = it.type
                )
                petDao.insert(newPet)
            } else {
                pet.id = it.petId
                pet.name = it.name
                pet.description = it.description
                // This must run before dataUrl is overwritten below, or the change would go
                // undetected; updateZipUrl is set but never cleared here.
                if (pet.dataUrl != it.dataUrl) {
                    pet.updateZipUrl = true
                }
                pet.dataUrl = it.dataUrl
                pet.lock = it.lock
                pet.vip = it.isVip
                pet.thumbUrl = it.thumbUrl
                pet.listIcon = it.listIcon
                pet.created = it.created
                pet.action = c_2.a(
                    if (it.action.isNullOrEmpty()) byteArrayOf() else Base64.decode(
                        it.action,
                        2
                    )
                )
                pet.left = it.isLeft
                pet.type = it.type
                petDao.updatePet(pet)
            }
        }
    }

}
