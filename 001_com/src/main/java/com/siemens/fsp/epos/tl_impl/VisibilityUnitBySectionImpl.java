/*
 * Represents a visibility unit limited to a single section, adding a required section id to the
 * state kept by VisibilityUnitImpl. Values come from the constructor or from decode. encode writes
 * choice value 2, the base construct and the section construct, which decode reads back in that
 * order. The doMatches overrides answer the superclass's matching hooks: never for a
 * panel-without-areas query, and by section alone for an area-section-zone query. The hash is
 * cached once construction or decoding ends.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityUnitBySection;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * VisibiltyUnitBySecion class.
 */
public final class VisibilityUnitBySectionImpl extends VisibilityUnitImpl implements
        VisibilityUnitBySection {
    /**
     * Context tags for the encoded form: the subtype choice, the base-class construct and the
     * section id.
     */
    private static final int TAG_CHOICE_VIS_UNIT_TYPE = 0;
    private static final int TAG_BASE_VIS_UNIT = 1;
    private static final int TAG_SECTION = 2;

    private EposObjectId section;

    /** Cached hash code of the object. */
    private int hashCode;

    /**
     * Constructor.
     */
    VisibilityUnitBySectionImpl(final VisibilityEventCategory[] visibilityEventCategories,
            final SecondaryVisibility secondaryVisibility, final EposObjectId section,
            final AccessLevel maxAccessLevels) {
        super(visibilityEventCategories, secondaryVisibility, maxAccessLevels);
        // Required because doMatchesAreaSectionZone calls section.equals.
        if (section == null) {
            throw new IllegalArgumentException("section cannot be null");
        }
        this.section = section;
        setHashCode();
    }

    /**
     * @param codec
     * @throws DecodeDataException
     */
    VisibilityUnitBySectionImpl(final DecodeData codec) throws DecodeDataException {
        // decode fills the inherited state and the section. The stream must begin at the base-unit
        // construct, with the choice value already consumed.
        decode(codec);
    }

    /**
     * @return get section
     */
    public EposObjectId getSection() {
        return section;
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesPanelWithoutAreas(EposObjectId)
     */
    @Override
    boolean doMatchesPanelWithoutAreas(final EposObjectId panelId) {
        // A section unit carries no panel, so panel-without-areas queries never match it.
        return false;
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesAreaSectionZone(EposObjectId,
     *      EposObjectId, EposObjectId)
     */
    @Override
    boolean doMatchesAreaSectionZone(final EposObjectId areaId, final EposObjectId sectionId,
            final EposObjectId zoneId) {
        // Area and zone are ignored, so a unit for section S matches any query whose section id
        // equals S, whatever its area or zone.
        return section.equals(sectionId);
    }

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {

        // Choice value 2 marks the section subtype, after the area unit's 0 and the panel unit's
        // 1.
        codec.encodeUnsigned(TAG_CHOICE_VIS_UNIT_TYPE, 2);
        codec.beginConstruct(TAG_BASE_VIS_UNIT);
        super.encode(codec);
        codec.endConstruct();

        if (section != null) {
            codec.beginConstruct(TAG_SECTION);
            section.encode(codec);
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

            // A missing base or section tag throws before the hash is computed.
            if (codec.peekTag() == TAG_SECTION) {
                codec.beginConstruct();
                section = TypeLibrary.createEposObjectId(codec);
                codec.endConstruct();
            } else {
                throw new DecodeDataException("section tag not found");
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

        // Requires the exact subtype. Inherited fields are checked by super.equals, and then the
        // sections are compared.
        if (object instanceof VisibilityUnitBySectionImpl) {
            final VisibilityUnitBySectionImpl visibilityUnitImpl = (VisibilityUnitBySectionImpl) object;
            return super.equals(visibilityUnitImpl) && Util.compare(section, visibilityUnitImpl.section);

        }

        return false;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return hashCode;
    }

    /** {@inheritDoc} */
    public void setHashCode() {
        // The superclass hash plus 23 with the section folded in, so it must follow the setup of
        // the inherited state.
        hashCode = super.hashCode() + 23;
        hashCode = HashCodeUtil.hash(hashCode, section);
    }

    /** {@inheritDoc} */
    public String toString() {
        return "section: " + section + super.toString();
    }
}
