package app.badges

/** How BadgesActivity is injected: the activity component implements it. */
interface BadgesActivityInjector
