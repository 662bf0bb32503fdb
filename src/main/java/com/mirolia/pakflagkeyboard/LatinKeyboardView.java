/*
 * Draws the keyboard through KeyboardView, then paints icons over the emoji, small-emoji, settings
 * and themes keys, chosen by each key's first code. It declares the negative codes used for custom
 * keys. It also narrows getKeyboard to LatinKeyboard, which onDraw relies on when it reads the key
 * list.
 */
package com.mirolia.pakflagkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {

    static final int KEYCODE_ENGLISH_SHIFT = -11;
    static final int KEYCODE_ENGLISH_BACK = -12;
    /**
     * Shares -15 with KEYCODE_ENGLISH, so any check against one matches the other.
     */
    static final int KEYCODE_ads = -15;

    static final int KEYCODE_ENGLISH = -15;

    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_THEMES = -17;
    /**
     * Shares -100 with KEYCODE_CHANGE, so the two cannot be told apart by code.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_URDU = -14;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    static final int KEYCODE_EMOJI = -300;
    static final int KEYCODE_SMEMOJI = -301;


    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws the keys first, so the icons below paint over them.
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        int scaledSize = getResources().getDimensionPixelSize(R.dimen.alternate_key_label_size);
        paint.setTextSize(scaledSize);
        paint.setColor(Color.WHITE);

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // Any exception, such as a key whose codes array is empty, is logged under the tag "type"
        // and stops drawing the rest of the icons.
        try {

            // Draw icons over the special keys
            for(Keyboard.Key key : keys) {
                if(key.codes[0] == KEYCODE_EMOJI) {
                    Drawable dr = getResources().getDrawable(R.drawable.emoji_button);
                    // The icon reaches 10 px past each side of the key and 16 px below it. For a
                    // key at x=100, y=0, width 80, height 60, the bounds are left 90, top 0, right
                    // 190, bottom 76.
                    dr.setBounds(key.x-10, key.y, key.x + key.width+10, key.y + key.height+16);
                    dr.draw(canvas);
                }
                else if(key.codes[0] == KEYCODE_SMEMOJI) {
                    Drawable dr = getResources().getDrawable(R.drawable.other_emoji);
                    dr.setBounds(key.x-10, key.y, key.x + key.width+10, key.y + key.height+16);
                    dr.draw(canvas);
                }
                else if(key.codes[0] == KEYCODE_SETTING) {
                    Drawable dr = getResources().getDrawable(R.drawable.setting_button);
                    dr.setBounds(key.x-10, key.y, key.x + key.width+10, key.y + key.height+16);
                    dr.draw(canvas);
                }
                else if(key.codes[0] == KEYCODE_THEMES) {
                    Drawable dr = getResources().getDrawable(R.drawable.theme_button);
                    dr.setBounds(key.x-10, key.y, key.x + key.width+10, key.y + key.height+16);
                    dr.draw(canvas);
                }
            }
        } catch(Exception e) {

            Log.d("type", String.valueOf(e));
        }
    }


    @Override
    public LatinKeyboard getKeyboard() {
        // Throws ClassCastException if the attached keyboard is not a LatinKeyboard.
        return (LatinKeyboard)super.getKeyboard();
    }


}
