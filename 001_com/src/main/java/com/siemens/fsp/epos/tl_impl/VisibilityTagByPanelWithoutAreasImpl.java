/*
 * Represents a visibility tag tied to one panel, on top of the event category kept by
 * VisibilityTagImpl. It is built either from a category and a required panel id, or from a codec
 * through decode. encode writes the choice value, the base construct and the panel construct in
 * the order decode reads them. A hash is cached after construction and after decoding, and it
 * serves hashCode and the early reject in equals. stripToTopLevel is inherited from
 * VisibilityTagImpl and returns the tag itself, so the panel belongs to the top level.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByPanelWithoutAreas;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class VisibilityTagByPanelWithoutAreasImpl extends VisibilityTagImpl implements
VisibilityTagByPanelWithoutAreas {

    /**
     * Context tags for the encoded form: the choice value, the base-class construct, then the
     * panel id.
     */
    private static final int TAG_CHOICE_VIS_TAG_TYPE = 0;
    private static final int TAG_BASE_VIS_TAG = 1;
    private static final int TAG_PANEL = 2;
    private EposObjectId panel;

    /** Cached hash code of the object. */
    private  int hashCode;

    /**
     * Constructor.
     * 
     * @param panel
     * @param eventCategory
     */
    VisibilityTagByPanelWithoutAreasImpl(final EposObjectId panel, final EventCategory eventCategory) {

        // The superclass maps a null category to UNDEFINED and caches the base hash before the
        // panel hash is derived from it.
        super(eventCategory);

        if (panel == null) {
            throw new IllegalArgumentException("Panel cannot be null");
        }

        this.panel = panel;
        setHashCode();
    }

    /**
     * @param codec
     * @throws DecodeDataException
     */
    VisibilityTagByPanelWithoutAreasImpl(final DecodeData codec) throws DecodeDataException {
        // Relies on decode to set category and panel. The choice value must already be consumed,
        // because decode first expects the base tag.
        decode(codec);
    }

    /**
     * @return get panel
     */
    public EposObjectId getPanel() {
        return panel;
    }

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {
        // ID_VISIBILITYTAGPANELWITHOUTAREAS is 1 in VisibilityTagImpl, which tells this subtype
        // apart from the area-section-zone tag that writes 0.
        codec.encodeUnsigned(TAG_CHOICE_VIS_TAG_TYPE, ID_VISIBILITYTAGPANELWITHOUTAREAS);
        codec.beginConstruct(TAG_BASE_VIS_TAG);
        super.encode(codec);
        codec.endConstruct();
        if (panel != null) {
            codec.beginConstruct(TAG_PANEL);
            panel.encode(codec);
            codec.endConstruct();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void decode(final DecodeData codec) throws DecodeDataException {
        // A missing base or panel tag throws, so a successful decode has always read a panel
        // construct.
        if (codec.peekTag() == TAG_BASE_VIS_TAG) {
            codec.beginConstruct();
            super.decode(codec);
            codec.endConstruct();
            if (codec.peekTag() == TAG_PANEL) {
                codec.beginConstruct();
                panel = TypeLibrary.createEposObjectId(codec);
                codec.endConstruct();
                // Placed after super.decode so that super.hashCode() already reflects the decoded
                // category.
                setHashCode();
            } else {
                throw new DecodeDataException("Panel tag not found");
            }
        } else {
            throw new DecodeDataException("VisibilityTag base tag not found");
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(final Object object) {
        boolean ret;

        if (object == this) { // identity case
            ret = true;
        } else if ((object == null) || !(object instanceof VisibilityTagByPanelWithoutAreas)) {
            ret = false;
        } else if (hashCode() != object.hashCode()) {
            ret = false;
        } else {
            final VisibilityTagByPanelWithoutAreasImpl impl = (VisibilityTagByPanelWithoutAreasImpl) object;
            ret = super.equals(object) && Util.compare(panel, impl.panel);
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equalsByTopLevel(final VisibilityTag object) {
        boolean ret;

        if (object == this) { // identity case
            ret = true;
        } else if ((object == null) || !(object instanceof VisibilityTagByPanelWithoutAreas)) {
            ret = false;
        } else {
            final VisibilityTagByPanelWithoutAreasImpl impl = (VisibilityTagByPanelWithoutAreasImpl) object;
            // Same test as equals without the hash shortcut: category and panel both count as top
            // level for this subtype.
            ret = super.equalsByTopLevel(object) && Util.compare(panel, impl.panel);
        }
        return ret;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return hashCode;
    }


    /**
     * Sets the hash code of the object.
     */
    private void setHashCode() {
        // The category hash plus 23, with the panel folded in.
        hashCode = super.hashCode() + 23;
        hashCode = HashCodeUtil.hash(hashCode, panel);
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return super.toString() + ", panel: " + panel;
    }

}
