/*
 * Produces a tracking macro value from the player settings' supported video containers,
 * URI-encoded; the VAST error argument is ignored.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object SupportedVideoContainersMacro : (VastError?) -> String {

    override fun invoke(@Suppress("UNUSED_PARAMETER") error: VastError?): String {
        // If encoding gives an empty string, "-1" is returned instead.
        return encodeUriComponent(VideoPlayerSettings.supportedVideoContainers).ifEmpty { "-1" }
    }
}
