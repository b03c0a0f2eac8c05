package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.repository.ActivePetStore
import app.data.repository.PetRepository
import com.welmetra.talking.data.entity.Pet

class PetViewModel(
    _petRepository: PetRepository,
    _activePetRepository: ActivePetStore
) : BaseViewModel() {
    val petRepository = _petRepository
    val pets = MutableLiveData<List<Pet>>()

    // Live data holders that nothing reads
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Unit events; a value is posted only after the matching unlock succeeds.
     */
    val unlockSpecialResult = MutableLiveData<Unit>()
    val unlockSpecial2Result = MutableLiveData<Unit>()

    /**
     * Initializers and init blocks run in source order, so this runs after the result holders
     * exist.
     */
    init {
        MutableLiveData<Any>()
    }
}
