/*
 * Represents a visibility unit limited to one panel, with a flag that says whether the panel has
 * no areas, on top of the state kept by VisibilityUnitImpl. It is built from the constructor or
 * through decode. encode writes choice value 1, the base construct, the panel construct and, only
 * when true, the flag, and decode reads them back in that order. The doMatches overrides answer
 * the superclass's matching hooks, and the flag decides whether area-section-zone queries can
 * match. A hash over the inherited state, the panel and the flag is cached after construction or
 * decoding.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityUnitByPanel;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * VisibilityUnitByPanelImpl.
 */
public final class VisibilityUnitByPanelImpl extends VisibilityUnitImpl implements
        VisibilityUnitByPanel {
    /**
     * Context tags for the encoded form. TAG_PANELWITHOUTAREAS, below, holds the flag.
     */
    private static final int TAG_CHOICE_VIS_UNIT_TYPE = 0;
    private static final int TAG_BASE_VIS_UNIT = 1;
    private static final int TAG_PANEL = 2;

    // Additional Criteria to differentuiate between VisibilityUnitByArea
    private static final int TAG_PANELWITHOUTAREAS = 3;

    private EposObjectId panel;
    /**
     * Defaults to false, which is also the value a decoded unit keeps when the flag tag is absent.
     */
    private boolean isPanelWithoutAreas;

    /** Cached hash code of the object. */
    private  int hashCode;

    /**
     * Constructor.
     */
    VisibilityUnitByPanelImpl(final VisibilityEventCategory[] visibilityEventCategories,
            final SecondaryVisibility secondaryVisibility, final EposObjectId panel,
            final boolean isPanelWithoutAreas, final AccessLevel maxAccessLevels) {

        super(visibilityEventCategories, secondaryVisibility, maxAccessLevels);

        // The panel is required because both doMatches methods dereference it.
        if (panel == null) {
            throw new IllegalArgumentException("Panel cannot be null");
        }

        this.panel = panel;
        this.isPanelWithoutAreas = isPanelWithoutAreas;
        setHashCode();
    }

    /**
     * Constructor
     * 
     * @param codec .
     * @throws DecodeDataException .
     */
    VisibilityUnitByPanelImpl(final DecodeData codec) throws DecodeDataException {
        // decode sets the inherited state, the panel and the flag. The stream must start at the
        // base-unit construct, with the choice value already consumed.
        decode(codec);
    }

    /**
     * @return get panel
     */
    public EposObjectId getPanel() {
        return panel;
    }

    /**
     * @see VisibilityUnitByPanel#isPanelWithoutAreas()
     * 
     * @return boolean value for isPanelWithoutAreas
     */
    public boolean isPanelWithoutAreas() {
        return isPanelWithoutAreas;
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesPanelWithoutAreas(EposObjectId)
     */
    @Override
    boolean doMatchesPanelWithoutAreas(final EposObjectId panelId) {
        // Compares panel ids without looking at isPanelWithoutAreas, so a unit whose flag is false
        // can match here too.
        return panel.equals(panelId);
    }

    /**
     * @see com.siemens.fsp.epos.tl_impl.VisibilityUnitImpl#doMatchesAreaSectionZone(EposObjectId,
     *      EposObjectId, EposObjectId)
     */
    @Override
    boolean doMatchesAreaSectionZone(final EposObjectId areaId, final EposObjectId sectionId,
            final EposObjectId zoneId) {
        // Matches PanelByArea only if isPanelWithoutAreas==false and Panel
        // ID matches
        return isPanelWithoutAreas ? false : areaId.getPanelId() == panel.getPanelId();
    }

    // /////////////// Methods ///////////////

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData codec) throws EncodeDataException {
        // Choice value 1 marks the panel subtype, between the area unit's 0 and the section unit's
        // 2.
        codec.encodeUnsigned(TAG_CHOICE_VIS_UNIT_TYPE, 1);
        codec.beginConstruct(TAG_BASE_VIS_UNIT);
        super.encode(codec);
        codec.endConstruct();

        if (panel != null) {
            codec.beginConstruct(TAG_PANEL);
            panel.encode(codec);
            codec.endConstruct();
        }

        // The flag is written only when true. decode leaves the field false when the tag is
        // missing, so both values round-trip.
        if (isPanelWithoutAreas) {
            codec.encodeBoolean(TAG_PANELWITHOUTAREAS, isPanelWithoutAreas);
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

            // The panel tag is required and its absence throws. The flag is optional and is looked
            // for only right after the panel.
            if (codec.peekTag() == TAG_PANEL) {
                codec.beginConstruct();
                panel = TypeLibrary.createEposObjectId(codec);
                codec.endConstruct();
                if (codec.peekTag() == TAG_PANELWITHOUTAREAS) {
                    isPanelWithoutAreas = codec.decodeBoolean();
                }
            } else {
                throw new DecodeDataException("Panel tag not found");
            }
        } else {
            throw new DecodeDataException("VisibilityUnit base tag not found");
        }
        // Runs after super.decode and after the flag is read, because the hash depends on both.
        setHashCode();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(final Object object) {

        // Inherited fields, panel and flag must all match, so units for the same panel that differ
        // only in the flag are not equal.
        if (object instanceof VisibilityUnitByPanelImpl) {
            final VisibilityUnitByPanelImpl visibilityUnitImpl = (VisibilityUnitByPanelImpl) object;
            return super.equals(visibilityUnitImpl) && Util.compare(panel, visibilityUnitImpl.panel)
                    // Value of isPanelWithoutAreas
                    && isPanelWithoutAreas == visibilityUnitImpl.isPanelWithoutAreas;
        }

        return false;
    }

    /** {@inheritDoc} */
    public int hashCode() {
        return hashCode;
    }

    /** {@inheritDoc} */
    public void setHashCode() {
        // The superclass hash plus 23, then the panel, then the flag. Including the flag keeps it
        // consistent with equals, which also compares it.
        hashCode = super.hashCode() + 23;
        hashCode = HashCodeUtil.hash(hashCode, panel);
        hashCode = HashCodeUtil.hash(hashCode, isPanelWithoutAreas);
    }

    /** {@inheritDoc} */
    public String toString() {
        // The prefix shows the flag: panelWA for a panel without areas, panel otherwise.
        final String panelId = !isPanelWithoutAreas ? "panel: " : "panelWA: ";
        return panelId + panel + super.toString();
    }
}
