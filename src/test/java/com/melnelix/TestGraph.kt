/*
 * Wires the app's singleton graph by hand for Robolectric tests. It writes the server's host into
 * the API preference, opens the database and builds the Retrofit clients, then creates the
 * repositories, observers and use cases. Properties initialise from top to bottom, so each object
 * must be declared below everything it receives. signInToFirstGroup and readAsSelectedUser drive a
 * signed-in session, and close() tears the graph down. The top-level helpers poll state on the
 * main looper, register the test activity, walk view trees, hold view models, host screens and
 * build web view requests.
 */
package com.melnelix

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.ProvideLocalizer
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.base.CoroutineDispatcherModule
import com.melnelix.base.CoroutineExternalScopeModule
import com.melnelix.data.impl.local.di.DaoModule as Dao
import com.melnelix.data.impl.local.di.DataStoreModule
import com.melnelix.data.impl.local.di.DatabaseModule
import com.melnelix.data.impl.remote.UserAgentInterceptor
import com.melnelix.data.impl.remote.di.RetrofitModule
import com.melnelix.data.impl.remote.di.ServiceModule as S
import com.melnelix.data.impl.repository.di.FileDownloadModule
import com.melnelix.data.impl.repository.repositories.*
import com.melnelix.domain.impl.observers.*
import com.melnelix.domain.impl.usecases.*
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.repositories.getAccessTokenForAccount
import com.melnelix.data.repositories.selectedAccountId
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.stubs.server.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The singleton part of the object graph, wired as the committed DaggerAdrApplication component
 * wires it, with the app's API host setting pointed at an in-process API server stand-in.
 */
internal class TestGraph(val server: ApiServer = ApiServer()) {
    /**
     * This is the Robolectric application; the preference, database and DataStore set up below all
     * live in it.
     */
    val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs after context and before the client is built, so the host preference already holds the
     * value server.start() returns when any request goes out; commit() writes it synchronously,
     * unlike apply().
     */
    init {
        context.getSharedPreferences("API_PREF", Context.MODE_PRIVATE).edit()
            .putString("apiHost", server.start()).commit()
    }

    /**
     * These are the same dispatcher and scope handed to the repositories and use cases below;
     * close() cancels the scope.
     */
    val io = CoroutineDispatcherModule.provideIoDispatcher()
    val scope = CoroutineExternalScopeModule.provideExternalScope()
    // opened at once: Room deadlocks when close() meets a first open still running on its executor
    val db = DatabaseModule.provideAdrDatabase(context).also { it.openHelper.writableDatabase }
    /**
     * Both Retrofit instances share this one client, so the user agent, logging and host selection
     * interceptors apply to every service.
     */
    private val client = RetrofitModule.provideRetrofitClient(
        RetrofitModule.provideHttpLoggingInterceptor(), UserAgentInterceptor(context),
        RetrofitModule.provideHostSelectionInterceptor(context),
    )
    private val adapter = RetrofitModule.provideNetworkResponseCallAdapterFactory()
    private val converter = RetrofitModule.provideJsonConverterFactory()
    private val retrofit = RetrofitModule.provideRetrofit(client, adapter, converter)
    /**
     * retrofitAuth feeds only the authentication service; every other service below is built from
     * retrofit.
     */
    private val retrofitAuth = RetrofitModule.provideRetrofitAuth(client, adapter, converter)
    /**
     * The same download manager backs both downloadRequestRepository and downloadFilesUseCase.
     */
    val downloadManager = FileDownloadModule.provideDownloadManager(io)

