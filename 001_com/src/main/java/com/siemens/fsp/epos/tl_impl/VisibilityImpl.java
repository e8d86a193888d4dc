/*
 * Holds a set of visibility units and derives from them a highest access level and de-duplicated
 * lists of primary host and panel ids. Most queries loop over the units and return true at the
 * first unit that matches. An instance is built either from a unit array or by decoding a tagged
 * buffer, and both paths must set visibilityUnits before initialize() runs, because every derived
 * field is computed from that array. encode() writes the units as nested constructs followed by
 * the access level, and decode() reads the same layout back. getReducedVisibility() builds a new
 * instance limited to one host.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityUnit;
import com.siemens.fsp.epos.tl.VisibilityUnitByArea;
import com.siemens.fsp.epos.tl.VisibilityUnitByPanel;
import com.siemens.fsp.epos.tl.VisibilityUnitBySection;
import com.siemens.fsp.epos.tl.VisibilityUnitBySite;
import com.siemens.fsp.epos.tl.VisibilityUnitByZone;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;
import java.util.LinkedList;

/** Implementation of the interface <TT>Visibility</TT>. This class ist normally only instantiated during parsing. */
public class VisibilityImpl implements Visibility {

    /**
     * Field tags of the encoded form; decode() peeks for the units tag first and the access-level
     * tag second, matching the order encode() writes them.
     */
    private static final int TAG_VISIBILITY_UNITS = 0;
    private static final int TAG_MAX_ACCESS_LEVEL = 1;

    /**
     * Starts as null and is raised by deduceMaxAccessLevel(); when built from an empty unit array
     * it stays null, while on the decode path it starts from the decoded value.
     */
    private AccessLevel maxAccessLevel = null;
    private VisibilityUnit[] visibilityUnits;
    /**
     * Both arrays stay null when any site unit is not reduced to a host; otherwise they hold
     * distinct ids in first-seen order.
     */
    private int[] primaryHosts = null;
    private int[] primaryPanelIds = null;

    /**
     * Cached by setHashCode(), so the fields it covers must not change after that call.
     */
    private int hashCode;
    /**
     * Filled lazily by decode() the first time a max access level is read, then reused.
     */
    static Class accessLevelClass;

    /** Visibility Constructor. */
    VisibilityImpl (VisibilityUnit[] visibilityUnits) {
        // A null argument becomes an empty array so every loop below can skip null checks.
        if (visibilityUnits == null) {
            this.visibilityUnits = new VisibilityUnit[0];
        } else {
            this.visibilityUnits = visibilityUnits;
        }
        // initialize() runs before setHashCode() so the cached hash includes the derived
        // maxAccessLevel.
        initialize();
        setHashCode();
    }

     /** Visibility Constructor. */
    VisibilityImpl(DecodeData buffer) throws DecodeDataException {
        // decode() sets the units and access level and caches the hash; initialize() then derives
        // the host and panel arrays from the decoded units.
        decode(buffer);
        initialize();
    }

    private void initialize() {
        deduceMaxAccessLevel();
        fillPrimaryHostsAndPanels();
    }

    /**
     * Folds each unit's level into the field with AccessLevel.getHigherAccessLevel; the first call
     * receives the field's current value, which is null unless decode() set it.
     */
    private void deduceMaxAccessLevel() {
        for (int i = 0; i < visibilityUnits.length; i++) {
            maxAccessLevel = AccessLevel.getHigherAccessLevel(maxAccessLevel, visibilityUnits[i].getMaxAccessLevel());
        }
    }

