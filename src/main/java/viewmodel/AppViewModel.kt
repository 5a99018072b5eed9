package viewmodel

import androidx.lifecycle.ViewModel

/** The main screen's view model, kept across configuration changes. */
class AppViewModel : ViewModel()
