package app.viewmodel2

class RemovePetCoroutine(
    private val viewModel: ActivePetViewModel,
    private val petId: Int
) {
    suspend fun run() {
        // On failure the error is dropped and removeResult is not set.
        runCatching { viewModel.repository.activePetDao.deleteByPetId(petId) }
            .onSuccess { _ ->
                viewModel.removeResult.value = petId
            }
    }
}