    /**
     * Collects ids into lists, using contains() to drop duplicates while keeping first-seen order.
     * Example: units on hosts 3, 3, 5 with panels 7, 8, 7 give primaryHosts [3, 5] and
     * primaryPanelIds [7, 8].
     */
    private void fillPrimaryHostsAndPanels() {

        ArrayList primaryHostsArray = new ArrayList();
        ArrayList primaryPanelsArray = new ArrayList();

        Integer objectInt;

        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i] instanceof VisibilityUnitBySite) {
                // The cast requires site units to be VisibilityUnitBySiteImpl, because
                // isReducedToHost and getReducedToHostId are read from that class; another
                // implementation throws ClassCastException.
                VisibilityUnitBySiteImpl vuBySite = (VisibilityUnitBySiteImpl)visibilityUnits[i];
                // A single unreduced site unit clears both arrays and stops, so the getters return
                // null rather than a partial list.
                if (!vuBySite.isReducedToHost()) {
                    primaryHosts = null;
                    primaryPanelIds = null;
                    return;
                }
                // For a reduced site unit, the reduced host id is added to both the host list and
                // the panel list.
                objectInt = new Integer(vuBySite.getReducedToHostId());
                if (!primaryHostsArray.contains(objectInt))
                    primaryHostsArray.add(objectInt);
                if (!primaryPanelsArray.contains(objectInt))
                    primaryPanelsArray.add(objectInt);
            } else {
                // Other units contribute the host and panel of the element they refer to, found by
                // the two helpers below.
                objectInt = new Integer(getPrimaryHost(visibilityUnits[i]));
                if (!primaryHostsArray.contains(objectInt))
                    primaryHostsArray.add(objectInt);

                objectInt = new Integer(getPanelId(visibilityUnits[i]));
                if (!primaryPanelsArray.contains(objectInt))
                    primaryPanelsArray.add(objectInt);
            }

        }

        // Unboxes the collected Integers into plain int arrays for the getters.
        primaryHosts = new int[primaryHostsArray.size()];
        for (int i = 0; i < primaryHostsArray.size(); i++) {
            primaryHosts[i] = ((Integer)primaryHostsArray.get(i)).intValue();
        }

        primaryPanelIds = new int[primaryPanelsArray.size()];
        for (int i = 0; i < primaryPanelIds.length; i++) {
            primaryPanelIds[i] = ((Integer)primaryPanelsArray.get(i)).intValue();
        }
    }

    public int[] getPrimaryHosts() { return primaryHosts; }
    public int[] getPrimaryPanelIds() { return primaryPanelIds; }

    /**
     * Dispatches on the unit's subtype and asks its site, panel, area, section or zone for a host
     * id; an unknown subtype throws IllegalArgumentException, which also aborts construction.
     */
    private int getPrimaryHost(VisibilityUnit visibilityUnit) {
        if (visibilityUnit instanceof VisibilityUnitBySite) {
            return ((VisibilityUnitBySite)visibilityUnit).getSite().getHostId();
        } else if (visibilityUnit instanceof VisibilityUnitByPanel) {
            return ((VisibilityUnitByPanel)visibilityUnit).getPanel().getHostId();
        } else if (visibilityUnit instanceof VisibilityUnitByArea) {
            return ((VisibilityUnitByArea)visibilityUnit).getArea().getHostId();
        } else if (visibilityUnit instanceof VisibilityUnitBySection) {
            return ((VisibilityUnitBySection)visibilityUnit).getSection().getHostId();
        } else if (visibilityUnit instanceof VisibilityUnitByZone) {
            return ((VisibilityUnitByZone)visibilityUnit).getZone().getHostId();
        } else {
            throw new IllegalArgumentException("unknown VisibilityUnit type "+visibilityUnit);
        }
    }

    /**
     * Same dispatch as getPrimaryHost, but returns the panel id of the referenced element.
     */
    private int getPanelId(VisibilityUnit visibilityUnit) {
        if (visibilityUnit instanceof VisibilityUnitBySite) {
            return ((VisibilityUnitBySite)visibilityUnit).getSite().getPanelId();
        } else if (visibilityUnit instanceof VisibilityUnitByPanel) {
            return ((VisibilityUnitByPanel)visibilityUnit).getPanel().getPanelId();
        } else if (visibilityUnit instanceof VisibilityUnitByArea) {
            return ((VisibilityUnitByArea)visibilityUnit).getArea().getPanelId();
        } else if (visibilityUnit instanceof VisibilityUnitBySection) {
            return ((VisibilityUnitBySection)visibilityUnit).getSection().getPanelId();
        } else if (visibilityUnit instanceof VisibilityUnitByZone) {
            return ((VisibilityUnitByZone)visibilityUnit).getZone().getPanelId();
        } else {
            throw new IllegalArgumentException("unknown VisibilityUnit type "+visibilityUnit);
        }
    }

    /**
     * Each site unit is rebuilt with hostId passed as the reduced host and is therefore always
     * kept; every other unit is kept only when its primary host equals hostId. The result goes
     * through the array constructor, so its derived fields and hash are computed afresh.
     */
    public Visibility getReducedVisibility(int hostId) {

        ArrayList reducedVisUnits = new ArrayList();

        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i] instanceof VisibilityUnitBySite) {
                VisibilityUnitBySite vuBySite = (VisibilityUnitBySite)visibilityUnits[i];
                VisibilityUnitBySite reducedVuBySite = new VisibilityUnitBySiteImpl(vuBySite.getVisibilityEventCategories(), vuBySite.getSecondaryVisibility(), vuBySite.getSite(), vuBySite.isSiteWithoutAreas(), hostId, vuBySite.getMaxAccessLevel());
                reducedVisUnits.add(reducedVuBySite);
            } else {
                if (getPrimaryHost(visibilityUnits[i]) == hostId) {
                    reducedVisUnits.add(visibilityUnits[i]);
                }
            }
        }
        return new VisibilityImpl((VisibilityUnit[])reducedVisUnits.toArray((new VisibilityUnit[reducedVisUnits.size()])));
    }

    public VisibilityUnit[] getVisibilityUnits() { return visibilityUnits; }

    public AccessLevel getMaxAccessLevel() { return maxAccessLevel; }

    public boolean matches(VisibilityTag tag) {
        // A null tag never matches; with no units the loop is skipped and the result is false.
        if (tag == null) {
            return false;
        }
        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i].matches(tag)) {
                return true;
            }
        }
        return false;
    }

    /** returns true if a VisibilityUnit matches the given tag in the part before AML and AML primary visibilities */

    public boolean matchesElementAspect(VisibilityTag tag) {
        // Same first-match loop as matches(), but delegates to each unit's matchesElementAspect.
        if (tag == null) {
            return false;
        }
        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i].matchesElementAspect(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * fbRelatedRt is passed unchanged to each unit; only the tag is checked for null here.
     */
    public boolean matchesSecondaryVisibilityTag(VisibilityTag tag, boolean fbRelatedRt) {
        if (tag == null) {
            return false;
        }
        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i].matchesSecondaryVisibilityTag(tag, fbRelatedRt)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone) {
        // Only area is null-checked; section and zone may be null and are passed to each unit as
        // they are.
        if (area == null) {
            return false;
        }
        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i].matchesAreaSectionZone(area, section, zone)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesPanelWithoutAreas(EposObjectId panel) {
        // True as soon as one unit matches the panel; a null panel or an empty unit array gives
        // false.
        if (panel == null) {
            return false;
        }
        for (int i = 0; i < visibilityUnits.length; i++) {
            if (visibilityUnits[i].matchesPanelWithoutAreas(panel)) {
                return true;
            }
        }
        return false;
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
        if (visibilityUnits != null) {
            // Each unit is wrapped in its own construct inside the outer units construct; decode()
            // relies on this nesting to know where one unit ends.
            buffer.beginConstruct(TAG_VISIBILITY_UNITS);
            for (int i = 0; i<visibilityUnits.length; i++) {
                buffer.beginConstruct(0);       // (in)finite construct
                visibilityUnits[i].encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        }
        if (maxAccessLevel != null) {
            // The level is written as its toInt() value and omitted entirely when null.
            buffer.encodeUnsigned(TAG_MAX_ACCESS_LEVEL, maxAccessLevel.toInt());
        }
    }

  /**
     * <tt>Visibility</tt> decoder
     */
    public void decode(DecodeData buffer) throws DecodeDataException {

        // When the units tag is absent, the units become an empty array rather than null.
        if (buffer.peekTag() == TAG_VISIBILITY_UNITS) {
            LinkedList unitsList = new LinkedList();
            buffer.beginConstruct();                    // visibilityUnits is (in)finite construct
            // Reads units until peekTag() returns -1, which ends the loop at the close of the
            // enclosing construct.
            while (buffer.peekTag()!=-1) {
                buffer.beginConstruct();                // a visibilityUnit is (in)finite construct
                // TypeLibrary.createVisibilityUnit decodes the unit and chooses its concrete type.
                unitsList.add(TypeLibrary.createVisibilityUnit(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();                      // visibilityUnits is (in)finite construct
            visibilityUnits = (VisibilityUnit[])unitsList.toArray(new VisibilityUnit[unitsList.size()]);
        } else {
            visibilityUnits = new VisibilityUnit[0];
        }

        if (buffer.peekTag() == TAG_MAX_ACCESS_LEVEL) {
            // Enum.valueOf maps the decoded integer back to an AccessLevel constant; the class is
            // resolved by name once and cached in accessLevelClass.
            maxAccessLevel = (AccessLevel) com.siemens.fsp.quickstep.types.Enum.valueOf((accessLevelClass == null) ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, (int)buffer.decodeUnsigned());
        } else {
            maxAccessLevel = null;
        }
        setHashCode();
    }

    /**
     * Returns
     * <ul>
     * <li> true if object is Visibility and all members are equal, </li>
     * <li> false if obj is null or no Visibility or the members are not all equal. </li>
     * </ul>
     */
    public boolean equals(Object object) {
        // Accepts any Visibility, not only VisibilityImpl, and compares only the units and
        // maxAccessLevel; the host and panel arrays are ignored.
        if (object instanceof Visibility) {
            Visibility visibility = (Visibility)object;
            return Util.compare(this.visibilityUnits, visibility.getVisibilityUnits()) &&
                   Util.compare(this.maxAccessLevel, visibility.getMaxAccessLevel());
        }
        return false;
    }

    public int hashCode() {
        return hashCode;
    }

    private void setHashCode() {
        // Seeds the hash with 23, then folds in the unit array and the access level, the same two
        // fields equals() compares.
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, visibilityUnits);
        hashCode = HashCodeUtil.hash(hashCode, maxAccessLevel);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i<visibilityUnits.length; i++) {
            if (i != 0) sb.append(", ");
            sb.append(visibilityUnits[i]);
        }
        // Produces text of the form "maxAccessLevel:X [unit1, unit2]", with the units joined by ",
        // ".
        return new StringBuffer().append("maxAccessLevel:").append(maxAccessLevel).append(" [").append(sb).append("]").toString();
    }

    /**
     * Puts the element itself at index 0 and its parent path after it, then finds the area,
     * section, zone and panel ids along that path. Starting from NO_ACCESS, each covering unit
     * raises the level; if no unit covers the element, NO_ACCESS is returned.
     */
    public AccessLevel getElementMaxAccessLevel(EposElementInfo eposElementInfo) {

        // Array bilden
        EposObjectId panel = null;
        EposObjectId area = null;
        EposObjectId section = null;
        EposObjectId zone = null;
        ElementCategory [] elementCategoriesParent = eposElementInfo.getParentCategories();
        EposObjectId [] eposObjectIdsParent = eposElementInfo.getParentPath();
        ElementCategory [] allElementCategories = new ElementCategory[elementCategoriesParent.length + 1];
        EposObjectId [] allEposObjectIds = new EposObjectId[eposObjectIdsParent.length + 1];
        allElementCategories[0] = eposElementInfo.getElementCategory();
        allEposObjectIds[0] = eposElementInfo.getElementId();
        System.arraycopy(elementCategoriesParent, 0, allElementCategories, 1, elementCategoriesParent.length);
        System.arraycopy(eposObjectIdsParent, 0, allEposObjectIds, 1, eposObjectIdsParent.length);

        // The else-if chain assigns each path entry to at most one of the four ids, testing AREA
        // first; a later entry of the same kind overwrites an earlier one.
        for(int i = 0; i < allElementCategories.length; i++)
            if(allElementCategories[i].isSubordinatedTo(ElementCategory.AREA))     area = allEposObjectIds[i];
            else if(allElementCategories[i].isSubordinatedTo(ElementCategory.SECTION)) section = allEposObjectIds[i];
            else if(allElementCategories[i].isSubordinatedTo(ElementCategory.ZONE))    zone = allEposObjectIds[i];
            else if(allElementCategories[i].isSubordinatedTo(ElementCategory.PANEL))   panel = allEposObjectIds[i];

        AccessLevel elementMaxAccessLevel = AccessLevel.NO_ACCESS;
        for(int i = 0; i < visibilityUnits.length; i++) {
            VisibilityUnit visibilityUnit = visibilityUnits[i];
            if(isElementCoveredByVisibilityUnit(panel, area, section, zone, visibilityUnit)) {
                AccessLevel visibilityUnitMaxAccessLevel = visibilityUnit.getMaxAccessLevel();
                // One covering unit without a max access level makes the whole result null, even
                // if other units had levels.
                if(visibilityUnitMaxAccessLevel == null) return null;
                elementMaxAccessLevel = AccessLevel.getHigherAccessLevel(elementMaxAccessLevel, visibilityUnitMaxAccessLevel);
            }
        }
        return elementMaxAccessLevel;
    }

    /**
     * With an area the unit must match the area, section and zone; with only a panel it must match
     * the panel without areas; with neither the element is not covered.
     */
    private static final boolean isElementCoveredByVisibilityUnit(EposObjectId panel, EposObjectId area, EposObjectId section, EposObjectId zone, VisibilityUnit visibilityUnit) {
        boolean result = false;
        // hierarchische Prüfung: zuerst Bereiche, dann bei Bedarf Anlagen
        if(area != null)
            result = visibilityUnit.matchesAreaSectionZone(area, section, zone);
        else if(panel != null)
            result = visibilityUnit.matchesPanelWithoutAreas(panel);
        return result;
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so callers such as
     * decode() need no extra catch clause.
     */
    static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

}
