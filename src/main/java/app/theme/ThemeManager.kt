/*
 * An empty class with no state or behaviour of its own.
 */
package app.theme

class ThemeManager
