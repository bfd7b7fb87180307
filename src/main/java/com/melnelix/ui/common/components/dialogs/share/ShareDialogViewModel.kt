/*
 * Builds share links and Android share intents for a set of media items. Callers first pass ids to
 * setContentItemIds, which replaces the state flow. The flow's mapping then resolves those ids
 * through the repositories into a deduplicated media list held in mediasFlow. getShareIntent
 * registers a new share entry through getShareUrl, fills an email template or a localized fallback
 * with the link and media names, and wraps the text in an intent for the chosen ShareTarget. A
 * null intent means the share entry could not be posted.
 */
package com.melnelix.ui.common.components.dialogs.share

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.EmailTemplate
import com.melnelix.data.models.Media
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.EmailTemplateRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.domain.observers.ObserveLanguageDetail
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.AppPreferencesUtils
import com.melnelix.ui.common.util.Localizer
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Share links are built on one of these two bases, picked in getShareUrl by the stage-API
 * preference.
 */
@Suppress("PrivatePropertyName")
private val SHARE_STAGE_URL_BASE = "https://followups-stage.share-host.example/"
@Suppress("PrivatePropertyName")
private val SHARE_URL_BASE = "https://followups.share-host.example/"

@HiltViewModel
class ShareDialogViewModel @Inject constructor(
    private val mediaRepository: MediaRepository, //Used to fetch medias from ids
    private val emailTemplateRepository: EmailTemplateRepository,
    private val categoryRepository: CategoryRepository,
    private val collectionRepository: CollectionRepository, //Used to fetch medias for collections
    private val observeLanguageDetail: ObserveLanguageDetail,
    private val observeSessionDetail: ObserveSessionDetail,
) : ViewModel() {

    /**
     * Holds the ids set by setContentItemIds; every update re-runs the mediasFlow mapping.
     */
    private val viewModelState = MutableStateFlow(ShareDialogViewModelState())

    /**
     * Resolves the current ids into Media items inside the suspending map lambda, dropping media
     * lookups that return null. It starts eagerly with an empty list, so readers of value see no
     * items until the first mapping after an id change has finished.
     */
    private val mediasFlow: StateFlow<List<Media>> = viewModelState.map { state ->
        val mediaItems = mediaRepository.getMedias(state.mediaIds).filterNotNull()
        val collectionItems = collectionRepository.getCollectionMedias(state.collectionIds)

        // distinctBy keeps the first item per id, so direct media win over collection copies:
        // media 1 and 2 plus collection items 2 and 3 yield 1, 2 from mediaRepository, then 3.
        val allItems = (mediaItems + collectionItems)
            .distinctBy { it.id } // ensure unique

        allItems
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Sets the content items for which to get the share content
    fun setContentItemIds(
        mediaIds: List<Int> = emptyList(),
        categoryIds: List<Int> = emptyList(),
        collectionIds: List<UUID> = emptyList()
    ) {
        // Every argument replaces its list, so an omitted argument clears the earlier ids instead
        // of keeping them.
        viewModelState.update { state ->
            state.copy(
                mediaIds = mediaIds,
                categoryIds = categoryIds,
                collectionIds = collectionIds
            )
        }
    }

    /**
     * The link comes from getShareUrl's defaults, so it covers the ids now in mediasFlow, is
     * PUBLIC and carries no token.
     */
    suspend fun getShareIntent(context: Context, localizer: Localizer, target: ShareTarget): Intent? {
        // Get the share url
        val shareUrl = getShareUrl(context) ?: return null
        // Get the text to share
        val shareMessageHtml = shareUrl + " <br><br>" + mediasFlow.value.joinToString(separator = "<br>") { it.name } + "\n"
        val shareMessagePlaintext = shareUrl + " " + mediasFlow.value.joinToString(separator = "<br>") { it.name } + "\n"
        // Get the email template
        val bodyTemplate = getShareTemplate()
        // Fall back to the localized label, then to the bundled default body
        val shareContentHtml = (bodyTemplate?.messageHtml
            ?: getLabelValue("Email template html")
            ?: localizer.localizedStringResource(context, R.string.share_template_default_body_html))
            .replace("%1\$s", shareMessageHtml)
        // String.replace swaps every %1$s placeholder for the message, so a template without the
        // placeholder leaves the link out.
        val shareContentPlaintext = (bodyTemplate?.messagePlaintext
            ?: getLabelValue("Email template plaintext")
            ?: localizer.localizedStringResource(context, R.string.share_template_default_body_plaintext))
            .replace("%1\$s", shareMessagePlaintext)
        // Get the localized subject fallback
        val localizedSubjectFallback = localizer.localizedStringResource(
            context = context, resId = R.string.share_template_default_subject
        )
        // The subject skips the label lookup: template subject first, else the localized default.
        val shareSubject = bodyTemplate?.subject ?: localizedSubjectFallback
        // Generate the appropriate share intent
        val shareIntent = when (target) {
            // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto, and
            // HtmlCompat turns the HTML body into styled text for EXTRA_TEXT.
            ShareTarget.Email -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(shareContentHtml, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                }
            }
            // SMS apps read the body from the sms_body extra, so the plaintext body goes there.
            ShareTarget.Sms -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:")
                    putExtra("sms_body", shareContentPlaintext)
                }
            }
            // Same mailto intent as Email, but pinned to one package and carrying the HTML string
            // unconverted.
            ShareTarget.Outlook -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_TEXT, shareContentHtml)
                    putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                    setPackage("com.microsoft.office.outlook")
                }
            }
            // ACTION_SEND with text/plain, pinned to one package, carrying the plaintext body.
            ShareTarget.WhatsApp -> {
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareContentPlaintext)
                    setPackage("com.whatsapp")
                }
            }
        }
        return shareIntent
    }

    /**
     * Takes the first template found, or null when none exist, which triggers the label and
     * resource fallbacks.
     */
    private suspend fun getShareTemplate(): EmailTemplate? {
        return getShareTemplates().firstOrNull()
    }

    /**
     * Only the ids from setContentItemIds are queried, not media that came from collections.
     */
    private suspend fun getShareTemplates(): List<EmailTemplate> {
        return emailTemplateRepository.getTemplatesForMedias(viewModelState.value.mediaIds)
    }

    /**
     * Reads the session's language once, waits for the first language-detail emission and returns
     * null when that detail or the key is missing.
     */
    private suspend fun getLabelValue(labelKey: String): String? {
        val sessionDetail = observeSessionDetail.flow.value
        val languageDetailParams = ObserveLanguageDetail.Params(sessionDetail.selectedLanguageId)
        val labels = observeLanguageDetail(languageDetailParams)
            .first()
            ?.labels
        return labels?.firstOrNull { it.key == labelKey }?.value
    }

    /**
     * Each call makes a fresh random id, so two calls register two separate entries and links.
     */
    suspend fun getShareUrl(
        context: Context,
        mediaIds: List<Int> = mediasFlow.value.map { it.id },
        privacySetting: String = "PUBLIC",
        title: String = "",
        addToken: Boolean = false
    ): String? {
        // Generate a guid to represent this unique item
        val shareId = UUID.randomUUID()
        // The selected user may be null, so accessToken is nullable.
        val selectedUser = observeSessionDetail.flow.value.selectedSessionUser
        // Get the user's access token
        val accessToken = selectedUser?.accessToken
        // Select the base api url
        val baseApiUrl = when (AppPreferencesUtils.isStageApi(context)) {
            true -> SHARE_STAGE_URL_BASE
            else -> SHARE_URL_BASE
        }
        // Add the user's access token to the query parameters when requested
        val shareUrl = when (addToken) {
            true -> "${baseApiUrl}$shareId?os=android&access_token=$accessToken"
            else -> "${baseApiUrl}$shareId"
        }
        // Inform the service of the new entry
        val success = emailTemplateRepository.postShareMedia(
            uuid = shareId,
            mediaIds = mediaIds,
            privacySetting = privacySetting.uppercase(Locale.ROOT),
            title = title,
        )
        // The link is returned only after postShareMedia reports true.
        return when (success) {
            true -> shareUrl
            else -> null
        }
    }
}
