package com.melnelix.ui.auth.registration

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Built from nothing: accounts are not created in the app, so there is no repository to call.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor() : ViewModel()
