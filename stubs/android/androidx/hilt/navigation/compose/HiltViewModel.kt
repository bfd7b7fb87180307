// Stand-in for androidx.hilt:hilt-navigation-compose's hiltViewModel(), named in README: see the KDoc below.
package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Stand-in for androidx.hilt:hilt-navigation-compose's hiltViewModel(): the served 1.2.0/1.3.0
 * call HiltViewModelFactory.createInternal(Activity, Factory), which Hilt 2.42 does not have.
 * This uses the 4-argument createInternal that 2.42 has.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(viewModelStoreOwner, key, factory = hiltFactory(viewModelStoreOwner, LocalContext.current))

@PublishedApi
internal fun hiltFactory(owner: ViewModelStoreOwner, context: Context): ViewModelProvider.Factory? {
    if (owner !is HasDefaultViewModelProviderFactory || owner !is SavedStateRegistryOwner) return null
    var c: Context = context
    while (c !is Activity && c is ContextWrapper) c = c.baseContext
    return HiltViewModelFactory.createInternal(c as Activity, owner, null, owner.defaultViewModelProviderFactory)
}
