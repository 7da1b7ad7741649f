package app.api

/**
 * A failed call whose error answer carried the backend's error code; callers branch on [code]
 * ("UNAUTHORIZED", "ENTITY_NOT_FOUND_IN_REGION"...).
 */
class ApiException(val code: String, message: String?, cause: Throwable?) : Exception(message ?: code, cause)
