package profilesettings

// The profile settings' view model is the settings view model the DI provides.
typealias ProfileSettingsViewModel = settings.SettingsViewModel

/** Ends the user's session at the backend. */
class LogoutJob(private val viewModel: ProfileSettingsViewModel, completion: Vb.a_2?) : Xb.SuspendJob(completion) {
    override suspend fun run() = viewModel.apiService.logout()
}
