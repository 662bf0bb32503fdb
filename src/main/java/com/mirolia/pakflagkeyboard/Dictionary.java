/*
 * Answers word completions from a trie that a background task fills from a UTF-8 stream with one
 * word per line. The constructor starts the task. Until the task's onPostExecute swaps in the
 * filled trie, complete answers from the empty trie set at construction. getInstance keeps a
 * single instance, so only the stream from the first call is ever read.
 */
package com.mirolia.pakflagkeyboard;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;

public class Dictionary {

    private static Dictionary instance = null;

    private AutoCompleteTrie mDictionary = new AutoCompleteTrie();

    protected Dictionary(InputStream dictFileStream) {
        new FromFileLoader().execute(dictFileStream);
    }

    public static Dictionary getInstance(InputStream dictFileStream) {
        // Later calls return the existing instance and never read or close the stream they pass.
        if(instance == null) {
            instance =  new Dictionary(dictFileStream);
        }
        return instance;
    }


    public Collection<String> complete(String start) {
        return mDictionary.autoComplete(start);
    }

    private class FromFileLoader extends AsyncTask<InputStream, Void, AutoCompleteTrie> {

        @Override
        protected AutoCompleteTrie doInBackground(InputStream... params) {
            AutoCompleteTrie dict;
            // Try-with-resources closes the stream both after a full read and after a failure.
            try (InputStream dictStream = params[0]) {
                BufferedReader dictReader = new BufferedReader(new InputStreamReader(dictStream,"UTF-8"));
                dict = new AutoCompleteTrie();
                for (String word = dictReader.readLine(); word != null; word = dictReader.readLine()) {
                    // Trimming removes surrounding whitespace, including a trailing carriage
                    // return.
                    dict.insert(word.trim());
                }
            } catch (Exception e) {
                LogUtil.LogError(getClass().getName(),"Cannot load auto-complete trie for English", e);
                // On any read error an empty trie is used instead, so complete still works but
                // returns nothing.
                dict = new AutoCompleteTrie();
            }

            return dict;
        }

        @Override
        protected void onPostExecute(AutoCompleteTrie result) {
            // AsyncTask runs this on the main thread, so the swap happens on the same thread that
            // usually calls complete.
            mDictionary = result;
        }
    }
}
