/*
 * An empty class with no constructor parameters and no members.
 */
package M6

class AppStartService
