package app.base

import androidx.lifecycle.ViewModel

/** The one base of the app's view models (also imported as base.* and app.viewmodel.*). */
abstract class BaseViewModel : ViewModel()
