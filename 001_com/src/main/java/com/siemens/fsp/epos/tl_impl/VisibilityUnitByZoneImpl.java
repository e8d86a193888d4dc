/*
 * Describes a visibility unit scoped to exactly one zone, adding that zone to the categories,
 * secondary visibility and access level held by the base class. It never matches panels without
 * areas, and it matches an area/section/zone triple only by its zone. Objects are built from
 * fields or decoded from a tagged stream, and both routes end in setHashCode, whose cached value
 * hashCode returns; encode writes the layout decode reads.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityUnitByZone;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

final public class VisibilityUnitByZoneImpl extends VisibilityUnitImpl implements VisibilityUnitByZone {

    private static final int TAG_CHOICE_VIS_UNIT_TYPE = 0;
    private static final int TAG_BASE_VIS_UNIT = 1;
    private static final int TAG_ZONE = 2;

     /**
      * Never null once built: the field constructor rejects null and decode fails without the zone
      * tag.
      */
     private EposObjectId zone;
    private int hashCode;

    VisibilityUnitByZoneImpl(VisibilityEventCategory[] visibilityEventCategories, SecondaryVisibility secondaryVisibility,
                             EposObjectId zone, AccessLevel maxAccessLevel) {
        super(visibilityEventCategories, secondaryVisibility, maxAccessLevel);
        if (zone == null) {
            throw new IllegalArgumentException("zone cannot be null");
        }
        this.zone = zone;
        setHashCode();
    }

    VisibilityUnitByZoneImpl(DecodeData buffer) throws DecodeDataException {
        decode(buffer);
    }

    public EposObjectId getZone() {
        return zone;
    }

    boolean doMatchesPanelWithoutAreas(EposObjectId panel) {
        return false;
    }

    /**
     * The parameter zone shadows the field; only it is compared, through the field's equals, while
     * area and section are ignored.
     */
    boolean doMatchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone) {
        return this.zone.equals(zone);
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
        // Choice value 4 under tag 0 precedes the body; decode does not read it and starts at the
        // base tag.
        buffer.encodeUnsigned(TAG_CHOICE_VIS_UNIT_TYPE, 4L);
        buffer.beginConstruct(TAG_BASE_VIS_UNIT);
        super.encode(buffer);
        buffer.endConstruct();
        if (zone != null) {
            buffer.beginConstruct(TAG_ZONE);
            zone.encode(buffer);
            buffer.endConstruct();
        }
    }

    /**
     * Expects the base construct and then the zone construct; if either is missing it throws
     * DecodeDataException before setHashCode runs.
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        if (buffer.peekTag() == TAG_BASE_VIS_UNIT) {
        	buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
            if (buffer.peekTag() == TAG_ZONE) {
            	buffer.beginConstruct();
                this.zone = TypeLibrary.createEposObjectId(buffer);
                buffer.endConstruct();
                setHashCode();
            } else {
                throw new DecodeDataException("Zone tag not found");
            }
        } else {
            throw new DecodeDataException("VisibilityUnit base tag not found");
        }
    }

    public boolean equals(Object other) {
        if (other instanceof VisibilityUnitByZoneImpl) {
        	VisibilityUnitByZoneImpl o = (VisibilityUnitByZoneImpl) other;
            return super.equals(o) &&
                    Util.compare(this.zone, o.zone);
        }
        return false;
    }

    public int hashCode() {
        return hashCode;
    }

    public void setHashCode() {
        // Cached hash built from the base hash plus 23 and the zone, the same fields equals
        // compares; it must be recomputed if the zone is ever changed.
        this.hashCode = super.hashCode() + 23;
        this.hashCode = HashCodeUtil.hash(hashCode, this.zone);
    }

    public String toString() {
        return "zone: " + this.zone + super.toString();
    }
}
