/*
 * Shows a media item's PDF in a Compose screen, opening a local file or downloading it first, and
 * lets the user annotate the PDF and email it. getPdfUri picks the path. Both the local-file path
 * and downloadPdf end by writing a PdfViewerUiState with the uri and opened document into a shared
 * MutableState, and that switches the screen from the spinner to DocumentView. Submit reopens the
 * document from that uri, Base64-encodes its backing file and hands the result to the view model's
 * sendPdfEmail, whose state drives the app bar label. saveDocument saves edits asynchronously and
 * logs the outcome.
 */
package com.melnelix.ui.media.viewers

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.insets.ui.Scaffold
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.icons.CloseIconButton
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.MediaViewerItem
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.activity.UserInterfaceViewMode
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import com.pspdfkit.document.download.Progress
import com.pspdfkit.jetpack.compose.DocumentView
import com.pspdfkit.jetpack.compose.rememberDocumentState
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import java.util.Base64
import kotlin.io.readBytes
import logcat.logcat

@Composable
fun PdfViewer(
  mediaViewerItem: MediaViewerItem,
  onClose: () -> Unit,
  onOpenMediaActions: (PdfDocument?) -> Unit,
  modifier: Modifier = Modifier
) {
  val model: PdfViewerViewModel = hiltViewModel()
  // Collected as Compose state, so the app bar recomposes whenever the email status changes.
  val state: PostEmailState by model.state.collectAsState()
  // Remembered so it survives recomposition. getPdfUri and downloadPdf get this same holder and
  // assign to it from their callbacks.
  val uiState = remember { mutableStateOf(PdfViewerUiState()) }
  val context = LocalContext.current

  // This runs once per item. downloadPdf starts a job only while uiState.value.uri is still null.
  LaunchedEffect(mediaViewerItem) {
    getPdfUri(mediaViewerItem, uiState, context)
  }

  val isPdfLoading = remember { mutableStateOf(true) }
  // Keyed on the whole state value, so each new PdfViewerUiState reruns this effect. isPdfLoading
  // is only ever cleared here and is never set back to true.
  LaunchedEffect(uiState.value) {
    if (uiState.value.uri != null) {
      isPdfLoading.value = false
    }
  }

  // The Submit button shows only when mediaViewerItem.to is non-empty. onSubmit reopens the
  // document from the current uri instead of using the stored pdfDocument, builds a File from its
  // file uri path and sends the Base64 text.
  Scaffold(
    modifier = modifier,
    topBar = {
      PdfViewerAppBar(
        state = state,
        onCloseClick = onClose,
        submitEnabled = mediaViewerItem.to.isNotEmpty(),
        onSubmit = {
          val document = PdfDocumentLoader.openDocument(context, uiState.value.uri!!)

          val attachment: File = File(document.documentSource.fileUri.path)
          val base64 = convertToBase64(attachment)
          model.sendPdfEmail(base64, mediaViewerItem, context)
        },
        onOpenMediaActions = { onOpenMediaActions(uiState.value.pdfDocument) }
      )
    },
    backgroundColor = Color.Black,
    contentColor = Color.White
  ) {
    Surface(modifier = modifier) {
      // The spinner stays until some PdfViewerUiState with a non-null uri has been assigned.
      if (isPdfLoading.value) {
        Box(
          modifier = Modifier
            .fillMaxSize()
            .background(AdrTheme.colorScheme.background),
          contentAlignment = Alignment.Center
        ) {
          CircularProgressIndicator()
        }
      } else {
        // Every annotation tool the library defines stays enabled except IMAGE.
        val annotationTools: MutableList<AnnotationTool> =
          AnnotationTool.values().toMutableList()
        annotationTools.remove(AnnotationTool.IMAGE)

        val context = LocalContext.current
        // Remembered so the configuration is built only once while this branch stays in
        // composition. Autosave lets edits be written back to the document's file.
        val config = remember {
          PdfActivityConfiguration.Builder(context)
            .setUserInterfaceViewMode(UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_HIDDEN)
            .enableAnnotationEditing()
            .enabledAnnotationTools(annotationTools)
            .autosaveEnabled(true)
            .enableFormEditing()
            .build()
        }

        // This branch is reached only after the uri is non-null, so Uri.EMPTY just satisfies the
        // non-null parameter.
        val documentUri = uiState.value.uri ?: Uri.EMPTY
        val documentState = rememberDocumentState(
          uri = documentUri,
          configuration = config
        )

        // The content lambda takes no Scaffold padding, so the fixed 50dp top padding keeps the
        // pages below the app bar.
        DocumentView(
          documentState = documentState,
          modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp)
            .background(AdrTheme.colorScheme.background)
        )
      }
    }
  }

}

