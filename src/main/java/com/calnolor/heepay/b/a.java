package com.calnolor.heepay.b;

public class a extends Exception {

    public a() {
    }
}
