/*
 * Resets a pet's special lock, then signals unlockResult only if the reset did not throw.
 */
package app.viewmodel2

class PetUnlockCoroutine(
    private val viewModel: PetViewModel,
    private val petId: Int
) {
    suspend fun invoke() {
        runCatching { viewModel.petRepository.petDao.resetSpecialLock(petId) }.getOrElse { return }
        viewModel.unlockResult.value = Unit
    }
}
