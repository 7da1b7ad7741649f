package app.manufacturers

/** How ManufacturerItemDetailsActivity is injected: the activity component implements it. */
interface AccountRepository
