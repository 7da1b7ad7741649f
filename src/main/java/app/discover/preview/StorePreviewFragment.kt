package app.discover.preview

import androidx.fragment.app.DialogFragment

/** The preview of a store over the discover screen; its arguments name the store ("storeId"). */
class StorePreviewFragment : DialogFragment()
