package com.melnelix.ui.media.javascriptInterfaces

import android.util.Base64
import com.melnelix.data.models.Collection
import com.melnelix.ui.media.viewers.WebBundleBridgeCall
import java.io.File

/**
 * Arguments are read by position: 0 recipient, 1 subject, 2 body, 3 cc. A null arguments list
 * leaves every field null, and the file becomes the attachment as given.
 */
fun WebBundleBridgeCall.toEmail(file: File? = null): ModusEmail = ModusEmail(
    emailRecipient = arguments?.get(0)?.let {
        // When an argument is present, encoded must be non-null or this throws. Encoded values are
        // decoded as Base64 with no line breaks and then read as UTF-8; malformed Base64 throws.
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    emailSubject = arguments?.get(1)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    emailBody = arguments?.get(2)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    emailCc = arguments?.get(3)?.let {
        if (this.encoded!!) String(Base64.decode(it.value, Base64.NO_WRAP))
        else it.value
    },
    attachment = file
)

/**
 * Builds one map per collection with the keys agendaId and agendaTitle, in list order. An empty
 * list gives an empty ArrayList.
 */
fun List<Collection>.toJson(): ArrayList<HashMap<String, String>> {

    return ArrayList<HashMap<String, String>>().apply {
        this@toJson.forEach { collection ->
            val row = HashMap<String, String>().apply {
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
