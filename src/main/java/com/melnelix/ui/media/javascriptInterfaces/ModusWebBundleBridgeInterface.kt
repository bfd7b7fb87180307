/*
 * Receives calls from JavaScript in a WebView and answers by running script back in it. callFromJS
 * decodes a WebBundleBridgeCall, and toType maps its function name to a
 * ModusWebBundleBridgeMessages constant. processMessage then dispatches to handlers that store or
 * read bundle items, forward an HTTP request, build an email or report user data from state.
 * Replies go through sendSuccess, which calls the message's success callback with a JSON result,
 * or sendError, which calls its error callback; both are dropped while webView is null.
 * postMessage is a separate path that opens a mail chooser or a file picker.
 */
package com.melnelix.ui.media.javascriptInterfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.melnelix.data.impl.local.db.entities.update.CreateWebBundleLocalItem
import com.melnelix.data.impl.remote.services.PolymorphicString
import com.melnelix.data.models.Collection
import com.melnelix.ui.media.viewers.UploadParamsModel
import com.melnelix.ui.media.viewers.WebBundleBridgeCall
import com.melnelix.ui.media.viewers.WebBundleState
import com.melnelix.ui.media.viewers.WebMessageModel
import com.pspdfkit.document.html.HtmlToPdfConverter

import io.reactivex.Completable

import java.io.File
import java.io.FileOutputStream

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

import org.json.JSONObject

/**
 * Storage, HTTP requests, email and script evaluation all go through the function parameters, so
 * the host decides how each is carried out; state and webView are public vars so the host can
 * replace them after creation.
 */
