/*
 * Represents a visibility tag scoped to a required area plus an optional section and zone, on top
 * of the event category kept by VisibilityTagImpl. Instances come either from the value
 * constructor or from the codec constructor, which fills every field through decode. encode writes
 * a choice value and then tagged constructs, which decode reads back in the same order. Both paths
 * end in setHashCode, whose cached value serves hashCode and the early reject in equals.
 * stripToTopLevel and equalsByTopLevel reduce the tag to category and area, ignoring section and
 * zone.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByAreaSectionZone;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class VisibilityTagByAreaSectionZoneImpl extends VisibilityTagImpl implements
        VisibilityTagByAreaSectionZone {

    /**
     * Context tags for the encoded form: TAG_CHOICE_VIS_TAG_TYPE carries the subtype choice value,
     * and the others label the base-class construct and the three ids.
     */
    private static final int TAG_CHOICE_VIS_TAG_TYPE = 0;
    private static final int TAG_BASE_VIS_TAG = 1;
    private static final int TAG_AREA = 2;
    private static final int TAG_SECTION = 3;
    private static final int TAG_ZONE = 4;
    /** Cached hash code of the object. */
    private int hashCode;

    /**
     * Required by the constructor and by decode. Section and zone are optional, and when they are
     * null their constructs are not encoded.
     */
    private EposObjectId area;
    private EposObjectId section;
    private EposObjectId zone;

    /**
     * Constructor.
     * 
     * @param area
     * @param section
     * @param zone
     * @param eventCategory
     */
    VisibilityTagByAreaSectionZoneImpl(final EposObjectId area, final EposObjectId section,
            final EposObjectId zone, final EventCategory eventCategory) {

        // The superclass constructor handles the category, including mapping null to UNDEFINED,
        // and caches the base hash that setHashCode below builds on.
        super(eventCategory);

        if (area == null) {
            throw new IllegalArgumentException("Area cannot be null");
        }

        this.area = area;
        this.section = section;
        this.zone = zone;
        // Must run last so the cached hash covers all three ids, because equals compares cached
        // hashes before it compares fields.
        setHashCode();
    }

    /**
     * @param codec
     * @throws DecodeDataException
     */
    VisibilityTagByAreaSectionZoneImpl(final DecodeData codec) throws DecodeDataException {
        // The implicit no-arg superclass constructor leaves the category unset until decode reads
        // it. The choice value that encode writes first must already have been consumed, because
        // decode first expects the base tag and throws otherwise.
        decode(codec);
    }

    public VisibilityTag stripToTopLevel() {
        VisibilityTag visibilityTag = this;
        // A tag with no section and no zone is already top level and is returned as is. Otherwise
        // a new tag keeps only area and category. For example, area A with section S becomes area
        // A with null section and zone, which equalsByTopLevel treats as matching the original.
        if (section != null || zone != null) {
            visibilityTag = new VisibilityTagByAreaSectionZoneImpl(area, null, null,
                    getEventCategory());
        }

        return visibilityTag;
    }

    /**
     * @return getArea
     */
    public EposObjectId getArea() {
        return area;
    }

    /**
     * @return get section
     */
    public EposObjectId getSection() {
        return section;
    }

    /**
     * @return get Zone
     */
    public EposObjectId getZone() {
        return zone;
    }

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {
        // The choice value goes first so a reader can select this subtype before decoding the
        // rest. The order base, area, section, zone must match the order decode reads in.
        codec.encodeUnsigned(TAG_CHOICE_VIS_TAG_TYPE, ID_VISIBILITYTAGBYAREASECTIONZONE);
        codec.beginConstruct(TAG_BASE_VIS_TAG);
        super.encode(codec);
        codec.endConstruct();
        if (area != null) {
            codec.beginConstruct(TAG_AREA);
            area.encode(codec);
            codec.endConstruct();
        }
        // Section and zone are written only when present, and decode leaves a field null when its
        // tag is missing.
        if (section != null) {
            codec.beginConstruct(TAG_SECTION);
            section.encode(codec);
            codec.endConstruct();
        }
        if (zone != null) {
            codec.beginConstruct(TAG_ZONE);
            zone.encode(codec);
            codec.endConstruct();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void decode(final DecodeData codec) throws DecodeDataException {
        // Reads constructs in encode order. A missing base or area tag throws, while section and
        // zone are optional, and the section is looked for before the zone.
        if (codec.peekTag() == TAG_BASE_VIS_TAG) {
            codec.beginConstruct();
            super.decode(codec);
            codec.endConstruct();
            if (codec.peekTag() == TAG_AREA) {
                codec.beginConstruct();
                area = TypeLibrary.createEposObjectId(codec);
                codec.endConstruct();
                if (codec.peekTag() == TAG_SECTION) {
                    codec.beginConstruct();
                    section = TypeLibrary.createEposObjectId(codec);
                    codec.endConstruct();
                }
                if (codec.peekTag() == TAG_ZONE) {
                    codec.beginConstruct();
                    zone = TypeLibrary.createEposObjectId(codec);
                    codec.endConstruct();
                }
                // Recomputed only after super.decode has refreshed the base hash, since this hash
                // starts from super.hashCode().
                setHashCode();
            } else {
                throw new DecodeDataException("Area tag not found");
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
        } else if ((object == null) || !(object instanceof VisibilityTagByAreaSectionZoneImpl)) {
            ret = false;
        } else if (hashCode() != object.hashCode()) {
            ret = false;
        } else {
            final VisibilityTagByAreaSectionZoneImpl impl = (VisibilityTagByAreaSectionZoneImpl) object;
            // super.equals checks the event category, and then the three ids are compared with
            // Util.compare. Section and zone may be null on either side.
            ret = super.equals(object) && Util.compare(area, impl.area)
                    && Util.compare(section, impl.section) && Util.compare(zone, impl.zone);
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
        } else if ((object == null) || !(object instanceof VisibilityTagByAreaSectionZoneImpl)) {
            ret = false;
        } else {
            final VisibilityTagByAreaSectionZoneImpl impl = (VisibilityTagByAreaSectionZoneImpl) object;
            // Only category and area count here, so tags for area A that differ in section or zone
            // are equal by top level.
            ret = super.equalsByTopLevel(object) && Util.compare(area, impl.area);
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
        // Starts from the superclass's category-based hash plus 23 and then folds in area, section
        // and zone in that order. Changing the order changes every hash value.
        hashCode = super.hashCode() + 23;
        hashCode = HashCodeUtil.hash(hashCode, area);
        hashCode = HashCodeUtil.hash(hashCode, section);
        hashCode = HashCodeUtil.hash(hashCode, zone);
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        // Appends the ids to the superclass's category text. An absent section or zone prints as
        // null.
        return super.toString() + ", area: " + area + ", section: " + section + ", zone: " + zone;

    }
}
