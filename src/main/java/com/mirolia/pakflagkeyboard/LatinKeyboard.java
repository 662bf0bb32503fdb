/*
 * A Keyboard built straight from an XML layout resource, adding nothing to the parent class.
 */
package com.mirolia.pakflagkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}
