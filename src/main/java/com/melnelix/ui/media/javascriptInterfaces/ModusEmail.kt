/*
 * Holds the recipient, cc, subject, body and optional attachment of one email.
 */
package com.melnelix.ui.media.javascriptInterfaces

import java.io.File

data class ModusEmail (

  val to : String?  ="",

  val cc : String? = "",

  val subject : String? = "",

  val body : String? = "" ,

  val attachmentFile: File? = null
)
