/*
 * Loads pets ordered by create time into the view model's pets; on failure pets stays unchanged.
 */
package app.viewmodel2

class GetAllPetCoroutine(
    private val viewModel: ActivePetViewModel
) {
    suspend fun run() {
        runCatching { viewModel.repository.activePetDao.getAllOrderByCreateTime() }
            .onSuccess { pets ->
                viewModel.pets.value = pets
            }
    }
}