    // the DataStore delegate keeps one store per process: start each graph signed out
    private val sessionDataStore = DataStoreModule.provideSessionDataStore(context).also { store ->
        runBlocking { store.updateData { it.defaultInstanceForType } }
    }
    /**
     * sessionRepository is created before the other repositories because most of them, and most
     * use cases, take it.
     */
    val sessionRepository = SessionRepositoryImpl(sessionDataStore,
        S.provideFollowupTemplateService(retrofit), S.provideDeviceService(retrofit), io, scope)
    val accountRepository = AccountRepositoryImpl(Dao.provideAccountDao(db))
    val authenticationRepository = AuthenticationRepositoryImpl(S.provideAuthenticationService(retrofitAuth),
        S.provideAccountService(retrofit), S.providePasswordResetService(retrofit), Dao.provideAccountDao(db), context, io)
    val languageRepository = LanguageRepositoryImpl(S.provideLanguageService(retrofit), Dao.provideLanguageDao(db), Dao.provideLanguageLabelDao(db), io)
    val userRepository = UserRepositoryImpl(Dao.provideUserDao(db), sessionRepository, S.provideUserService(retrofit), io)
    val contentGroupRepository = ContentGroupRepositoryImpl(Dao.provideContentGroupDao(db), S.provideContentGroupService(retrofit), sessionRepository, io)
    val categoryRepository = CategoryRepositoryImpl(Dao.provideCategoryDao(db), S.provideCategoryService(retrofit), Dao.provideCategoryMediaDao(db), io)
    /**
     * mediaRepository takes languageRepository and sessionRepository, so both must be declared
     * above it.
     */
    val mediaRepository = MediaRepositoryImpl(Dao.provideMediaDao(db), S.provideMediaService(retrofit), S.provideEmailService(retrofit),
        Dao.provideCategoryDao(db), Dao.provideCategoryMediaDao(db), Dao.provideTagDao(db), Dao.provideMediaTagDao(db),
        Dao.provideBasketMediaDao(db), Dao.provideCollectionMediaDao(db), Dao.provideFavoritesMediaDao(db),
        Dao.provideFollowupTemplateDao(db), Dao.provideMediaEmailTemplateDao(db), sessionRepository, languageRepository, io)
    val collectionRepository = CollectionRepositoryImpl(Dao.provideCollectionDao(db), S.provideCollectionService(retrofit),
        S.provideCollectionLegacyService(retrofit), Dao.provideContentGroupCollectionDao(db), Dao.provideContentGroupDao(db),
        Dao.provideCollectionCategoryDao(db), Dao.provideCategoryDao(db), Dao.provideCollectionMediaDao(db), Dao.provideMediaDao(db),
        sessionRepository, io)
    val carouselRepository = CarouselRepositoryImpl(Dao.provideCarouselDao(db), Dao.provideUserCarouselDao(db), S.provideCarouselService(retrofit), io)
    val tagRepository = TagRepositoryImpl(S.provideTagService(retrofit), Dao.provideTagDao(db), io)
    val notificationRepository = NotificationRepositoryImpl(Dao.provideNotificationDao(db), S.provideNotificationService(retrofit), io)
    val digitalSalesUserRepository = DigitalSalesUserRepositoryImpl(Dao.provideDigitalSalesUserDao(db))
    val digitalSalesRoomRepository = DigitalSalesRoomRepositoryImpl(Dao.provideDigitalSalesRoomDao(db), Dao.provideDigitalSalesUserDao(db),
        digitalSalesUserRepository, S.provideDigitalSalesRoomService(retrofit), io)
    val presentationRepository = PresentationRepositoryImpl(Dao.providePresentationDao(db), S.providePresentationService(retrofit), io)
    val webBundleResourceRepository = WebBundleResourceImpl(S.provideWebBundleResourceService(retrofit), Dao.provideWebBundleResourceDao(db), io)
    val themeRepository = ThemeRepositoryImpl(S.provideThemeService(retrofit), Dao.provideModusThemeDao(db), io)
    val idpRepository = IdpRepositoryImpl(S.provideIdpService(retrofit), io)
    val eventRepository = EventRepositoryImpl(Dao.provideEventDao(db), sessionRepository, S.provideEventService(retrofit), io)
    val emailTemplateRepository = EmailTemplateRepositoryImpl(Dao.provideFollowupTemplateDao(db), S.provideFollowupTemplateService(retrofit),
        S.provideDigitalSalesRoomService(retrofit), sessionRepository, io)
    val downloadRequestRepository = DownloadRequestRepositoryImpl(context, downloadManager, Dao.provideDownloadRecordDao(db), sessionRepository, io)
    val searchRepository = SearchRepositoryImpl(sessionRepository, Dao.provideCategoryDao(db), Dao.provideMediaDao(db), Dao.provideTagDao(db),
        Dao.provideRecentSearchQueryDao(db), S.provideSearchService(retrofit), io)
    val genericHttpRequestRepository = GenericHttpRequestRepositoryImpl(sessionRepository, Dao.provideGenericHttpRequestDao(db),
        S.provideGenericHttpRequestService(retrofit), io)
    val webBundleLocalItemRepository = WebBundleLocalItemRepositoryImpl(Dao.provideWebBundleLocalItemDao(db))

