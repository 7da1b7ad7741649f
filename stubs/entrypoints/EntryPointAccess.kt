// Stand-in for Hilt's EntryPoints.get: a generated component implements its entry points.
package entrypoints

object EntryPointAccess {
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, component: Any?): T = entryPoint.cast(component)
}
