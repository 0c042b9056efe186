/*
 * Checks IdResolver.resolve under Robolectric. The device id is preferred, and the Android id is
 * used when the phone permission is gone. A resolved id is returned again even after the device id
 * disappears. DeviceIdUnavailableException is thrown when no source yields an id. The cache is a
 * static field, so setup clears it by reflection before each test to keep results from leaking
 * between tests.
 */
package com.calnolor.heepay.d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.calnolor.heepay.b.DeviceIdUnavailableException;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class IdResolverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

    @Before
    public void emptyTheCache() throws Exception {
        // The name must match IdResolver's static field; if it is renamed there, this throws
        // NoSuchFieldException.
        Field cached = IdResolver.class.getDeclaredField("cachedValue");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void withoutThePhonePermissionTheAndroidIdIsUsed() throws Exception {
        // Robolectric grants the app whatever its manifest requests: take READ_PHONE_STATE away
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[0];
        phone.setDeviceId("356938035643809");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", IdResolver.resolve(app, false));
    }

    @Test
    public void theDeviceIdWinsAndIsKept() throws Exception {
        phone.setDeviceId("356938035643809");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("356938035643809", IdResolver.resolve(app, false));
        // Clearing the device id shows that the second answer comes from the cache, not from a
        // fresh read.
        phone.setDeviceId(null);
        assertEquals("356938035643809", IdResolver.resolve(app, true));
    }

    @Test(expected = DeviceIdUnavailableException.class)
    public void withNoIdAtAllResolveFails() throws Exception {
        // The test relies on neither source yielding an id once the Android id is null.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        IdResolver.resolve(app, false);
    }
}
