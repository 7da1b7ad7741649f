/*
 * An empty class: no constructor parameters, properties or methods.
 */
package tracking

class TrackEventFunction
