package storepreview

import androidx.fragment.app.DialogFragment

/** A store's preview over the screen that opened it (arguments storeId and openedFrom). */
class StorePreviewFragment : DialogFragment()
