/*
 * Robolectric tests that drive SoftKeyboard as the system would. Each test gets a new service, its
 * input view, an EditText that receives the service's input, and a started input view. press finds
 * keys on the current layout by label or code and feeds them to onKey. The tests then check the
 * field's text, the drawn icons, the completions row and the theme colour.
 */
package com.mirolia.pakflagkeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    private SoftKeyboard service;
    private View inputView;
    private LatinKeyboardView keyboard;
    private EditText field;

    @Before
    public void startKeyboard() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the word list loads at once
        // Clears the Dictionary singleton so each test loads its own word list instead of reusing
        // one from an earlier test.
        ReflectionHelpers.setStaticField(Dictionary.class, "instance", null);
        service = Robolectric.buildService(SoftKeyboard.class).create().get();
        inputView = service.onCreateInputView();
        keyboard = inputView.findViewById(R.id.keyboard);
        field = new EditText(service);
        // getCurrentInputConnection now returns this field's connection, so committed text lands
        // in the EditText.
        ReflectionHelpers.setField(service, "mStartedInputConnection", field.onCreateInputConnection(new EditorInfo()));
        service.onStartInputView(new EditorInfo(), false);
        // Lets posted work, such as the stub ads' load results, finish before the test begins.
        ShadowLooper.idleMainLooper();
    }

    /** Sends the keys with these labels (or codes) as the view does. */
    private void press(Object... keys) {
        for (Object wanted : keys) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // Keys without a label, such as icon keys, are matched by their first code, boxed
                // to an Integer, so a key may be named by its code. Every matching key is pressed.
                if (wanted.equals(key.label == null ? key.codes[0] : key.label.toString())) {
                    service.onKey(key.codes[0], key.codes);
                }
            }
        }
    }

    @Test
    public void typesLettersShiftDeleteSpaceAndEnter() {
        // Shift capitalises only the h, and del removes the x, leaving "Hi" before the space and
        // newline.
        press("shift", "h", "i", "x", "del", "space", "enter");
        assertEquals("Hi \n", field.getText().toString());
    }

    @Test
    public void drawsTheIconsOverTheSpecialKeys() {
        // Gives the view a 320 by 200 size so that draw has an area to paint the keys into.
        keyboard.layout(0, 0, 320, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888));
        keyboard.draw(canvas);
        // The shadow canvas records drawing as text, including the drawable resource names.
        String drawn = shadowOf(canvas).getDescription();
        for (String icon : new String[] {"emoji_button", "other_emoji", "setting_button", "theme_button"}) {
            assertTrue(icon, drawn.contains("drawable/" + icon));
        }
    }

    @Test
    public void emojiKeysSwitchToTheirKeyboardsAndBack() {
        // Each ABC press returns to qwerty, so "a" is typed on the letter layout after both emoji.
        press(LatinKeyboardView.KEYCODE_EMOJI, "😀", "ABC", LatinKeyboardView.KEYCODE_SMEMOJI, "👍", "ABC", "a");
        assertEquals("😀👍a", field.getText().toString());
    }

    @Test
    public void aTappedCompletionFinishesTheWord() {
        press("shift", "t", "h", "r");
        LinearLayout row = inputView.findViewById(R.id.completions);
        // The word before the cursor is "Thr", which is looked up as "thr".
        assertEquals(2, row.getChildCount()); // three, through
        // The tap commits "ough" and empties the row.
        row.getChildAt(1).performClick();
        assertEquals("Through", field.getText().toString());
        assertEquals(0, row.getChildCount());
    }

    @Test
    public void theSettingsKeyOpensTheThemePickerWhoseThemeColoursTheKeyboard() {
        press(LatinKeyboardView.KEYCODE_SETTING);
        PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().recreate().get(); // turned once
        Preference changeTheme = ((PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("changetheme");
        changeTheme.getOnPreferenceClickListener().onPreferenceClick(changeTheme);
        Dialog themes = ShadowDialog.getLatestDialog();
        // Picking theme h stores it, and the asserts expect a toast and a closed dialog.
        themes.findViewById(R.id.theme_h).performClick();
        assertEquals("Theme is changed", ShadowToast.getTextOfLatestToast());
        assertFalse(themes.isShowing());

        // The service reads the theme only when input starts, so the test restarts input to apply
        // the stored colour.
        service.onStartInputView(new EditorInfo(), false);
        assertEquals(service.getColor(R.color.theme_h), ((ColorDrawable) keyboard.getBackground()).getColor());
    }
}
