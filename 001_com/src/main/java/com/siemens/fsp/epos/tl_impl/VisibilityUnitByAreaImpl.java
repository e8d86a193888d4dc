/*
 * Represents a visibility unit limited to a single area, adding a required area id to the state
 * kept by VisibilityUnitImpl. Values come from the constructor or from decode. encode writes
 * choice value 0, the base construct and the area construct, which decode reads back in that
 * order. The two doMatches overrides answer the superclass's matching hooks: this unit never
 * matches a panel-without-areas query and matches an area-section-zone query by area alone. A hash
 * is cached once construction or decoding finishes.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityUnitByArea;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class VisibilityUnitByAreaImpl extends VisibilityUnitImpl implements VisibilityUnitByArea {
    /**
     * Context tags for the encoded form: the subtype choice, the base-class construct and the area
     * id.
     */
    private static final int TAG_CHOICE_VIS_UNIT_TYPE = 0;
    private static final int TAG_BASE_VIS_UNIT = 1;
    private static final int TAG_AREA = 2;

    private EposObjectId area;

    /** Cached hash code of the object. */
    private int hashCode;

    /**
     * Constructor.
     */
    VisibilityUnitByAreaImpl(final VisibilityEventCategory[] visibilityEventCategories,
            final SecondaryVisibility secondaryVisibility, final EposObjectId area,
            final AccessLevel maxAccessLevels) {
        super(visibilityEventCategories, secondaryVisibility, maxAccessLevels);
        // The area is required, and doMatchesAreaSectionZone relies on that when it calls
        // area.equals.
        if (area == null) {
            throw new IllegalArgumentException("Area cannot be null");
        }
        this.area = area;
        setHashCode();
    }

    /**
     * @param codec
     * @throws DecodeDataException
     */
    VisibilityUnitByAreaImpl(final DecodeData codec) throws DecodeDataException {
        // decode fills both the inherited state and the area. The stream must begin at the
        // base-unit construct, with the choice value already consumed.
        decode(codec);
    }

    /**
     * @return get area
     */
    public EposObjectId getArea() {
        return area;
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesPanelWithoutAreas(EposObjectId)
     */
    @Override
    boolean doMatchesPanelWithoutAreas(final EposObjectId panelId) {
        // An area unit carries no panel, so it never matches a panel-without-areas query.
        return false;
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesAreaSectionZone(EposObjectId,
     *      EposObjectId, EposObjectId)
     */
    @Override
    boolean doMatchesAreaSectionZone(final EposObjectId areaId, final EposObjectId sectionId,
            final EposObjectId zoneId) {
        // Section and zone are ignored, so a unit for area A matches A with any section or zone.
        return area.equals(areaId);
    }

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {
        // Choice value 0 marks the area subtype, while the panel and section units write 1 and 2.
        codec.encodeUnsigned(TAG_CHOICE_VIS_UNIT_TYPE, 0);
        codec.beginConstruct(TAG_BASE_VIS_UNIT);
        super.encode(codec);
        codec.endConstruct();

        if (area != null) {
            codec.beginConstruct(TAG_AREA);
            area.encode(codec);
            codec.endConstruct();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void decode(final DecodeData codec) throws DecodeDataException {
        if (codec.peekTag() == TAG_BASE_VIS_UNIT) {
            codec.beginConstruct();
            super.decode(codec);
            codec.endConstruct();

            // A missing base or area tag throws before setHashCode runs, so a failed decode caches
            // no hash.
            if (codec.peekTag() == TAG_AREA) {
                codec.beginConstruct();
                area = TypeLibrary.createEposObjectId(codec);
                codec.endConstruct();
            } else {
                throw new DecodeDataException("Area tag not found");
            }
        } else {
            throw new DecodeDataException("VisibilityUnit base tag not found");
        }
        setHashCode();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(final Object object) {

        // Requires the exact subtype, then hands the inherited fields to super.equals before
        // comparing the areas.
        if (object instanceof VisibilityUnitByAreaImpl) {
            final VisibilityUnitByAreaImpl visibilityUnitImpl = (VisibilityUnitByAreaImpl) object;
            return super.equals(visibilityUnitImpl) && Util.compare(area, visibilityUnitImpl.area)

            ;
        }

        return false;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return hashCode;
    }

    /** {@inheritDoc} */
    public void setHashCode() {
        // Builds on the superclass's hash plus 23 and folds in the area, so it must run after the
        // inherited state is set.
        hashCode = super.hashCode() + 23;
        hashCode = HashCodeUtil.hash(hashCode, area);
    }

    /** {@inheritDoc} */
    public String toString() {
        return "area: " + area + super.toString();
    }
}
