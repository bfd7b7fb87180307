/*
 * Connection settings start from fromConfig, which defaults to `from`, or from the library default
 * when both are null; request fields start from `from`, or unset with size and priority 0.
 */
package com.melnelix.download.config

import java.io.File

public class DownloadRequestBuilder(
    from: DownloadRequest?,
    fromConfig: DownloadConfiguration? = from,
) :
    DownloadConfigurationBuilder(fromConfig ?: DownloadConfiguration.default) {
    public var destinationFile: File? = from?.destinationFile
    public var url: String? = from?.url
    public var expectedDownloadSize: Long = from?.expectedDownloadSize ?: 0L
    public var priority: Int = from?.priority ?: 0
    public var tag: Any? = from?.tag


    override fun build(): DownloadRequest {
        require(destinationFile != null) { "Download request must have a non-null destination file." }
        require(url != null) { "Download request must have a non-null download URL." }

        // Mutable properties cannot be smart-cast, hence the !! after the requires; super.build
        // runs next, so a missing url is reported before a bad timeout.
        return DownloadRequestImpl(
            delegateDownloadConfiguration = super.build(),
            destinationFile = destinationFile!!,
            url = url!!,
            expectedDownloadSize = expectedDownloadSize,
            priority = priority,
            tag = tag,
        )
    }
}
