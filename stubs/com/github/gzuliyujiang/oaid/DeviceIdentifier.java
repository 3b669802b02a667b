/*
 * Stand-in for the OAID library (a device property). This host has no OAID provider, so it
 * answers as on a device without one: an empty id.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {
    public static String getOAID(Context context) {
        return "";
    }
}
