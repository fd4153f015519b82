/*
 * load replaces the static item list with the parsed asset, and findByType returns the first item
 * of a type, or null. findByType finds nothing until load has run. Any failure is logged, and the
 * items parsed before the failing entry stay in the list.
 */
package com.quavoto.plugins;

import android.content.Context;

import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;
import com.quavoto.plugins.utils.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The plug-in's control data: one item per ad placement, read from the asset control.json, an array
 * of {"type": an SType name, "unit": the ad unit ID}.
 */
public class PluginControlDataCenter {
    private static final String FILE = "control.json";
    private static final List<ControlItem> items = new ArrayList<>();

    public static void load(Context context) {
        items.clear();
        try (InputStream in = context.getAssets().open(FILE)) {
            // The \A delimiter makes the whole stream one token; an empty file makes next() throw,
            // which the catch below logs.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // valueOf is case-sensitive and throws on an unknown name: for [OpenScreen u1,
                // Banner u2], u1 is kept and the loop stops at Banner.
                items.add(new ControlItem(SType.valueOf(item.getString("type")), item.getString("unit")));
            }
        } catch (Exception e) {
            LogHelper.printE("control data not loaded: " + e);
        }
    }

    public static ControlItem findByType(SType type) {
        for (ControlItem item : items) {
            if (item.mType == type) {
                return item;
            }
        }
        return null;
    }
}
