// Stand-in for Hilt's generated injector interfaces.
package app.contactus

interface ContactUsActivityInjector
