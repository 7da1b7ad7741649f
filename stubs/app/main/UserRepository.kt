// Stand-in for Hilt's generated injector interfaces (MainActivity's).
package app.main

interface UserRepository
