package repository

/** The user's settings and state, given to most view models (as userRepository). */
class UserPreferences
