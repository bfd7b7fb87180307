/*
 * Lists the named bridge calls that a web bundle message can stand for; each constant supplies its
 * exact call string through methodName, as the ModusWebBundleBridgeMessage interface requires.
 */
package com.melnelix.ui.media.javascriptInterfaces

enum class ModusWebBundleBridgeMessages(override val methodName: String) : ModusWebBundleBridgeMessage {
    TakePhoto("takePhoto"),
    ScanBarCode("scanBarCode"),
    SendEmail("sendEmail"),
    SendEmailPdfFromHtml("sendEmailWithPDFAttachmentFromHTML"),
    GetUsersName("getCurrentUserName"),
    GetUsersEmail("getCurrentUserEmail"),
    GetUsersRegions("getCurrentUserRegions"),
    SendEmailBase64Attachment("sendEmailWithFileAttachmentFromBase64"),
    SendEmaiMultiPagePdf("sendEmailWithPDFAttachmentFromHTMLMultiPage"),
    SetValue("setValue"),
    SetItem("setItem"),
    SetValueGlobal("setValueGlobal"),
    SetGlobalItem("setGlobalItem"),
    GetValue("getValue"),
    GetItem("getItem"),
    GetValueGlobal("getValueGlobal"),
    GetGlobalItem("getGlobalItem"),
    LogEvent("logEvent"),
    AsyncHttpRequest("asyncHttpRequest"),
    GetAgendas("getAgendas"),
    /**
     * Constant names do not always match the call strings: SendAgendas carries "sendAgenda" and
     * GetUsersName carries "getCurrentUserName", so any matching of an incoming call name has to
     * use methodName, not name.
     */
    SendAgendas("sendAgenda"),
    CaptureLead("captureLead"),
    PromptShareWithData("promptShareMenuWithData"),
    Error("error")
}
