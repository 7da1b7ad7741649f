// Stands in for kotlinx.coroutines' Flow, under the name the code uses for it.
package qc

import kotlinx.coroutines.flow.Flow

interface g_2 : Flow<Any?>
