// Stand-in for Hilt's ViewModelComponentBuilder.
package components

interface ViewModelFactoryComponent
