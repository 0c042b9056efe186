/*
 * Checked exception thrown when no usable device id can be read.
 */
package com.calnolor.heepay.b;

public class DeviceIdUnavailableException extends Exception {

    public DeviceIdUnavailableException() {
    }
}
