/*
 * Checks that Dictionary survives a stream that fails to read by offering no completions. Also
 * checks that AutoCompleteTrie returns exactly the words under a prefix, sorted, including the
 * prefix itself when it is a word.
 */
package com.mirolia.pakflagkeyboard;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void aStreamThatFailsToReadLeavesNothingToComplete() {
        // AsyncTask work runs on the calling thread, so the dictionary's load and its main-thread
        // follow-up have finished once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Dictionary dictionary = new Dictionary(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        });
        ShadowLooper.idleMainLooper();
        // An empty prefix would match every word, so an empty result means nothing was loaded.
        assertTrue(dictionary.complete("").isEmpty());
    }

    @Test
    public void theTrieCompletesOnlyWordsThatStartWithThePrefix() {
        AutoCompleteTrie trie = new AutoCompleteTrie();
        for (String word : new String[] {"tea", "ten", "te", "to", "t"}) {
            trie.insert(word);
        }
        // Parents come before children and siblings go in char order: "te" before "tea", and "ten"
        // before "to".
        assertEquals(Arrays.asList("t", "te", "tea", "ten", "to"), trie.autoComplete("t"));
        assertEquals(Arrays.asList("te", "tea", "ten"), trie.autoComplete("te"));
        // "tena" runs past the leaf n and "x" has no child, so both give empty lists.
        assertTrue(trie.autoComplete("tena").isEmpty());
        assertTrue(trie.autoComplete("x").isEmpty());
    }
}
