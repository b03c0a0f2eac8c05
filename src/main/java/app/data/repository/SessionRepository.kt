package app.data.repository

import app.data.dao.SessionDao

class SessionRepository(
    _sessionDao: SessionDao,
) {
    val sessionDao = _sessionDao
}
