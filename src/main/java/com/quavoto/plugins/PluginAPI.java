/*
 * Fans game events out to analytics channels. doInit rebuilds the channel list with one
 * ANALYTICSChannel and loads the control data from assets. sendEvent passes each event, with
 * AppConfig's context, to every channel, so it does nothing before doInit.
 */
package com.quavoto.plugins;

import android.app.Application;

import com.quavoto.ANALYTICSChannel;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PluginAPI {
    private static List<ChannelAdapt> channels = new ArrayList<>();

    public static void doInit(Application application) {
        channels = new ArrayList<>();
        channels.add(new ANALYTICSChannel());
        PluginControlDataCenter.load(application);
    }

    public static void sendEvent(String event, Object json) {
        for (ChannelAdapt channel : channels) {
            channel.sendEvent(AppConfig.getContext(), event, json);
        }
    }
}
