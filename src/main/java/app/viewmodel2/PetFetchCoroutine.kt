/*
 * Loads pet data and syncs it into the repository, returning silently on either failure, then
 * publishes petDao.getNonDiy results to pets.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PetFetchCoroutine(
    private val viewModel: PetViewModel
) {
    suspend fun invoke() {
        val petData = viewModel.petRepository.loadPetData().getOrNull() ?: return
        runCatching { viewModel.petRepository.syncPets(petData) }.getOrElse { return }
        // Moved to the main-thread scope because fetchPets calls this on Dispatchers.IO, where
        // assigning value throws.
        viewModel.viewModelScope.launch {
            val pets = runCatching { viewModel.petRepository.petDao.getNonDiy() }.getOrNull()
            if (pets != null) {
                viewModel.pets.value = pets
            }
        }
    }
}
