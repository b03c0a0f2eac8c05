/*
 * Holds a SessionDao and exposes it as a public property, with no other behavior.
 */
package app.data.repository

import app.data.dao.SessionDao

class SessionRepository(
    val sessionDao: SessionDao,
)
