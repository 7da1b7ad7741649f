package app.main

/** How MainActivity is injected: the activity component implements it. */
interface UserRepository
