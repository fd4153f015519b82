package com.renlarix.videoplayer

/** Settings of the video player that tracking macros report. */
object VideoPlayerSettings {
    /** The video containers the player can play, as the player sets them, e.g. "video/mp4,video/webm". */
    var supportedVideoContainers: String = ""
}