/**
 * The whole file is read into memory. Base64 output is about 4/3 of the input, so a 3000-byte file
 * gives 4000 characters. java.util.Base64 is only available from API 26 (O), which is why the SDK
 * check is there.
 */
fun convertToBase64(attachment: File): String {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Base64.getEncoder().encodeToString(attachment.readBytes())
  } else {
    TODO("VERSION.SDK_INT < O")
  }
}

@Composable
private fun PdfViewerAppBar(
  state: PostEmailState,
  onCloseClick: () -> Unit,
  submitEnabled: Boolean,
  onSubmit: () -> Unit,
  onOpenMediaActions: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The label reads "Sending..." only while the status is Loading. For any other status it reads
  // "Submit".
  val submitText = if (state.emailStatus == EmailStatus.Loading) "Sending..." else "Submit"
  AdrTopAppBar(
    modifier = modifier,
    navigationIcon = {
      CloseIconButton(onClick = onCloseClick)
    },
    actions = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        if (submitEnabled) {
          Text(
            text = submitText,
            modifier = Modifier
              .padding(start = 16.dp)
              .clickable {
                onSubmit()
              },
            color = Color.White,
            style = MaterialTheme.typography.button
          )
        }
        OverflowMenuIconButton(
          onClick = onOpenMediaActions
        )
      }
    },
    backgroundColor = Color.Transparent,
    elevation = 0.dp
  )
}

/**
 * A non-null fileUri overrides viewerItem.uri, and nothing happens if both are null. A null path
 * becomes "", File("").exists() is false, and so that case downloads. A remote uri whose path has
 * no matching local file also downloads.
 */
fun getPdfUri(
  viewerItem: MediaViewerItem,
  uiState: MutableState<PdfViewerUiState>,
  context: Context,
  fileUri: Uri? = null
) {
  val uri = fileUri ?: viewerItem.uri
  uri?.let {
    if (File(uri.path ?: "").exists()) {
      val document = PdfDocumentLoader.openDocument(context, it)
      uiState.value = PdfViewerUiState(viewerItem.uri, document)
    } else {
      downloadPdf(
        context = context,
        mediaViewerItem = viewerItem,
        uiState = uiState
      )
    }
  }
}

/**
 * saveIfModifiedAsync emits whether anything was written, and the result is observed on the main
 * thread. A failure is only logged.
 */
fun saveDocument(document: PdfDocument) =

  document.saveIfModifiedAsync()
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(object : DisposableSingleObserver<Boolean>() {
      override fun onError(e: Throwable) {
        logcat {
          "Failed to save the document!"
        }
      }

      override fun onSuccess(didSave: Boolean) {
        // false means the document had no unsaved changes.
        if (didSave) {
          logcat {
            "Saved successfully!"
          }
        } else {
          logcat {
            "There were no changes in the file."
          }
        }
      }
    })

private fun downloadPdf(
  context: Context,
  mediaViewerItem: MediaViewerItem,
  uiState: MutableState<PdfViewerUiState>
) {
  // Skips the download once a uri is known.
  if (uiState.value.uri == null) {
    val pdfDownloadRequest = DownloadRequest.Builder(context)
      .uri(mediaViewerItem.streamingUrl.replaceFirst("http:", "https:"))
      .build()

    // Each call starts a new job, and no reference to it is kept anywhere else.
    val job = DownloadJob.startDownload(pdfDownloadRequest)
    job.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {
      override fun onProgress(progress: Progress) {
        logcat {
          "downloadPdf onProgress ${progress.bytesReceived}/${progress.totalBytes}"
        }
      }

      // The downloaded file is opened, and its uri and document are stored together. That
      // assignment triggers the loading effect in PdfViewer.
      override fun onComplete(output: File) {
        logcat {
          "downloadPdf onComplete"
        }
        val document = PdfDocumentLoader.openDocument(context, Uri.fromFile(output))
        uiState.value = PdfViewerUiState(Uri.fromFile(output), document)
      }

      // Only a log line is written. uiState is left as it was, so the loading indicator remains.
      override fun onError(exception: Throwable) {
        logcat {
          "downloadPdf onError"
        }
      }
    })
  }
}
