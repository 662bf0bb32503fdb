/*
 * A prefix tree of words. insert walks the characters, creating a child node where one is missing,
 * and marks the last node as a word. autoComplete walks the prefix the same way, then gathers
 * every marked node below it, depth first.
 */
package com.mirolia.pakflagkeyboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class AutoCompleteTrie {

    /**
     * TreeMap keeps each node's children sorted by char, which is what makes autoComplete's result
     * alphabetical.
     */
    private final Map<Character, AutoCompleteTrie> children = new TreeMap<>();
    private boolean isWord;

    public void insert(String word) {
        AutoCompleteTrie node = this;
        for (char c : word.toCharArray()) {
            node = node.children.computeIfAbsent(c, k -> new AutoCompleteTrie());
        }
        node.isWord = true;
    }

    /** Gives the inserted words that start with the prefix, in alphabetical order. */
    public Collection<String> autoComplete(String prefix) {
        Collection<String> words = new ArrayList<>();
        AutoCompleteTrie node = this;
        // The walk ends early with null when a prefix character has no child, so an unknown prefix
        // gives an empty list. An empty prefix gives every word.
        for (int i = 0; i < prefix.length() && node != null; i++) {
            node = node.children.get(prefix.charAt(i));
        }
        if (node != null) {
            node.collect(prefix, words);
        }
        return words;
    }

    private void collect(String word, Collection<String> words) {
        if (isWord) {
            words.add(word);
        }
        for (Map.Entry<Character, AutoCompleteTrie> child : children.entrySet()) {
            // A node adds itself before its children, so "te" comes before "tea".
            child.getValue().collect(word + child.getKey(), words);
        }
    }
}
