/*
 * A bodiless ViewModel whose only dependency is a DataSource.
 */
package reminder

import androidx.lifecycle.ViewModel
import app.di.DataSource

class ReminderViewModel(dataSource: DataSource) : ViewModel()
