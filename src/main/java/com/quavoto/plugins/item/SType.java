/*
 * Ad placement types; control.json's "type" must match a name exactly.
 */
package com.quavoto.plugins.item;

public enum SType {
    OpenScreen
}
