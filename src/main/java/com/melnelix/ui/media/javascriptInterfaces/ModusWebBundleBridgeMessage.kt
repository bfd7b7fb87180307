package com.melnelix.ui.media.javascriptInterfaces

/**
 * Represents a web bundle bridge message.
 */
interface ModusWebBundleBridgeMessage {

    /**
     * The name of the bridge function that this message corresponds to.
     */
    val methodName: String
}
