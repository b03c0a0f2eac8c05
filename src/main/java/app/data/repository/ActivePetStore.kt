package app.data.repository

import app.data.dao.ActivePetDao

/**
 * Holds the DAO only and exposes no operations over it.
 */
class ActivePetStore(
    _activePetDao: ActivePetDao,
) {
    private val activePetDao = _activePetDao
}
