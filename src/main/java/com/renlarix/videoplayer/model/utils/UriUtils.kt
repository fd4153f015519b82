package com.renlarix.videoplayer.model.utils

private const val UNESCAPED_MARKS = "-_.!~*'()"

/** Percent-encodes [value] as JavaScript's encodeURIComponent does: UTF-8, with letters, digits and -_.!~*'() kept. */
fun encodeUriComponent(value: String): String = buildString {
    for (byte in value.encodeToByteArray()) {
        // Turns the signed byte into 0..255, so -61 becomes 195 and is written %C3.
        val code = byte.toInt() and 0xFF
        val char = code.toChar()
        if (char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9' || char in UNESCAPED_MARKS) {
            append(char)
        } else {
            append("%%%02X".format(code))
        }
    }
}
