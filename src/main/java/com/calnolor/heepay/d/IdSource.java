/*
 * Reads a device id from one of two sources. Each source turns any runtime failure, or a null or
 * empty value, into DeviceIdUnavailableException, so a caller gets either a usable string or that
 * checked exception. DEVICE_ID asks TelephonyManager after a permission check; ANDROID_ID reads
 * the secure setting.
 */
package com.calnolor.heepay.d;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calnolor.heepay.b.DeviceIdUnavailableException;

/** The sources of the device id, in the order IdResolver tries them. */
enum IdSource {

    DEVICE_ID {
        @Override
        String read(Context context) throws DeviceIdUnavailableException {
            String id;
            try {
                // The permission check sits inside the try, so any RuntimeException it raises also
                // becomes DeviceIdUnavailableException.
                IdResolver.checkPermission(context, Manifest.permission.READ_PHONE_STATE);
                id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (RuntimeException e) {
                throw new DeviceIdUnavailableException();
            }
            // TextUtils.isEmpty treats both null and "" as no id.
            if (TextUtils.isEmpty(id)) {
                throw new DeviceIdUnavailableException();
            }
            return id;
        }
    },

    ANDROID_ID {
        @Override
        String read(Context context) throws DeviceIdUnavailableException {
            String id;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException e) {
                throw new DeviceIdUnavailableException();
            }
            if (TextUtils.isEmpty(id)) {
                throw new DeviceIdUnavailableException();
            }
            return id;
        }
    };

    abstract String read(Context context) throws DeviceIdUnavailableException;
}
