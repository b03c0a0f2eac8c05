package app.viewmodel2

class HidePetCoroutine(
    private val viewModel: ActivePetViewModel,
    private val petId: Int
) {
    suspend fun run() {
        // On failure the error is dropped and hiddenPetId is not set.
        runCatching { viewModel.repository.activePetDao.hide(petId) }
            .onSuccess { _ ->
                viewModel.hiddenPetId.value = petId
            }
    }
}
