package app.viewmodel2

class RemovePetCoroutine(
    private val viewModel: ActivePetViewModel,
    private val petId: Int
) {
    suspend fun run() {
        // On failure the error is dropped and removedPetId is not set.
        runCatching { viewModel.repository.activePetDao.deleteById(petId) }
            .onSuccess { _ ->
                viewModel.removedPetId.value = petId
            }
    }
}
