// Stand-in for Hilt's generated injector interfaces.
package app.autorefund

interface AutoRefundActivityInjector
