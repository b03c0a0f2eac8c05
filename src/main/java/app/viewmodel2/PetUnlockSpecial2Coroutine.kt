/*
 * Resets a pet's special2 lock, then signals unlockSpecial2Result only if the reset did not throw.
 */
package app.viewmodel2

class PetUnlockSpecial2Coroutine(
    private val viewModel: PetViewModel,
    private val petId: Int
) {
    suspend fun invoke() {
        runCatching { viewModel.petRepository.petDao.resetSpecial2Lock(petId) }.getOrElse { return }
        viewModel.unlockSpecial2Result.value = Unit
    }
}
