/*
 * The input method service. onCreate starts the ad manager and loads the dictionary from the words
 * resource. onCreateInputView builds the keyboard view and a completions row, and onStartInputView
 * colours the keyboard with the stored theme. Every key comes to onKey, which either switches
 * layouts or opens settings and returns, or edits the text and then rebuilds the completions row
 * from the word before the cursor. mInputView and mCompletions exist only after onCreateInputView,
 * so onStartInputView and onKey depend on it having run first.
 */
package com.mirolia.pakflagkeyboard;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The input method, the app's start. */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /** The colours of the themes 0..8 that PreferenceActivity stores. */
    private static final int[] THEME_COLORS = {R.color.theme_a, R.color.theme_b, R.color.theme_c,
            R.color.theme_d, R.color.theme_e, R.color.theme_f, R.color.theme_g, R.color.theme_h, R.color.theme_i};

    private Dictionary mDictionary;
    private LatinKeyboardView mInputView;
    private LinearLayout mCompletions;

    @Override
    public void onCreate() {
        super.onCreate();
        AdsManager.getInstance().SetContext(this);
        AdsManager.getInstance().loadAdmobInterstitialAds();
        mDictionary = Dictionary.getInstance(getResources().openRawResource(R.raw.words));
    }

    @Override
    public View onCreateInputView() {
        View view = getLayoutInflater().inflate(R.layout.input, null);
        mCompletions = view.findViewById(R.id.completions);
        mInputView = view.findViewById(R.id.keyboard);
        // Every layout switch builds a new LatinKeyboard, and qwerty is the starting layout.
        // Because KeyboardView keeps shift on its current keyboard, a switch also drops any
        // pending shift.
        mInputView.setKeyboard(new LatinKeyboard(this, R.xml.qwerty));
        mInputView.setOnKeyboardActionListener(this);
        return view;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The stored theme is an index into THEME_COLORS, so it must lie within 0..8. It defaults
        // to 0 when none has been saved. The colour is read only here, so a theme change shows at
        // the next input start.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 0);
        mInputView.setBackgroundColor(getResources().getColor(THEME_COLORS[theme]));
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Shift, layout switches and settings return at once and leave the completions row as it
        // was. Only delete and typed characters go on to showCompletions.
        switch (primaryCode) {
            case LatinKeyboardView.KEYCODE_ENGLISH_SHIFT:
                // Shift toggles here, and the default branch clears it after one character, so it
                // applies to the next letter only.
                mInputView.setShifted(!mInputView.isShifted());
                return;
            case LatinKeyboardView.KEYCODE_ENGLISH_BACK:
                // Deletes one character before the cursor; when the cursor is at the start,
                // nothing is removed.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
                break;
            case LatinKeyboardView.KEYCODE_EMOJI:
                mInputView.setKeyboard(new LatinKeyboard(this, R.xml.emoji));
                return;
            case LatinKeyboardView.KEYCODE_SMEMOJI:
                mInputView.setKeyboard(new LatinKeyboard(this, R.xml.other_emoji));
                return;
            case LatinKeyboardView.KEYCODE_ENGLISH:
                mInputView.setKeyboard(new LatinKeyboard(this, R.xml.qwerty));
                return;
            case LatinKeyboardView.KEYCODE_SETTING:
            case LatinKeyboardView.KEYCODE_THEMES:
                // A service has no task of its own, so the activity needs FLAG_ACTIVITY_NEW_TASK
                // to start. The settings and themes keys open the same screen.
                startActivity(new Intent(this, PreferenceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                // Other key codes are taken as Unicode code points, so a key can send an emoji
                // beyond the 16-bit range as a surrogate pair.
                String text = new String(Character.toChars(primaryCode));
                if (mInputView.isShifted()) {
                    text = text.toUpperCase();
                    mInputView.setShifted(false);
                }
                getCurrentInputConnection().commitText(text, 1);
        }
        showCompletions();
    }

    /** Shows the completions of the word before the cursor; a tap finishes it. */
    private void showCompletions() {
        mCompletions.removeAllViews();
        // Only the last 32 characters are read, so at most 32 trailing letters form the word.
        CharSequence before = getCurrentInputConnection().getTextBeforeCursor(32, 0);
        int start = before.length();
        // Walks back over letters to the start of the word. For example, "hi thr" stops at index
        // 3, giving "thr".
        while (start > 0 && Character.isLetter(before.charAt(start - 1))) {
            start--;
        }
        final String word = before.subSequence(start, before.length()).toString();
        // After a space, or after deleting a word's last letter, the word is empty and the row
        // stays cleared.
        if (word.isEmpty()) {
            return;
        }
        // The dictionary is queried in lower case, so "Thr" finds lower-case completions such as
        // "through".
        for (final String completion : mDictionary.complete(word.toLowerCase())) {
            TextView view = new TextView(this);
            view.setText(completion);
            view.setPadding(24, 12, 24, 12);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the letters after the typed ones are committed, so the typed case is
                    // kept: "Thr" plus "ough" gives "Through".
                    getCurrentInputConnection().commitText(completion.substring(word.length()), 1);
                    mCompletions.removeAllViews();
                }
            });
            mCompletions.addView(view);
        }
    }

    @Override public void onText(CharSequence text) { }
    @Override public void onPress(int primaryCode) { }
    @Override public void onRelease(int primaryCode) { }
    @Override public void swipeLeft() { }
    @Override public void swipeRight() { }
    @Override public void swipeDown() { }
    @Override public void swipeUp() { }
}
