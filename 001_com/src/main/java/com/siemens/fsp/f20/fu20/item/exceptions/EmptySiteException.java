package com.siemens.fsp.f20.fu20.item.exceptions;

import com.siemens.fsp.f20.fu20.item.plugin.ItemResourceKeys;

/**
 * Exception to use, if a site contains no components at all.
 *
 */
public class EmptySiteException extends ItemException {

    /**
     * Serialization version of this subclass.
     */
    private static final long serialVersionUID = 1L;

    /**
     * constructor without an underlying cause
     */
    public EmptySiteException() {
        // The message key is fixed, so every EmptySiteException carries the same text and no
        // properties.
        super(ItemResourceKeys.EMPTY_SITE_UPLOADED);
    }

    /**
     * constructor with underlying cause
     */
    public EmptySiteException(Throwable throwable) {
        super(throwable, ItemResourceKeys.EMPTY_SITE_UPLOADED);
    }

}
