package app.data.repository

import app.data.dao.ActivePetDao

/**
 * Holds the DAO; the view model's helpers run its operations.
 */
class ActivePetStore(
    val activePetDao: ActivePetDao,
)
