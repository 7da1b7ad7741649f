/*
 * An empty class with no constructor parameters, fields or methods.
 */
package j7

class AppStartTask
