/*
 * Returns an identifier by trying each IdSource constant in declaration order and caching the
 * first non-null result in a volatile static. Double-checked locking lets later calls return the
 * cache without locking, and only one thread walks the sources at a time.
 */
package com.calnolor.heepay.d;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calnolor.heepay.b.DeviceIdUnavailableException;

public class IdResolver {

    private static volatile String cachedValue;

    public static String resolve(Context context, boolean isRequestNetwork) throws DeviceIdUnavailableException {
        if (null == cachedValue) {
            synchronized (IdResolver.class) {
                if (null == cachedValue) {
                    for (IdSource resolver : IdSource.values()) {
                        try {
                            // The assignment runs before the null check, so a source returning
                            // null leaves the cache null and the loop moves on.
                            String result = cachedValue = resolver.read(context);
                            if (null != result) {
                                return result;
                            }
                        } catch (DeviceIdUnavailableException e) {
                            // this source failed, try the next one
                        }
                    }
                    // Reached when every source returned null or threw. Nothing is cached, so the
                    // next call tries all sources again.
                    throw new DeviceIdUnavailableException();
                }
            }
        }
        return cachedValue;
    }

    /**
     * This throws the unchecked SecurityException, which the catch in resolve does not handle,
     * unlike DeviceIdUnavailableException.
     */
    static void checkPermission(Context context, String permission) {
        if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission " + permission + " is required");
        }
    }
}
