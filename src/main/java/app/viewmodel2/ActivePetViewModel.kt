/*
 * Exposes the active-pet list and per-operation results as LiveData. Each public method launches a
 * coroutine in viewModelScope that calls a helper class, or for showPet the DAO directly, working
 * through the repository's activePetDao. Results are posted only on success; runCatching catches
 * and drops failures, so observers see no change.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivePetStore
import app.base.BaseViewModel
import com.welmetra.talking.data.entity.ActivePet
import kotlinx.coroutines.launch

class ActivePetViewModel(
    private val _activePetRepository: ActivePetStore
) : BaseViewModel() {
    val pets: MutableLiveData<List<ActivePet>> = MutableLiveData()
    val insertResult: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set by removePet and also by insertPet, which posts the evicted pet's id or -1.
     */
    val removeResult: MutableLiveData<Int> = MutableLiveData()
    val hideResult: MutableLiveData<Int> = MutableLiveData()
    val showResult: MutableLiveData<Int> = MutableLiveData()

    val repository: ActivePetStore
        get() = _activePetRepository
    fun insertPet(pet: ActivePet) {
        viewModelScope.launch {
            InsertPetCoroutine(this@ActivePetViewModel, pet).run()
        }
    }

    fun removePet(petId: Int) {
        viewModelScope.launch {
            RemovePetCoroutine(this@ActivePetViewModel, petId).run()
        }
    }

    fun hidePet(petId: Int) {
        viewModelScope.launch {
            HidePetCoroutine(this@ActivePetViewModel, petId).run()
        }
    }

    fun showPet(petId: Int) {
        viewModelScope.launch {
            runCatching { repository.activePetDao.showPet(petId) }
                .onSuccess { _ ->
                    showResult.value = petId
                }
        }
    }

    fun getAllPets() {
        viewModelScope.launch {
            GetAllPetCoroutine(this@ActivePetViewModel).run()
        }
    }
}
