// Stand-in for Hilt's generated injector interfaces.
package app.terms

interface TermsAccessActivityInjector
