// Stand-in for Hilt's generated injector interfaces.
package app.postpurchase

interface PostPurchaseActivityInjector
