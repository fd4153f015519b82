/*
 * A destination for game events; PluginAPI.sendEvent calls each channel in turn.
 */
package com.quavoto.plugins.interfaces;

import android.content.Context;

public abstract class ChannelAdapt {
    public abstract void sendEvent(Context context, String event, Object json);
}
