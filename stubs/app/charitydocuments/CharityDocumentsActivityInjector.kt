// Stand-in for Hilt's generated injector interfaces.
package app.charitydocuments

interface CharityDocumentsActivityInjector
