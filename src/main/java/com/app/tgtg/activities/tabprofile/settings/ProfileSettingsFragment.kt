package com.app.tgtg.activities.tabprofile.settings

import S.i0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import lambda.dispatch.DispatchingLambda
import profilesettings.ProfileSettingsViewModel

/** The profile's settings; logging out starts over at the login screen. */
class ProfileSettingsFragment : Fragment() {
    val viewModelLazy = activityViewModels<ProfileSettingsViewModel>()

    /** Whether the log-out confirmation shows. */
    val logoutDialogShown = i0_2(false)

    fun confirmLogout() = DispatchingLambda(19, this, logoutDialogShown)()
}
