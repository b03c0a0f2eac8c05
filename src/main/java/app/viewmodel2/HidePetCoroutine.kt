package app.viewmodel2

class HidePetCoroutine(
    private val viewModel: ActivePetViewModel,
    private val petId: Int
) {
    suspend fun run() {
        // On failure the error is dropped and hideResult is not set.
        runCatching { viewModel.repository.activePetDao.hidePet(petId) }
            .onSuccess { _ ->
                viewModel.hideResult.value = petId
            }
    }
}
