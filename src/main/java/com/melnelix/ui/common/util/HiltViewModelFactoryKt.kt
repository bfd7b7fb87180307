package com.melnelix.ui.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dev.olshevski.navigation.reimagined.BaseNavHostEntry

/**
 * This is an alternative to hiltViewModel function for injecting ViewModel's with Hilt.
 * This method allows injecting Hilt ViewModels into navigation entries managed by dev.olshevski.navigation.reimagined.
 */
@Composable
public inline fun <reified VM : ViewModel> hiltViewModel(
  /**
   * The ViewModelStoreOwner in charge of the lifecycle of the returned ViewModel.
   * It defaults to the current LocalViewModelStoreOwner
   */
  owner: ViewModelStoreOwner =
    LocalViewModelStoreOwner.current
      ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
      ),
): VM {
  // This is null for owners that are not navigation entries, so viewModel() falls back to the
  // owner's own default factory.
  val hiltViewModelFactory = getHiltViewModelFactory(owner)

  return viewModel(
    viewModelStoreOwner = owner,
    factory = hiltViewModelFactory,
    extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
  )
}

@Composable
public fun getHiltViewModelFactory(
  viewModelStoreOwner: ViewModelStoreOwner
): ViewModelProvider.Factory? {
  // Only BaseNavHostEntry owners get a Hilt factory. The entry is its own
  // SavedStateRegistryOwner, and its default factory serves as the delegate.
  return if (viewModelStoreOwner is BaseNavHostEntry) {
    val context = LocalContext.current
    createHiltViewModelFactory(
      context = context,
      savedStateRegistryOwner = viewModelStoreOwner,
      delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory,
    )
  } else {
    null // Use default factory.
  }
}

private fun createHiltViewModelFactory(
  context: Context,
  savedStateRegistryOwner: SavedStateRegistryOwner,
  delegateFactory: ViewModelProvider.Factory,
): ViewModelProvider.Factory {
  var ctx = context
  // The composition context may be wrapped several times. Unwrap it until an Activity appears,
  // because the Hilt factory is built from an Activity.
  while (ctx is ContextWrapper) {
    if (ctx is Activity) {
      return HiltViewModelFactory.createInternal(
        ctx,
        savedStateRegistryOwner,
        null,
        delegateFactory,
      )
    }
    ctx = ctx.baseContext
  }
  // This is reached when the wrapper chain ends without an Activity; the message names the last
  // context found.
  throw IllegalStateException(
    "Expected an activity context for creating a HiltViewModelFactory but instead found: $ctx"
  )
}
