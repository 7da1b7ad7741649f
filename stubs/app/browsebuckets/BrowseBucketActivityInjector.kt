// Stand-in for Hilt's generated injector interfaces.
package app.browsebuckets

interface BrowseBucketActivityInjector
