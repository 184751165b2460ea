package com.quasarix.otoreport.library;

import android.util.Base64;

/**
 * Decodes the texts the server sends in its messages (Base64 of UTF-8).
 */
public class PayloadHelper {
    public byte[] decrypt(String text, String key) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
