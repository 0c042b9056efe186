package com.calnolor.heepay.d;

import android.content.Context;
import android.content.pm.PackageManager;

public class IdResolver {

    private static volatile String cachedValue;

    public static String resolve(Context context, boolean isRequestNetwork) throws com.calnolor.heepay.b.a {
        if (null == cachedValue) {
            synchronized (IdResolver.class) {
                if (null == cachedValue) {
                    for (b resolver : b.values()) {
                        try {
                            String result = cachedValue = resolver.a(context);
                            if (null != result) {
                                return result;
                            }
                        } catch (com.calnolor.heepay.b.a e) {
                            // this source failed, try the next one
                        }
                    }
                    throw new com.calnolor.heepay.b.a();
                }
            }
        }
        return cachedValue;
    }

    static void checkPermission(Context context, String permission) {
        if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission " + permission + " is required");
        }
    }
}
