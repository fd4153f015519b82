package com.renlarix.videoplayer.model

/** A VAST error, by its VAST error code, as handed to tracking macro resolvers. */
class VastError(val code: Int)
