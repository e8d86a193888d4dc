package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.InspectionData;
import com.siemens.fsp.epos.tl.InspectionGroup;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * Inspection Data for a single availability group.
 *
 * @see InspectionGroup
 *
 */
public class InspectionDataImpl implements InspectionData {
    /**
     * A count of -1 means "not available". Such counts are neither encoded nor overwritten by
     * decode.
     */
    private InspectionGroup inspectionGroup;
    private int countTotal = -1;
    private int countNormal = -1;
    private int countTrouble = -1;
    private int countDisable = -1;

    InspectionDataImpl() {
    }

    InspectionDataImpl (DecodeData buf) throws DecodeDataException {
        this.decode(buf);
    } 

    /**
     * @param inspectionGroup Availability unit the inspection data refers to.
     * @param total Total number of inspection units
     * @param normal Number of inspection units with status OK
     * @param trouble Number of inspection units with status trouble
     * @param disable Number of inspection units with status disable
     */
    
    InspectionDataImpl(InspectionGroup inspectionGroup,
            int total, int normal, int trouble, int disable) {
        this.inspectionGroup = inspectionGroup;
        // Negative arguments leave the count at -1. For example, total=-5 is stored as -1, which
        // marks it unavailable.
        if (total > -1) this.countTotal = total;
        if (normal > -1) this.countNormal = normal;
        if (trouble > -1) this.countTrouble = trouble;
        if (disable > -1) this.countDisable = disable;
    }

    /**
     * Encodes this object to remote location.
     * Not to be used by client applications!
     *
     * @param buf buffer to encode
     * @throws EncodeDataException on errors
     */
    public void encode(EncodeData buf) throws EncodeDataException {
        // The group is always written, so a null group fails here. It is written signed but
        // decoded unsigned, so the two sides agree only for non-negative values.
        buf.encodeSigned(TAG_GROUP, inspectionGroup.toInt());
        if (this.countTotal != -1)
            buf.encodeUnsigned(TAG_COUNT_TOTAL, countTotal);
        if (this.countNormal != -1)
            buf.encodeUnsigned(TAG_COUNT_NORMAL, countNormal);
        if (countTrouble != -1)
            buf.encodeUnsigned(TAG_COUNT_TROUBLE, countTrouble);
        if (countDisable != -1)
            buf.encodeUnsigned(TAG_COUNT_DISABLE, countDisable);
    }

    /**
     * Decodes the state from remote location to this object.
     * Not to be used by client applications!
     *
     * @param buf buffer to decode
     * @throws DecodeDataException on errors
     */
    public void decode(DecodeData buf) throws DecodeDataException {
        // The tag order must match encode. A count whose tag is absent keeps its current value,
        // which is -1 on a freshly built instance.
        if (buf.peekTag() == TAG_GROUP) {
            inspectionGroup = (InspectionGroup)com.siemens.fsp.quickstep.types.Enum.valueOf(inspectionGroupClass 
                                                            == null ? inspectionGroupClass = lookupClass("com.siemens.fsp.epos.tl.InspectionGroup") : 
                                                                inspectionGroupClass,(int)buf.decodeUnsigned());    
        }
        if (buf.peekTag() == TAG_COUNT_TOTAL)
            countTotal = (int) buf.decodeUnsigned();
        if (buf.peekTag() == TAG_COUNT_NORMAL)
            countNormal = (int) buf.decodeUnsigned();
        if (buf.peekTag() == TAG_COUNT_TROUBLE)
            countTrouble = (int) buf.decodeUnsigned();
        if (buf.peekTag() == TAG_COUNT_DISABLE)
            countDisable = (int) buf.decodeUnsigned();
    }

    /**
     * Same effect as the DecodeData constructor. Starts from the no-arg instance, whose counts are
     * all -1.
     */
    static InspectionDataImpl create(DecodeData buf) throws DecodeDataException {
        InspectionDataImpl inspection = new InspectionDataImpl();
        inspection.decode(buf);
        return inspection;
    }

    /**
     * Get the group to which inspection data refers to.
     *
     * @return Inspection group.
     */
    public InspectionGroup getInspectionGroup() {
        return inspectionGroup;
    }

    /**
     * Get total container count.
     *
     * @return total container count, -1 if not available
     */
    public int getTotalCount() {
        return countTotal;
    }

    /**
     * Get normal container count.
     * 
     * @return normal container count, -1 if not available 
     * 
     */
    public int getNormalCount() {
        return countNormal;
    }

    /**
     * Get trouble container count.
     *
     * @return Number of containers with status trouble
     */
    public int getTroubleCount() {
        return countTrouble;
    }

    /**
     * Get disable container count.
     *
     * @return Number of containers with status disable
     */
    public int getDisableCount() {
        return countDisable;
    }

    /**
     * Recomputed on each call from the same fields as equals, so equal objects give equal hashes.
     */
    public int hashCode() {
        int hash = 23;
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, inspectionGroup);
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, countTotal);
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, countNormal);
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, countTrouble);
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, countDisable);
        return hash;
    }


    public String toString() {
        return "(InspectionGroup=" + inspectionGroup + 
            ", Total=" + countTotal +
            ", Normal=" + countNormal +
            ", Trouble=" + countTrouble +
            ", Disable=" + countDisable + ")";
    }
    
    /**
     * @return true if this object is the same as the object argument;
     * false otherwise.
     */
    public boolean equals (Object that) {
        // Compares the group with equals, so an instance whose group is null throws here.
        if (that instanceof InspectionDataImpl) {
            InspectionDataImpl ir = (InspectionDataImpl) that;
            return 
                (this.inspectionGroup.equals(ir.inspectionGroup)) &&
                (this.countTotal == ir.countTotal) &&
                (this.countNormal == ir.countNormal) &&
                (this.countTrouble == ir.countTrouble) &&
                (this.countDisable == ir.countDisable);
        } else {
            return false;
        }
    }

    static Class lookupClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    static Class inspectionGroupClass;

private static final int TAG_GROUP = 0;
private static final int TAG_COUNT_TOTAL = 1;
private static final int TAG_COUNT_NORMAL = 2;
private static final int TAG_COUNT_TROUBLE = 3;
private static final int TAG_COUNT_DISABLE = 4;
  
}
