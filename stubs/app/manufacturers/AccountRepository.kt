// Stand-in for Hilt's generated injector interfaces (ManufacturerItemDetailsActivity's).
package app.manufacturers

interface AccountRepository