    /**
     * Observers are built bottom up: observeMediaDetail is shared by the category, collection,
     * carousel and user observers, and each detail observer takes the ones declared above it.
     */
    val observeMediaDetail = ObserveMediaDetailImpl(mediaRepository, tagRepository, sessionRepository)
    val observeCategoryDetail = ObserveCategoryDetailImpl(categoryRepository, mediaRepository, observeMediaDetail)
    val observeCollectionDetail = ObserveCollectionDetailImpl(collectionRepository, categoryRepository, observeCategoryDetail, mediaRepository, observeMediaDetail)
    val observeCarouselDetail = ObserveCarouselDetailImpl(carouselRepository, observeCategoryDetail, observeMediaDetail, observeCollectionDetail)
    val observeUserDetail = ObserveUserDetailImpl(userRepository, presentationRepository, carouselRepository, observeCarouselDetail, mediaRepository, observeMediaDetail)
    val observeContentGroupDetail = ObserveContentGroupDetailImpl(contentGroupRepository, categoryRepository, observeCategoryDetail, collectionRepository, observeCollectionDetail)
    val observeLanguageDetail = ObserveLanguageDetailImpl(languageRepository)
    /**
     * The session observer sits on top: it takes the user, content group and language observers
     * plus the scope that close() cancels.
     */
    val observeSessionDetail = ObserveSessionDetailImpl(sessionRepository, accountRepository, languageRepository, observeUserDetail,
        observeContentGroupDetail, observeLanguageDetail, scope)
    val observeSearchResults = ObserveSearchResultsImpl(sessionRepository, searchRepository)
    val observeSelectableContentGroups = ObserveSelectableContentGroupsImpl(sessionRepository, contentGroupRepository, accountRepository)

    val signInUseCase = SignInUseCaseImpl(authenticationRepository, contentGroupRepository, userRepository, sessionRepository, languageRepository, io)
    val signOutUseCase = SignOutUseCaseImpl(sessionRepository)
    /**
     * syncUseCase takes fifteen repositories and the io dispatcher, all declared above.
     */
    val syncUseCase = SyncUseCaseImpl(sessionRepository, carouselRepository, categoryRepository, mediaRepository, collectionRepository,
        contentGroupRepository, languageRepository, tagRepository, notificationRepository, digitalSalesRoomRepository,
        presentationRepository, webBundleResourceRepository, themeRepository, eventRepository, emailTemplateRepository, io)
    val downloadFilesUseCase = DownloadFilesUseCaseImpl(downloadManager)
    /**
     * syncFilesUseCase takes downloadFilesUseCase, so it must come after it.
     */
    val syncFilesUseCase = SyncFilesUseCaseImpl(context, downloadFilesUseCase, downloadRequestRepository, sessionRepository,
        mediaRepository, categoryRepository, carouselRepository, themeRepository)
    val updateMediaInFavoritesUseCase = UpdateMediaInFavoritesUseCaseImpl(sessionRepository, mediaRepository)
    val updateMediaInBasketUseCase = UpdateMediaInBasketUseCaseImpl(sessionRepository, mediaRepository)
    val passwordResetUseCase = PasswordResetUseCaseImpl(authenticationRepository, io)
    val postUserUseCase = PostUserUseCaseImpl(userRepository)
    val syncStaleDatabaseCase = SyncStaleDatabaseCaseImpl(eventRepository, genericHttpRequestRepository, io)

