// Stand-in of the PDF SDK (stubs/, named in README): where a PdfDocument was opened from.
package com.pspdfkit.document

import android.net.Uri

class DocumentSource internal constructor(val fileUri: Uri)
