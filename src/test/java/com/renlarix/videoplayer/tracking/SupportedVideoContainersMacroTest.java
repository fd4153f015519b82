/*
 * Checks the macro that reads VideoPlayerSettings: the containers come back percent-encoded as
 * encodeUriComponent does, or as "-1" when the setting is empty.
 */
package com.renlarix.videoplayer.tracking;

import static org.junit.Assert.assertEquals;

import com.renlarix.videoplayer.VideoPlayerSettings;

import org.junit.Test;

public class SupportedVideoContainersMacroTest {
    private static String resolve(String containers) {
        VideoPlayerSettings.INSTANCE.setSupportedVideoContainers(containers);
        return SupportedVideoContainersMacro.INSTANCE.invoke(null);
    }

    @Test
    public void containersComeBackEncodedOrAsMinusOneWhenNone() {
        // "/" becomes %2F, "," becomes %2C and the space becomes %20.
        assertEquals("video%2Fmp4%2C%20video%2Fwebm", resolve("video/mp4, video/webm"));
        assertEquals("-1", resolve(""));
    }

    @Test
    public void encodingKeepsTheUnreservedMarksAndEncodesUtf8Bytes() {
        assertEquals("a-Z_0.!~*'()", resolve("a-Z_0.!~*'()"));
        // é is the two UTF-8 bytes C3 A9, each encoded separately; "=" becomes %3D and "&" becomes
        // %26.
        assertEquals("%C3%A9%3D%26", resolve("é=&"));
    }
}