    /** Signs jordan in and selects northwind's first content group, as the content selection does. */
    suspend fun signInToFirstGroup(): ContentGroup {
        // assertTrue uses reasonForFailure as its message, so a failed sign-in shows the reason
        // the use case gives.
        val signIn = signInUseCase(SignInUseCase.Params("jordan.lee@example.com", "Sunrise-2024"))
        assertTrue(signIn.reasonForFailure, signIn.success)
        // Waits up to 20 seconds for a non-empty group list for account 1 and takes its first
        // group; if none arrives in time, withTimeout throws TimeoutCancellationException.
        val group = withTimeout(20_000) { contentGroupRepository.getContentGroupsForAccountFlow(1).first { it.isNotEmpty() } }.first()
        sessionRepository.setSelectedContentGroup(group)
        return group
    }

    /** The body of a GET of [url] as the selected user, or null when the server does not answer 200. */
    fun readAsSelectedUser(url: String): String? {
        // selectedAccountId!! throws NullPointerException when no account is selected, so call
        // this only after signing in; with(sessionRepository) brings the getAccessTokenForAccount
        // extension into scope.
        val token = with(sessionRepository) { getAccessTokenForAccount(selectedAccountId!!) }
        // Reading responseCode sends the request; for any code other than 200 the body is never
        // read and the result is null.
        return (URL(url).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            // decodeToString reads the body bytes as UTF-8.
            if (responseCode == 200) inputStream.readBytes().decodeToString() else null
        }
    }

    /**
     * The scope is cancelled first, so coroutines launched in it stop before the database and
     * server they use are closed.
     */
    fun close() {
        scope.cancel()
        db.close()
        server.stop()
    }
}

/** Runs the main looper, on which the view models work, until the state matches. */
internal fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
    // The deadline is 20 seconds of wall-clock time; check throws IllegalStateException, and its
    // message shows the last value seen.
    val end = System.currentTimeMillis() + 20_000
    // The predicate is tested before idling, so a state that already matches returns at once
    // without running the looper.
    while (!predicate(value)) {
        check(System.currentTimeMillis() < end) { "still $value" }
        // idle() runs every task queued on the main looper; the 10 ms sleep gives work on other
        // threads, such as the io dispatcher, time to post its next result.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return value
}

/** The test activity is not in the app's manifest; it is registered before [compose] launches it. */
internal fun registeringTestActivity(compose: TestRule): TestRule = RuleChain.outerRule { base, _ ->
    val context = RuntimeEnvironment.getApplication()
    // This runs when the chain is applied, before any statement evaluates, so the package manager
    // knows the activity by the time the compose rule launches it; addActivityIfNotPresent lets a
    // second registration pass without error.
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    // base is returned unchanged, so this rule adds nothing around the test itself.
    base
}.around(compose)

/** This view and every view below it. */
internal fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** An owner whose store holds the view model that [create] makes, where a screen's view model lookup finds it. */
internal inline fun <reified VM : ViewModel> ownerHolding(noinline create: () -> VM): ViewModelStoreOwner {
    // Each owner gets its own fresh store, so view models are never shared between owners.
    val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    // The result is discarded: get builds the view model through the factory and keeps it in the
    // store under its class key, where a later lookup for the same class gets this instance
    // instead of a new one.
    ViewModelProvider(owner, viewModelFactory { initializer { create() } })[VM::class.java]
    return owner
}

/** A screen as the app hosts it: the view model owner, the localizer, a snackbar host and the theme. */
@Composable
internal fun HostedScreen(owner: ViewModelStoreOwner, content: @Composable () -> Unit) =
    ProvideLocalizer(localizationMap = emptyMap()) {
        // The snackbar host is remembered, so recompositions keep one instance; providing the
        // owner here lets view model lookups inside content find what ownerHolding stored.
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalSnackbarHostState provides remember { SnackbarHostState() }) {
            AdrTheme(content = content)
        }
    }

/** A GET of [url] in a web view's main frame: a redirect, or else a link that the user taps. */
internal fun mainFrameRequest(url: String, redirect: Boolean = false) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = redirect
    // hasGesture is the inverse of redirect: mainFrameRequest(u) reports a tap with a gesture,
    // while mainFrameRequest(u, redirect = true) reports a redirect with none.
    override fun hasGesture() = !redirect
    override fun getMethod() = "GET"
    // Every request has no headers and the GET method, whatever url it carries.
    override fun getRequestHeaders() = emptyMap<String, String>()
}
