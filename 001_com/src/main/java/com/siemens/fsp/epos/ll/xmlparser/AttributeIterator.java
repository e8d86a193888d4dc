/*
 * Walks an attribute map and yields only its values, dropping the keys.
 */
package com.siemens.fsp.epos.ll.xmlparser;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator for an attributelist
 * 
 *
 */
public final class AttributeIterator implements Iterator {

    private final Iterator entrySetIterator;

    /**
     * Constructor
     * 
     * @param attributes Map of the attributes
     */
    public AttributeIterator(Map attributes) {
        entrySetIterator = attributes.entrySet().iterator();
    }

    public boolean hasNext() {
        return entrySetIterator.hasNext();
    }

    public Object next() {
        final Map.Entry currentEntry = (Map.Entry) entrySetIterator.next();
        // The key is discarded, so callers get the stored attribute object itself.
        return currentEntry.getValue();
    }

    public void remove() {
        // Removes the current entry from the wrapped map's entry set.
        entrySetIterator.remove();
    }

}
