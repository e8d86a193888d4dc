/*
 * Holds the event category shared by every visibility tag subtype and supplies its encoding,
 * decoding, equality and cached hash. Subclasses either call the category constructor or, when
 * decoding, the no-arg constructor followed by decode, and both paths end in setHashCode.
 * Subclasses derive their own hash from hashCode() here, and stripToTopLevel returns the object
 * unchanged.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class VisibilityTagImpl implements VisibilityTag {
    /** eventcategory */
    private static final int TAG_EVENTCATEGORY = 0;

    // choice values
    static final int ID_VISIBILITYTAGBYAREASECTIONZONE = 0;
    /**
     * Choice values that the subclasses' encode writes before their constructs: 0 for the
     * area-section-zone tag and 1 for the panel tag.
     */
    static final int ID_VISIBILITYTAGPANELWITHOUTAREAS = 1;

    private EventCategory eventCategory;
    
    /** Cached hash code of the object. */
    private int hashCode;

    /**
     * Constructor. Used by Subclasses
     */
    VisibilityTagImpl() {
    }

    /**
     * @param eventCategory
     */
    VisibilityTagImpl(final EventCategory eventCategory) {
        // A null category becomes UNDEFINED, so objects built by this constructor never hold null.
        if (eventCategory == null) {
            this.eventCategory = EventCategory.UNDEFINED;

        } else {
            this.eventCategory = eventCategory;
        }

        setHashCode();

    }

    /**
     * @return eventcategory
     */
    public EventCategory getEventCategory() {
        return eventCategory;
    }

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {
        // Only an object made with the no-arg constructor and not yet decoded has a null category,
        // and in that case nothing is written.
        if (eventCategory != null) {
            codec.encodeUnsigned(TAG_EVENTCATEGORY, eventCategory.toInt());
        }
    }

    /**
     * {@inheritDoc}
     */
    public void decode(final DecodeData codec) throws DecodeDataException {
        // An absent category tag decodes as UNDEFINED, mirroring the constructor's default for
        // null.
        if (codec.peekTag() == TAG_EVENTCATEGORY) {
            eventCategory = (EventCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(EventCategory.class,
                    (int) codec.decodeUnsigned());
        } else {
            eventCategory = EventCategory.UNDEFINED;
        }
        // Refreshes the cached hash so that subclasses calling super.decode can build on the new
        // value.
        setHashCode();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(final Object object) {
        // Compares only the event category, against any VisibilityTag.
        if (object instanceof VisibilityTag) {
            final VisibilityTag visibilityTag = (VisibilityTag) object;

            return equalsByCategory(visibilityTag);
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean equalsByTopLevel(final VisibilityTag object) {
        return equalsByCategory(object);
    }

    /**
     * Shared by equals and equalsByTopLevel, since at this level the category is the whole top
     * level.
     */
    private boolean equalsByCategory(final VisibilityTag obj) {
        return Util.compare(eventCategory, obj.getEventCategory());
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return hashCode;
    }
    
    /**
     * Sets the hash code of the object.
     */
    private void setHashCode() {
        // Seeds with 23 and folds in the category. Subclasses add 23 to this value before mixing
        // in their own fields.
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, eventCategory);
    }

    /**
     * 
     * {@inheritDoc}
     */
    public String toString() {
        return "EventCategory:" + eventCategory.toString();
    }

    /** {@inheritDoc} */
    public VisibilityTag stripToTopLevel() {
        // dummy method when nothing to strip.
        return this;
    }
}
