/*
 * Holds the pet list and two unlock signals as LiveData. Its suspend methods hand this view model
 * to helper classes, which call petRepository and write these fields back. loadPets reads the
 * stored list directly. A failure leaves the LiveData unchanged.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.repository.ActivePetStore
import app.data.repository.PetRepository
import com.welmetra.talking.data.entity.Pet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PetViewModel(
    val petRepository: PetRepository,
    activePetRepository: ActivePetStore
) : BaseViewModel() {
    val pets = MutableLiveData<List<Pet>>()

    /**
     * Set to Unit after a successful reset, so the value carries no data, only the event.
     */
    val unlockResult = MutableLiveData<Unit>()
    val unlockSpecial2Result = MutableLiveData<Unit>()

    /** Fetches the catalogue off the main thread, syncs it into the pet table, then shows it. */
    suspend fun fetchPets() {
        withContext(Dispatchers.IO) { PetFetchCoroutine(this@PetViewModel).invoke() }
    }

    /** Shows the stored pets. */
    fun loadPets() {
        viewModelScope.launch {
            runCatching { petRepository.petDao.getNonDiy() }.onSuccess { pets.value = it }
        }
    }

    /**
     * The helper assigns LiveData.value on the caller's dispatcher, so callers must run this on
     * the main thread.
     */
    suspend fun unlockPet(petId: Int) {
        PetUnlockCoroutine(this, petId).invoke()
    }

    suspend fun unlockPetSpecial2(petId: Int) {
        PetUnlockSpecial2Coroutine(this, petId).invoke()
    }
}
