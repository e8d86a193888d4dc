/*
 * Models a visibility unit: a list of visibility event categories, a secondary visibility mode and
 * an optional maximum access level, used to decide whether a visibility tag can be seen through
 * the unit. A tag is matched in two parts. The element part is left to subclasses through
 * doMatchesAreaSectionZone and doMatchesPanelWithoutAreas. The category part is a lookup in a
 * bitmask built from the category list. The constructor and decode both finish by rebuilding the
 * bitmask and the cached hash code, so those derived values must be refreshed whenever the three
 * fields change. encode and decode share one tagged layout: a construct of categories, then
 * secondary visibility, then access level, each of them optional.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByAreaSectionZone;
import com.siemens.fsp.epos.tl.VisibilityTagByPanelWithoutAreas;
import com.siemens.fsp.epos.tl.VisibilityUnit;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.BitMask;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public abstract class VisibilityUnitImpl implements VisibilityUnit {
    /**
     * Tags for the three fields in the encoded form. decode peeks once per field in this order, so
     * encode must write them in the same order.
     */
    private static final int TAG_EVENTCATEGORIES = 0;
    private static final int TAG_SECONDARYVISIBILITY = 1;
    private static final int TAG_MAXACCESSLEVEL = 2;

    static final int ID_VISIBILTYUNITBYAREA = 0;
    static final int ID_VISIBILTYUNITBYPANEL = 1;
    static final int ID_VISIBILTYUNITBYSECTION = 2;
    static final int ID_VISIBILTYUNITBYSITE = 3;
    static final int ID_VISIBILTYUNITBYZONE = 4;

    private VisibilityEventCategory[] visibilityEventCategories;
    private SecondaryVisibility secondaryVisibility;
    /**
     * Cached result of setHashCode. It goes stale if the fields change without a call to that
     * method.
     */
    private int hashCode;
    /**
     * Holds the EventCategory ordinals that pass doMatchesCategory. setBitmapMask rebuilds it from
     * visibilityEventCategories.
     */
    private BitMask eventCategoryFilterBitmask = new BitMask();
    private AccessLevel maxAccessLevel = null;

    /**
     * Leaves the category array and secondary visibility null, the bitmask empty and hashCode at 0
     * until decode fills them.
     */
    VisibilityUnitImpl() {
    }

    /**
     * A null category array becomes an empty array and a null secondary visibility becomes NONE,
     * so matching never sees null for those two. maxAccessLevel may stay null.
     */
    VisibilityUnitImpl(VisibilityEventCategory[] eventCategories,
                       SecondaryVisibility secondaryVisibility,
                       AccessLevel maxAccessLevel) {
        if (eventCategories == null) {
            this.visibilityEventCategories = new VisibilityEventCategory[0];
        } else {
            this.visibilityEventCategories = eventCategories;
        }

        if (secondaryVisibility == null) {
            this.secondaryVisibility = SecondaryVisibility.NONE;
        } else {
            this.secondaryVisibility = secondaryVisibility;
        }
        this.maxAccessLevel = maxAccessLevel;

        // The order matters: the bitmask is built from the categories just assigned, and then the
        // hash is taken over all three fields.
        setBitmapMask();
        setHashCode();
    }

    public SecondaryVisibility getSecondaryVisibility() {
        return secondaryVisibility;
    }

    /**
     * Returns the internal array itself. Changing its entries leaves the bitmask and the hash code
     * out of step with it.
     */
    public VisibilityEventCategory[] getVisibilityEventCategories() {
        return visibilityEventCategories;
    }

    public AccessLevel getMaxAccessLevel() {
        return maxAccessLevel;
    }

    public boolean matches(VisibilityTag tag) {
        return matchesTag(tag);
    }

    public boolean matchesElementAspect(VisibilityTag tag) {
        return matchesElementOfTag(tag);
    }


    /**
     * With ALL, any full match of the tag passes. With FB_RELATED_RT, a matching tag passes only
     * when fbRelatedRt is true. With NONE, or any other value, the result is false and the tag is
     * not examined.
     */
    public boolean matchesSecondaryVisibilityTag(VisibilityTag tag, boolean fbRelatedRt) {
        if (secondaryVisibility == SecondaryVisibility.ALL) {
            return matchesTag(tag);
        }
        if (secondaryVisibility == SecondaryVisibility.FB_RELATED_RT) {
            return fbRelatedRt && matchesTag(tag);
        }
        return false;
    }


    /**
     * Checks only the element aspect, through the subclass, and ignores event category entirely.
     */
    public boolean matchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone) {
        return doMatchesAreaSectionZone(area, section, zone);
    }


    public boolean matchesPanelWithoutAreas(EposObjectId panel) {
        return doMatchesPanelWithoutAreas(panel);
    }

    private boolean matchesTag(VisibilityTag tag) {
        return doMatchesTag(tag, false);
    }

    private boolean matchesElementOfTag(VisibilityTag tag) {
        return doMatchesTag(tag, true);
    }

    /**
     * When checkOnlyElementAspect is true, only the location part decides. Otherwise the tag's
     * event category must also be set in the bitmask. Tags of any type other than the two handled
     * here never match.
     */
    private boolean doMatchesTag(VisibilityTag tag, boolean checkOnlyElementAspect) {
        if (tag instanceof VisibilityTagByPanelWithoutAreas) {
            VisibilityTagByPanelWithoutAreas panelTag = (VisibilityTagByPanelWithoutAreas)tag;

            boolean isElemVisible = doMatchesPanelWithoutAreas(panelTag.getPanel());

            if (checkOnlyElementAspect) {
                return isElemVisible;
            }

            return isElemVisible && doMatchesCategory(tag.getEventCategory());
        } else if (tag instanceof VisibilityTagByAreaSectionZone) {
            VisibilityTagByAreaSectionZone areaSectionZoneTag = (VisibilityTagByAreaSectionZone)tag;

            boolean isElemVisible = doMatchesAreaSectionZone(areaSectionZoneTag.getArea(),
                    areaSectionZoneTag.getSection(), areaSectionZoneTag.getZone());

            if (checkOnlyElementAspect) {
                return isElemVisible;
            }

            return isElemVisible && doMatchesCategory(tag.getEventCategory());
        }
        return false;
    }

    /**
     * Tests the category's ordinal in the bitmask. An empty category list leaves every bit clear,
     * so every category fails.
     */
    private boolean doMatchesCategory(EventCategory eventCategory) {
        return eventCategoryFilterBitmask.get(eventCategory.getOrdinalNumber());
    }

    abstract boolean doMatchesAreaSectionZone(EposObjectId area, EposObjectId section, EposObjectId zone);
    abstract boolean doMatchesPanelWithoutAreas(EposObjectId panel);

    // cached classes, loaded by name on first use
    static Class eventCategoryClass;
    /**
     * Each of these caches is filled by decode through loadClass the first time its class is
     * needed.
     */
    static Class secondaryVisibilityClass;
    static Class accessLevelClass;

    /**
     * Categories go into a TAG_EVENTCATEGORIES construct, each wrapped in its own construct with
     * its value under tag 0. The other two fields are written only when non-null, so a null
     * maxAccessLevel is simply absent from the output.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException { if (visibilityEventCategories != null) {
        encodeData.beginConstruct(TAG_EVENTCATEGORIES);

        for (int i = 0; i < visibilityEventCategories.length; i++) {
            encodeData.beginConstruct(0);
            encodeData.encodeUnsigned(0, visibilityEventCategories[i].toInt());
            encodeData.endConstruct();
        }
        encodeData.endConstruct();    }

        if (secondaryVisibility != null) {
            encodeData.encodeUnsigned(TAG_SECONDARYVISIBILITY, secondaryVisibility.toInt());
        }

        if (maxAccessLevel != null) {

            encodeData.encodeUnsigned(TAG_MAXACCESSLEVEL, maxAccessLevel.toInt());
        }
    }

    /**
     * Each field is optional. When the next tag is not the expected one, the field takes its
     * default (empty array, NONE, null), which matches what the constructor stores for null
     * arguments.
     */
    public void decode(DecodeData decodeData) throws DecodeDataException { if (decodeData.peekTag() == TAG_EVENTCATEGORIES) {
        decodeData.beginConstruct();
        ArrayList infoList = new ArrayList();
        // Reads one nested construct per category until peekTag returns -1, which this loop takes
        // as the end of the categories construct.
        while (decodeData.peekTag() != -1) {
            decodeData.beginConstruct();
            // Maps the decoded unsigned value back to a VisibilityEventCategory through
            // Enum.valueOf. The class object is loaded and cached on first use.
            infoList.add(com.siemens.fsp.quickstep.types.Enum.valueOf(eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.VisibilityEventCategory") : eventCategoryClass, (int)decodeData.decodeUnsigned()));
            decodeData.endConstruct();
        }
        decodeData.endConstruct();
        this.visibilityEventCategories = (VisibilityEventCategory[])infoList.toArray(new VisibilityEventCategory[infoList.size()]);
    } else {
        this.visibilityEventCategories = new VisibilityEventCategory[0];
    }
        // Example: input holding only tag 2 skips both branches for tags 0 and 1. It yields an
        // empty category list, NONE, and a decoded access level.
        if (decodeData.peekTag() == TAG_SECONDARYVISIBILITY) {
            this.secondaryVisibility =
                    (SecondaryVisibility)com.siemens.fsp.quickstep.types.Enum.valueOf(secondaryVisibilityClass == null ? secondaryVisibilityClass = loadClass("com.siemens.fsp.epos.tl.SecondaryVisibility") : secondaryVisibilityClass, (int)decodeData.decodeUnsigned());
        } else {
            this.secondaryVisibility = SecondaryVisibility.NONE;
        }

        if (decodeData.peekTag() == TAG_MAXACCESSLEVEL) {
            this.maxAccessLevel =
                    (AccessLevel)com.siemens.fsp.quickstep.types.Enum.valueOf(accessLevelClass == null ? accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, (int)decodeData.decodeUnsigned());
        } else {
            this.maxAccessLevel = null;
        }

        // The same closing steps as the constructor, so a decoded unit matches and hashes like one
        // built directly.
        setBitmapMask();
        setHashCode();
    }

    /**
     * Compares through the VisibilityUnit getters, so units of different subclasses are equal when
     * their categories, secondary visibility and access level agree. Subclass element data plays
     * no part in equality.
     */
    public boolean equals(Object object) {
        if (object instanceof VisibilityUnit) {
            VisibilityUnit unit = (VisibilityUnit)object;
            if (Util.compare(visibilityEventCategories, unit.getVisibilityEventCategories())
                    && Util.compare(secondaryVisibility, unit.getSecondaryVisibility())) {
                return Util.compare(maxAccessLevel, unit.getMaxAccessLevel());
            }
        }
        return false;
    }

    public int hashCode() {
        return hashCode;
    }

    /**
     * Folds the three fields into a seed of 23 in the same order that equals compares them.
     */
    private void setHashCode() {
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, visibilityEventCategories);
        hashCode = HashCodeUtil.hash(hashCode, secondaryVisibility);
        hashCode = HashCodeUtil.hash(hashCode, maxAccessLevel);
    }

    /**
     * The result begins with a comma separator, and categories are joined by ", ".
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < visibilityEventCategories.length; i++) {
            if (i != 0) {
                buffer.append(", ");
            }
            buffer.append(visibilityEventCategories[i]);
        }

        return ", visibilityEvCats: [" + buffer + "]"
                    + ", secondaryVisibility: " + secondaryVisibility
                    + ", maxAccessLevel: " + maxAccessLevel;
    }

    /**
     * Each list entry merges in the bitmask of one or more EventCategory values. A general entry
     * such as ALARM adds both ALARM and VERIFICATION_ALARM, while a VERIFICATION_ entry adds only
     * its own category. Example: [FAULT, VERIFICATION_INFO] sets the FAULT, VERIFICATION_FAULT and
     * VERIFICATION_INFO masks. Duplicate entries merge the same bits again and change nothing.
     */
    private void setBitmapMask() {
        eventCategoryFilterBitmask.clear();
        for (int i = 0; i < visibilityEventCategories.length; i++) {
            // ALL sets bits 0 through EventCategory.getMaxOrdinalNumber() and stops the loop,
            // since later entries could only add bits that are already set.
            if (visibilityEventCategories[i] == VisibilityEventCategory.ALL) {
                eventCategoryFilterBitmask.set(0, EventCategory.getMaxOrdinalNumber());
                break;
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.ALARM) {
                addMask(eventCategoryFilterBitmask, EventCategory.ALARM);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ALARM);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.PREALARM) {
                addMask(eventCategoryFilterBitmask, EventCategory.PREALARM);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_PREALARM);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.FAULT) {
                addMask(eventCategoryFilterBitmask, EventCategory.FAULT);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_FAULT);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.ISOL) {
                addMask(eventCategoryFilterBitmask, EventCategory.ISOL);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ISOL);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.TEST) {
                addMask(eventCategoryFilterBitmask, EventCategory.TEST);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_TEST);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.TECHNICAL) {
                addMask(eventCategoryFilterBitmask, EventCategory.TECHNICAL);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_TECHNICAL);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.ACTIVE) {
                addMask(eventCategoryFilterBitmask, EventCategory.ACTIVE);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ACTIVE);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.INFO) {
                addMask(eventCategoryFilterBitmask, EventCategory.INFO);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_INFO);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.SUPERVISORY) {
                addMask(eventCategoryFilterBitmask, EventCategory.SUPERVISORY);
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_SUPERVISORY);
            }


            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_ALARM) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ALARM);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_PREALARM) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_PREALARM);
            }

            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_FAULT) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_FAULT);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_ISOL) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ISOL);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_TEST) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_TEST);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_TECHNICAL) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_TECHNICAL);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_ACTIVE) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_ACTIVE);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_INFO) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_INFO);
            }
            if (visibilityEventCategories[i] == VisibilityEventCategory.VERIFICATION_SUPERVISORY) {
                addMask(eventCategoryFilterBitmask, EventCategory.VERIFICATION_SUPERVISORY);
            }
        }
    }

    /**
     * Merges in the bitmask that getSubtreeBitmask returns for the category, rather than only the
     * category's own ordinal.
     */
    private static void addMask(BitMask eventCategoryFilterBitmask, EventCategory eventCategory) {
        eventCategoryFilterBitmask.join(eventCategory.getSubtreeBitmask());
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so decode does not
     * have to declare ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