class ModusWebBundleBridgeInterface(
  private val ctx : Context,
  private val evaluateJavascript: (WebView, String) -> Unit,
  private val createLocalItem: (CreateWebBundleLocalItem) -> Unit,
  private val getLocalItemValueFor: (String, Int?) -> String?,
  private val insertGenericHttpRequest: (String, String, String) -> Unit,
  private val sendEmail: (ModusEmail) -> Unit,
  var state: WebBundleState,
  var webView: WebView? = null,
  private val mediaId: Int //Id stored with the non-global web bundle items
) {
  /**
   * The WebView calls this on a background thread it owns, not on the UI thread; empty messages
   * are ignored.
   */
  @JavascriptInterface
  fun callFromJS(message: String) {
    if (message.isNotEmpty()) {
      // Everything up to the last occurrence of the bridge URL prefix is dropped; a message
      // without the prefix is decoded whole.
      val jsonStr = message.substringAfterLast("adrJSBridge://jsonbridge.com/")
      var webBundleMessage: WebBundleBridgeCall? = null
      try {
        webBundleMessage = Json.decodeFromString<WebBundleBridgeCall>(jsonStr)
        // If decoding fails, webBundleMessage stays null and no error callback can be sent, since
        // the callback names come from the decoded message; exceptions thrown while processing do
        // produce an error reply.
        processMessage(webBundleMessage)
      } catch (e: Exception) {
        e.printStackTrace()
        webBundleMessage?.let { sendError(it) }
      }
    }
  }

  @JavascriptInterface
  fun postMessage(message: String) {
    try {
      // Failures, including a missing argument or a context that is not an Activity, are only
      // printed, and no reply reaches the page.
      val webBundleBridgeMessagePost = Json.decodeFromString<WebMessageModel>(message)
      processPostMessage(webBundleBridgeMessagePost)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun processPostMessage(webBundleBridgeMessage: WebMessageModel) {
    if (webBundleBridgeMessage.methodName == "shareMailTo") {
      var intent = Intent(Intent.ACTION_SENDTO)
      // The argument value is used as the whole mailto URI, so recipients, subject and body must
      // already be encoded in it by the page.
      intent.data = Uri.parse(webBundleBridgeMessage.arguments?.value)

      // The chooser is titled with the method name, shareMailTo.
      ctx.startActivity(Intent.createChooser(intent, webBundleBridgeMessage.methodName))
    }
    else if (webBundleBridgeMessage.methodName == "getDeviceFilePicker") {
      // checkNotNull throws IllegalStateException when the argument is absent, and postMessage
      // catches and prints it.
      val json = kotlinx.serialization.json.Json.parseToJsonElement(checkNotNull(
        webBundleBridgeMessage.arguments?.value))

      if((json.jsonObject["uploadParams"] != null)) {
        // The uploadParams element is turned back into JSON text so it can be decoded into
        // UploadParamsModel; without that key nothing happens.
        val uploadParams = json.jsonObject["uploadParams"].toString()
        val uploadParamsModel = Json.decodeFromString<UploadParamsModel>(uploadParams)
        openFilePicker(uploadParamsModel)
      }
    }
  }

  /**
   * Requires ctx to be an Activity, otherwise the cast throws; the picked content goes to that
   * Activity's onActivityResult with request code 1.
   */
  private fun openFilePicker(uploadParamsModel: UploadParamsModel) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "*/*"
    (ctx as Activity).startActivityForResult(intent, 1)
  }

  /**
   * Handlers read state.user and state.collections when each message is processed, so a new state
   * only affects later replies.
   */
  fun updateState(newState: WebBundleState) {
    this.state = newState
  }

  /**
   * Replies run in whichever WebView is set when they are sent; while webView is null every reply
   * is silently dropped.
   */
  fun updateWebview(newWebView: WebView) {
    this.webView = newWebView
  }

  /**
   * Several names share a handler: SetValue and SetItem both store bundle-local items,
   * SetValueGlobal and SetGlobalItem store global ones, and the four Get names mirror them.
   * Unknown names arrive as Error and get the error callback.
   */
  private fun processMessage(message: WebBundleBridgeCall) {
    when (message.toType()) {
      ModusWebBundleBridgeMessages.TakePhoto -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.ScanBarCode -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.SendEmail -> {
        createAndSendEmail(message)
      }

      ModusWebBundleBridgeMessages.SendEmailPdfFromHtml -> {
        createAndSendEmail(message)
        //TODO: Switch to use base64 if possible and remove file write
      }

      ModusWebBundleBridgeMessages.GetUsersName -> {
        val user = state.user
        if (user != null) {
          // The name reaches the page Base64 encoded; for firstName Ann and lastName Lee the page
          // receives the Base64 of {"result":"Ann Lee"}.
          sendSuccess(message, "${user.firstName} ${user.lastName}", true)
        } else {
          sendError(message)
        }
      }

      ModusWebBundleBridgeMessages.GetUsersEmail -> {
        val user = state.user
        if (user != null) {
          // A null user gives the error callback instead of an empty address.
          sendSuccess(message, user.email, true)
        } else {
          sendError(message)
        }
      }

      ModusWebBundleBridgeMessages.GetUsersRegions -> {
        TODO("Need to fetch regions to provide them here")
      }

      ModusWebBundleBridgeMessages.SendEmailBase64Attachment -> {
        // true makes the fifth argument be read as Base64 PDF data instead of HTML.
        createAndSendEmail(message, true)
      }

      ModusWebBundleBridgeMessages.SendEmaiMultiPagePdf -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.SetValue -> {
        setWebBundleItem(message, global = false)
      }

      ModusWebBundleBridgeMessages.SetItem -> {
        setWebBundleItem(message, global = false)
      }

      ModusWebBundleBridgeMessages.SetValueGlobal -> {
        setWebBundleItem(message, global = true)
      }

      ModusWebBundleBridgeMessages.SetGlobalItem -> {
        setWebBundleItem(message, global = true)
      }

      ModusWebBundleBridgeMessages.GetValue -> {
        getWebBundleItem(message, global = false)
      }

      ModusWebBundleBridgeMessages.GetItem -> {
        getWebBundleItem(message, global = false)
      }

      ModusWebBundleBridgeMessages.GetValueGlobal -> {
        getWebBundleItem(message, global = true)
      }

      ModusWebBundleBridgeMessages.GetGlobalItem -> {
        getWebBundleItem(message, global = true)
      }

      ModusWebBundleBridgeMessages.LogEvent -> {
        logEvent(message)
      }

      ModusWebBundleBridgeMessages.AsyncHttpRequest -> {
        sendAsyncRequest(message)
      }

      ModusWebBundleBridgeMessages.GetAgendas -> {
        // Each collection becomes an agendaId and agendaTitle pair, built by toJson.
        sendCollections(state.collections, message)
      }

      ModusWebBundleBridgeMessages.SendAgendas -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.CaptureLead -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.PromptShareWithData -> {
        sendError(message)
        //TODO: Implement
      }

      ModusWebBundleBridgeMessages.Error -> {
        sendError(message)
      }
    }
  }

  private fun sendSuccess(
    message: WebBundleBridgeCall,
    call: String,
    base64: Boolean = false
  ) {
    // Base64 output holds only letters, digits, +, / and =, so it can sit inside single quotes
    // without escaping; the page must decode it and then parse the JSON.
    if(base64) {
      var result = JSONObject()
      try {
        // If put fails, the empty object {} is encoded instead.
        result = JSONObject().put("result", call)
      }catch (e : Exception) {
        e.printStackTrace()
      }
      val bytes = result.toString().toByteArray(Charsets.UTF_8)
      val base64 = Base64.encodeToString(
        bytes,
      Base64.NO_WRAP
      )
      webView?.let {
        evaluateJavascript(
          it, "${message.success}('${base64}');"
        )
      }
    } else {
      // Without Base64 the JSON text is escaped so it survives inside a single-quoted JavaScript
      // literal.
      webView?.let {
      evaluateJavascript(
        it, "${message.success}('${escapeForJsString(JSONObject().put("result", call).toString())}');"
      )
      }
    }
  }

  private fun escapeForJsString(value: String): String {
    val sb = StringBuilder(value.length)
    for (c in value) {
      when (c) {
        '\\' -> sb.append("\\\\")
        '\'' -> sb.append("\\'")
        '\n' -> sb.append("\\n")
        '\r' -> sb.append("\\r")
        '\u2028' -> sb.append("\\u2028")
        '\u2029' -> sb.append("\\u2029")
        else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
      }
    }
    return sb.toString()
  }

  private fun sendAsyncRequest(message: WebBundleBridgeCall) {
    // Arguments are read by position: 0 URL, 1 method, 2 headers, 3 body.
    val url = message.arguments?.get(0)?.value
    val method = message.arguments?.get(1)?.value
    val headers = message.arguments?.get(2)?.value
    val body = message.arguments?.get(3)?.value

    if (url != null && method != null && body != null) {
      // The request is handed to insertGenericHttpRequest, and success is then reported at once
      // with an empty string, so the page never gets the HTTP response through this call.
      insertGenericHttpRequest(url, method, body)
    } else {
      sendError(message)
      return
    }
    webView?.let {
      evaluateJavascript(
        it,"${message.success}('');"
      )
    }
  }

  private fun sendError(message: WebBundleBridgeCall) {
    // The error callback is looked up on window and called with no arguments, so the page learns
    // only that the call failed.
    val errorMessage = "window.${message.error}();"
    webView?.let {
      evaluateJavascript(it, errorMessage)
    }
  }

  private fun sendCollections(collections: List<Collection>, message: WebBundleBridgeCall) {
    var jsonString = ""
    try {
      // Produces a JSON array of the string maps built by toJson, which sendSuccess then wraps as
      // the result string.
      jsonString = Json.encodeToString(collections.toJson())
    }catch (e : Exception) {
      sendError(message)
      e.printStackTrace()
    }
    sendSuccess(message, jsonString)
  }

  /**
   * Needs exactly two arguments, key then value. Global items carry a null mediaId, matching the
   * null that getWebBundleItem passes for global reads; local items carry this bundle's mediaId.
   */
  private fun setWebBundleItem(message: WebBundleBridgeCall, global:  Boolean) {
    val arguments = message.arguments
    if(arguments != null && arguments.count() == 2) {
      val key = arguments[0]
      val value = arguments[1]

      var createWebBundleLocalItem: CreateWebBundleLocalItem? = null
      if(key != null && value != null) {
        createWebBundleLocalItem = CreateWebBundleLocalItem(
          key = key.value,
          value = value.value,
          mediaId = if(!global) mediaId else null
        )
      }

      createWebBundleLocalItem?.let {
        createLocalItem(it)
        // On success the page's callback gets {"result":""}.
        sendSuccess(message,"")
      }?: kotlin.run {
        sendError(message)
      }
    } else {
      sendError(message)
    }
  }

  private fun logEvent(message: WebBundleBridgeCall) {
    val arguments = message.arguments
    if(arguments != null && arguments.count() > 2) {
      val key = arguments[0]
      val value1 = arguments[1]
      val value2 = arguments[2]
      //TODO: Save Analytics event
      sendError(message)
    } else {
      sendError(message)
    }
  }

  private fun getWebBundleItem(message: WebBundleBridgeCall, global:  Boolean) {
    val arguments = message.arguments
    if(arguments != null) {
      // Only the first argument is used as the key.
      val key = arguments[0]

      val value = key?.let { getLocalItemValueFor(it.value, if(!global) mediaId else null) }

      // A null key and a missing stored value both give the error callback.
      value?.let {
        sendSuccess(message, it)
      }?: kotlin.run {
        sendError(message)
      }
    } else {
      sendError(message)
    }
  }

  /**
   * Sends an email built from the message's first four arguments, adding a PDF attachment when a
   * fifth is present. No success callback is sent on any path.
   */
  private fun createAndSendEmail(
    message: WebBundleBridgeCall,
    isBase64: Boolean = false
  ) {
    // The fifth argument holds the html, or the base64 pdf, to attach
    var html:  String? = null
    // Only a non-null fifth argument leads to an attachment.
    if((message.arguments != null &&
      message.arguments!!.size > 4) &&
      message.arguments?.get(4)?.value != null
    ) {
      // encoded must be non-null here or this throws; the exception reaches callFromJS, which
      // sends the error callback.
      html = if(message.encoded!!) {
        val data: ByteArray = Base64.decode(
          message.arguments?.get(4)?.value,
          Base64.NO_WRAP
        )
        String(data, Charsets.UTF_8)
      } else {
        message.arguments?.get(4)?.value
      }
    }
    if(html == null) {
      // Without attachment data the email is sent at once with no file.
      sendEmail(message.toEmail())
    }else {

      if(isBase64) {
        // With isBase64 the text, after any decoding above, is taken as Base64 PDF data and
        // written straight to a file, so the email is sent synchronously.
        sendEmail(message.toEmail(writeBytesAsPdf(html)))
      } else {
        // When getExternalFilesDir returns null, createTempFile falls back to the default
        // temporary directory.
        val htmlToPdfFile = File.createTempFile(
          "file",  /* prefix */
          ".pdf",  /* suffix */
          ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) /* directory */
        )
        // Conversion runs asynchronously and sendEmail is called only once it completes; a
        // conversion failure is only printed, so the email is not sent.
        writeHtmlAsPdf(
          html,
          ctx,
          htmlToPdfFile
        ).subscribe({
          sendEmail(message.toEmail(htmlToPdfFile))
        }, Throwable::printStackTrace)

      }
    }
  }

  private fun writeHtmlAsPdf(html: String, context: Context, file: File) : Completable {

    // The file is only scheduled for deletion when the VM exits normally, so it stays readable by
    // the email app until then.
    file.deleteOnExit()

    return HtmlToPdfConverter.fromHTMLString(context, html)
      .title("Converted document")
      .convertToPdfAsync(file)
  }

  private fun writeBytesAsPdf(base64Pdf: String) : File    {
    val delimiter = ","
    // Text up to the last comma is dropped, so a data URL such as data:application/pdf;base64,AAAA
    // yields AAAA; text without a comma is used whole.
    val b64 = base64Pdf.substringAfterLast(delimiter)

    // Base64.DEFAULT accepts line breaks in the input; invalid Base64 throws
    // IllegalArgumentException, which reaches callFromJS.
    val mypdfdata: ByteArray = Base64.decode(b64,Base64.DEFAULT)


    val file = File.createTempFile(
      "file",  /* prefix */
      ".pdf",  /* suffix */
      ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) /* directory */
    )

    // use closes the stream even if write throws.
    FileOutputStream(file).use { myoutputstream ->
      myoutputstream.write(mypdfdata)
    }
    file.deleteOnExit()

    return file
  }
}

