/*
 * Replacement for SnappyDB's KeyIterator: walks a snapshot of the sorted keys of the on-disk
 * store in stubs/android/com/snappydb, forwards or backwards.
 */
package com.snappydb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class KeyIterator {
    private final List<String> keys;
    private int next;

    KeyIterator(List<String> keys) {
        this.keys = keys;
    }

    public boolean hasNext() {
        return next < keys.size();
    }

    public String[] next(int max) {
        int end = Math.min(keys.size(), next + max);
        String[] batch = keys.subList(next, end).toArray(new String[0]);
        next = end;
        return batch;
    }

    public Iterable<String[]> byBatch(final int size) {
        return new Iterable<String[]>() {
            @Override
            public Iterator<String[]> iterator() {
                return new Iterator<String[]>() {
                    @Override
                    public boolean hasNext() {
                        return KeyIterator.this.hasNext();
                    }

                    @Override
                    public String[] next() {
                        return KeyIterator.this.next(size);
                    }
                };
            }
        };
    }

    /**
     * This only moves the cursor to the end, so hasNext turns false; there is no native iterator
     * to free here, as there is in SnappyDB.
     */
    public void close() {
        next = keys.size();
    }

    static KeyIterator of(String[] keys) {
        return new KeyIterator(new ArrayList<String>(Arrays.asList(keys)));
    }
}
