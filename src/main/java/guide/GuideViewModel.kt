/*
 * A ViewModel without members, built from a DataSource and a PreferenceStore.
 */
package guide

import androidx.lifecycle.ViewModel
import app.di.DataSource
import app.stores.PreferenceStore

class GuideViewModel(dataSource: DataSource, preferenceStore: PreferenceStore) : ViewModel()