/**
 * Arguments are read by position: 0 recipient, 1 subject, 2 body, 3 cc. A null arguments list
 * leaves every field null, and the file becomes the attachment as given.
 */
fun WebBundleBridgeCall.toEmail(file: File? = null): ModusEmail = ModusEmail(
    to = arguments?.get(0)?.let {
        // When an argument is present, encoded must be non-null or this throws. Encoded values are
        // decoded as Base64 with no line breaks and then read as UTF-8; malformed Base64 throws.
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    subject = arguments?.get(1)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    body = arguments?.get(2)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    cc = arguments?.get(3)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    attachmentFile = file
)

/**
 * Builds one map per collection with the keys agendaId and agendaTitle, in list order. An empty
 * list gives an empty ArrayList.
 */
fun List<Collection>.toJson(): ArrayList<HashMap<String, String>> {

    return ArrayList<HashMap<String, String>>().apply {
        this@toJson.forEach { collection ->
            val row = HashMap<String, String>().apply {
                // The id is stored as a string so every map value is a String.
                put("agendaId", collection.id.toString())
                put("agendaTitle", collection.name)
            }

            add(row)
        }
    }
}

/**
 * Matching is exact and case-sensitive on methodName. A null or unknown name gives Error. A new
 * enum constant without a branch here also resolves to Error.
 */
fun WebBundleBridgeCall.toType(): ModusWebBundleBridgeMessages {

    val funName = functionName

    return when {
        funName == ModusWebBundleBridgeMessages.TakePhoto.methodName -> ModusWebBundleBridgeMessages.TakePhoto
        funName == ModusWebBundleBridgeMessages.ScanBarCode.methodName -> ModusWebBundleBridgeMessages.ScanBarCode
        funName == ModusWebBundleBridgeMessages.SendEmail.methodName -> ModusWebBundleBridgeMessages.SendEmail
        funName == ModusWebBundleBridgeMessages.SendEmailPdfFromHtml.methodName -> ModusWebBundleBridgeMessages.SendEmailPdfFromHtml
        funName == ModusWebBundleBridgeMessages.GetUsersName.methodName -> ModusWebBundleBridgeMessages.GetUsersName
        funName == ModusWebBundleBridgeMessages.GetUsersEmail.methodName -> ModusWebBundleBridgeMessages.GetUsersEmail
        funName == ModusWebBundleBridgeMessages.GetUsersRegions.methodName -> ModusWebBundleBridgeMessages.GetUsersRegions
        funName == ModusWebBundleBridgeMessages.SendEmailBase64Attachment.methodName -> ModusWebBundleBridgeMessages.SendEmailBase64Attachment
        funName == ModusWebBundleBridgeMessages.SendEmaiMultiPagePdf.methodName -> ModusWebBundleBridgeMessages.SendEmaiMultiPagePdf
        funName == ModusWebBundleBridgeMessages.SetValue.methodName -> ModusWebBundleBridgeMessages.SetValue
        funName == ModusWebBundleBridgeMessages.SetItem.methodName -> ModusWebBundleBridgeMessages.SetItem
        funName == ModusWebBundleBridgeMessages.SetValueGlobal.methodName -> ModusWebBundleBridgeMessages.SetValueGlobal
        funName == ModusWebBundleBridgeMessages.SetGlobalItem.methodName -> ModusWebBundleBridgeMessages.SetGlobalItem
        funName == ModusWebBundleBridgeMessages.GetValue.methodName -> ModusWebBundleBridgeMessages.GetValue
        funName == ModusWebBundleBridgeMessages.GetItem.methodName -> ModusWebBundleBridgeMessages.GetItem
        funName == ModusWebBundleBridgeMessages.GetValueGlobal.methodName -> ModusWebBundleBridgeMessages.GetValueGlobal
        funName == ModusWebBundleBridgeMessages.GetGlobalItem.methodName -> ModusWebBundleBridgeMessages.GetGlobalItem
        funName == ModusWebBundleBridgeMessages.LogEvent.methodName -> ModusWebBundleBridgeMessages.LogEvent
        funName == ModusWebBundleBridgeMessages.AsyncHttpRequest.methodName -> ModusWebBundleBridgeMessages.AsyncHttpRequest
        funName == ModusWebBundleBridgeMessages.SendAgendas.methodName -> ModusWebBundleBridgeMessages.SendAgendas
        funName == ModusWebBundleBridgeMessages.GetAgendas.methodName -> ModusWebBundleBridgeMessages.GetAgendas
        funName == ModusWebBundleBridgeMessages.CaptureLead.methodName -> ModusWebBundleBridgeMessages.CaptureLead
        funName == ModusWebBundleBridgeMessages.PromptShareWithData.methodName -> ModusWebBundleBridgeMessages.PromptShareWithData
        else -> ModusWebBundleBridgeMessages.Error
    }
}
