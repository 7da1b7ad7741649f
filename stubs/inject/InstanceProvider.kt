// Stand-in for javax.inject.Provider.
package inject

typealias InstanceProvider = javax.inject.Provider<*>
