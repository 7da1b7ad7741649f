// Stand-in for Hilt's generated injector interfaces.
package app.howdoesitwork

interface HowDoesItWorkActivityInjector
