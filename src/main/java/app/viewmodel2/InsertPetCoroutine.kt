package app.viewmodel2

import com.welmetra.talking.data.entity.ActivePet

class InsertPetCoroutine(
    private val viewModel: ActivePetViewModel,
    private val pet: ActivePet
) {
    suspend fun run() {
        val dao = viewModel.repository.activePetDao
        runCatching {
            val pets = dao.getAllOrderByCreateTime()
            // -1 means no pet was removed; it is still posted to removeResult.
            var removedId = -1
            // At most three active pets: the last one makes room for the new pet
            if (pets.size >= 3) {
                // The last pet in create_time order goes; with three stored, three remain after the
                // insert.
                val removed = pets[pets.size - 1]
                dao.delete(removed)
                removedId = removed.petID
            }
            dao.insert(pet)
            removedId
        }.onSuccess { removedId ->
            viewModel.insertResult.value = pet.petID
            viewModel.removeResult.value = removedId
        }
    }
}
