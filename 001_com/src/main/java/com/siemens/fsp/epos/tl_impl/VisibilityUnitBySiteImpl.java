/*
 * Describes a visibility unit scoped to one site. The site can be marked as a site without areas,
 * or narrowed to one host id, on top of the categories, secondary visibility and access level kept
 * by the base class. Instances come from the field constructors or from a decoded stream, and both
 * paths end in setHashCode, whose cached value hashCode returns. The two match methods answer for
 * panels and for area/section/zone triples, and encode writes the same tagged layout that decode
 * reads.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityUnitBySite;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

final public class VisibilityUnitBySiteImpl extends VisibilityUnitImpl implements VisibilityUnitBySite {

    private static final int TAG_CHOICE_VIS_UNIT_TYPE = 0;
    private static final int TAG_BASE_VIS_UNIT = 1;
    private static final int TAG_SITE = 2;
    private static final int TAG_SITEWITHOUTAREAS = 3;
    private static final int TAG_REDUCED_TO_HOSTID = 4;

     private EposObjectId site;
     private boolean isSiteWithoutAreas;

    // Zero means the visibility is not reduced to a host; a non-zero value is part of
    // hash code, equals and toString
    private int reducedToHostId = 0;

    /**
     * Cached hash, valid only after setHashCode, which every constructor path calls (the stream
     * constructor through decode); any new field that takes part in equals must also be folded in
     * there.
     */
    private int hashCode;

    VisibilityUnitBySiteImpl(VisibilityEventCategory[] visibilityEventCategories, SecondaryVisibility secondaryVisibility,
                             EposObjectId site, boolean isSiteWithoutAreas, AccessLevel maxAccessLevel) {
        super(visibilityEventCategories, secondaryVisibility, maxAccessLevel);
        if (site == null) {
            throw new IllegalArgumentException("site cannot be null");
        }
        this.site = site;
        this.isSiteWithoutAreas = isSiteWithoutAreas;
        setHashCode();
    }

    /**
     * Same as the other constructor but also narrows visibility to one host; passing 0 leaves it
     * unreduced.
     */
    VisibilityUnitBySiteImpl(VisibilityEventCategory[] visibilityEventCategories, SecondaryVisibility secondaryVisibility,
                             EposObjectId site, boolean isSiteWithoutAreas, int reducedForHostId, AccessLevel maxAccessLevel) {
        super(visibilityEventCategories, secondaryVisibility, maxAccessLevel);
        if (site == null) {
            throw new IllegalArgumentException("site cannot be null");
        }
        this.site = site;
        this.isSiteWithoutAreas = isSiteWithoutAreas;
        this.reducedToHostId = reducedForHostId;
        setHashCode();
    }

    VisibilityUnitBySiteImpl(DecodeData buffer) throws DecodeDataException {
        decode(buffer);
    }

    public EposObjectId getSite() {
        return site;
    }

    public boolean isSiteWithoutAreas() {
        return this.isSiteWithoutAreas;
    }

    /**
     * If supported by optional ReducedToHostId, than returns whether visibility is reduced to host or not.
     *
     * @return True if visibility is reduced to host id, else false
     */
    boolean isReducedToHost() {
        return reducedToHostId != 0;
    }

    /**
     * If supported by optional ReducedToHostId, than returns the host the visibility is reduced to.
     *
     * @return The reduced visibility to hostId
     */
    int getReducedToHostId() {
        return reducedToHostId;
    }

    /**
     * A panel matches unless the unit is reduced to a host, in which case only panels with that
     * host id do: with reducedToHostId 7, a panel on host 7 matches and one on host 3 does not.
     * isSiteWithoutAreas plays no part here.
     */
    boolean doMatchesPanelWithoutAreas(EposObjectId panel) {
        if (isReducedToHost()) {
            return panel.getHostId() == reducedToHostId;
        }
        return true;
    }

    /**
     * Section and zone are ignored; a site without areas never matches, otherwise the area's host
     * id is checked only when reduced, so area must be non-null in that case.
     */
    boolean doMatchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone) {
        if (isSiteWithoutAreas) {
            return false;
        } else {
            if (isReducedToHost()) {
                return area.getHostId() == reducedToHostId;
            }
            return true;
        }
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
        // Writes choice value 3 under tag 0 first; decode starts at the base tag and does not read
        // it, so whatever reads the stream must consume it before calling decode.
        buffer.encodeUnsigned(TAG_CHOICE_VIS_UNIT_TYPE, 3L);
        buffer.beginConstruct(TAG_BASE_VIS_UNIT);
        super.encode(buffer);
        buffer.endConstruct();
        if (site != null) {
            buffer.beginConstruct(TAG_SITE);
            site.encode(buffer);
            buffer.endConstruct();
        }
        // Only true is written and 0 is not written at all; decode keeps the field defaults when a
        // tag is absent, so omitted values read back as false and 0.
        if (isSiteWithoutAreas) {
            buffer.encodeBoolean(TAG_SITEWITHOUTAREAS, this.isSiteWithoutAreas);
        }
        if (reducedToHostId != 0) {
            buffer.encodeSigned(TAG_REDUCED_TO_HOSTID, reducedToHostId);
        }
    }

    /**
     * Throws DecodeDataException when the base or site construct is missing; the two optional
     * fields must follow in tag order 3 then 4, since each is checked only once after the site.
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        if (buffer.peekTag() == TAG_BASE_VIS_UNIT) {
            buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
            if (buffer.peekTag() == TAG_SITE) {
                buffer.beginConstruct();
                this.site = TypeLibrary.createEposObjectId(buffer);
                buffer.endConstruct();
                if (buffer.peekTag() == TAG_SITEWITHOUTAREAS) {
                    this.isSiteWithoutAreas = buffer.decodeBoolean();
                }
                if(buffer.peekTag() == TAG_REDUCED_TO_HOSTID){
                    this.reducedToHostId = (int)buffer.decodeSigned();
                }
                setHashCode();
            } else {
                throw new DecodeDataException("Site tag not found");
            }
        } else {
            throw new DecodeDataException("VisibilityUnit base tag not found");
        }
    }

    public boolean equals(Object other) {
        if (other instanceof VisibilityUnitBySiteImpl) {
            VisibilityUnitBySiteImpl o = (VisibilityUnitBySiteImpl) other;
            return super.equals(o) &&
                    Util.compare(this.site, o.site) &&
                    this.isSiteWithoutAreas == o.isSiteWithoutAreas &&
                    this.reducedToHostId == o.reducedToHostId;
        }
        return false;
    }

    public int hashCode() {
        return hashCode;
    }

    public void setHashCode() {
        // Starts from the base hash plus 23, then folds in, in a fixed order, each field that
        // equals compares.
        this.hashCode = super.hashCode() + 23;
        this.hashCode = HashCodeUtil.hash(hashCode, this.site);
        this.hashCode = HashCodeUtil.hash(hashCode, this.isSiteWithoutAreas);
        this.hashCode = HashCodeUtil.hash(hashCode, this.reducedToHostId);
    }

    public String toString() {
        // Example: a site without areas reduced to host 5 prints "siteWA: " and the site, then the
        // base text, then ", reducedToHostId: 5".
        String visibilityReducedInfo = this.isReducedToHost() ? ", reducedToHostId: " + this.reducedToHostId : "";
        String siteInfo = (this.isSiteWithoutAreas != true) ? "site: " + this.site : "siteWA: " + this.site;
        return siteInfo + super.toString() + visibilityReducedInfo;
    }
}
