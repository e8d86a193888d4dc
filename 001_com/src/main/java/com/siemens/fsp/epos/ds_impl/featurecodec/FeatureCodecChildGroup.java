/*
 * Decodes a group of child data-store elements nested in the buffer and attaches each to its
 * parent element, and encodes a summary of the group's identified children. Decoding opens one
 * construct for the group and one per child, builds each child through the data store's element
 * services, and stops when the next tag is -1. Children past the description's upper bound are
 * still built, which consumes their bytes, then dropped after an error is logged; from index 1000
 * on, decoding fails instead. Failures from the element services are rethrown as
 * DecodeDataException.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.RestartDeserializationException;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.f20.mdgen.IdentifiedElement;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;

public class FeatureCodecChildGroup implements FeatureCodec {
    /**
     * Reused and overwritten by every encodeFeatureInfo call, so one codec instance must not
     * encode two groups at the same time.
     */
    private final ElementChildGroupInfo featureInfo;
    protected static final StringBuffer ERR_MSG_CHILDGROUP_DECODE_UPPERBOUND = new StringBuffer("Missing endTag while decoding childGroup. There are too many values for this array (ChildGroupName / UpperBound / Index )!)");
    protected static final int MAX_ARRAY_ELEMENTS = 1000;
    /**
     * Shared by all instances and set lazily by the first constructor, under the DataStore class's
     * name.
     */
    static Logger log;
    /**
     * Cache for the DataStore Class object, filled on first use through classForName.
     */
    static Class dataStoreClass;

    public FeatureCodecChildGroup() {
        if(log == null) {
            log = Logging.getLogger((dataStoreClass == null?(dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore")):dataStoreClass).getName());
        }

        this.featureInfo = TypeLibrary.createElementChildGroupInfo();
    }

    public void decodeFeature(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
        this.decodeFeatureArray(buffer, featureArray, featureDescription);
    }

    protected void decodeFeatureArray(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
        int arrayLength = featureDescription.getUpperBound();

        try {
            buffer.beginConstruct();
            int i = 0;

            // A tag of -1 marks the end of the group's children.
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                // The child is decoded before the bound check, so an over-limit child's bytes are
                // consumed even though the child is then discarded.
                AbstractDsElement child = (AbstractDsElement) DataStore.getElementServices().createDsElement(buffer);
                buffer.endConstruct();
                if (i < arrayLength) {
                    // Linking, counting, registering and listing the child happen only within the
                    // bound; the parent's count grows by the child's descendants plus one, e.g. a
                    // child with 4 descendants adds 5.
                    child.setParent(featureArray.dsElement, (ChildGroupDescription) featureDescription);
                    ((AbstractDsElement) featureArray.dsElement).addChildrenCount(child.getChildrenCount() + 1);
                    DataStore.getElementServices().addElement(child);
                    featureArray.childGroupList.add(child, featureDescription.getArrayIndex());
                } else {
                    // The returned length is ignored here; decodeTooLongArray only logs the
                    // dropped child, or throws once the index reaches 1000.
                    this.decodeTooLongArray(i, arrayLength, buffer, featureArray, getErrorMessage(ERR_MSG_CHILDGROUP_DECODE_UPPERBOUND, new String[]{"childGroups[" + featureDescription.getArrayIndex() + "]/" + featureDescription.getName(), "" + arrayLength, "" + i}));
                }

                ++i;
            }

            // Closes the group construct opened above; it is skipped when any exception leaves the
            // loop.
            buffer.endConstruct();
        } catch (NotInConfigurationModeException e) {
            log.logp(Level.ERROR, this.getClass().getName(), "decodeFeatureArray", "error decoding: NotInConfigurationModeException.", e);
            throw new DecodeDataException(e);
        } catch (RestartDeserializationException e) {
            // Unlike the other two cases, a restart request is wrapped without logging.
            throw new DecodeDataException(e);
        } catch (QuickletException e) {
            log.logp(Level.ERROR, this.getClass().getName(), "decodeFeatureArray", "error decoding: QuickletException.", e);
            throw new DecodeDataException(e);
        }
    }

    protected void decodeFeatureValue(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
    }

    protected String decodeValue(DecodeData buffer) throws DecodeDataException {
        return buffer.decodeUTF8String();
    }

    public Object getFeature(FeatureArray featureArray, FeatureDescription featureDescription) {
        return this.getFeatureRefArray(featureArray, featureDescription);
    }

    public Object[] getFeatureRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
        return featureArray.childGroupList.toArray(new DsElement[0], featureDescription.getArrayIndex());
    }

    protected void setValue(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
        featureArray.childGroupList.setSingle(value, featureDescription.getArrayIndex());
    }

    protected static String getErrorMessage(StringBuffer message, String[] details) {
        return getErrorMessage(message, details, (Throwable) null);
    }

    protected int decodeTooLongArray(int index, int arrayLength, DecodeData buffer, FeatureArray featureArray, String errormsg) throws DecodeDataException {
        // Overflow is tolerated, with the element (already read by the caller) dropped and an error
        // logged, only while the index is below 1000. From index 1000 on, decoding fails with
        // DecodeDataException.
        if (index < MAX_ARRAY_ELEMENTS) {
            // Slot 0 of objectProperties, when present and not null, is appended to the message as
            // the element id.
            if (featureArray.objectProperties.length > 0 && featureArray.objectProperties[0] != null) {
                errormsg = errormsg + " ElementId: " + featureArray.objectProperties[0];
            }

            log.logp(Level.ERROR, this.getClass().getName(), "decodeTooLongArray", errormsg);
            return arrayLength;
        } else {
            throw new DecodeDataException(errormsg);
        }
    }

    /**
     * Joins the details with " / " inside parentheses after the message, e.g. details
     * {"childGroups[2]/x", "5", "7"} give message + " ( childGroups[2]/x / 5 / 7 )!"; a throwable
     * is added after ")!" as " e = " plus its string form.
     */
    protected static String getErrorMessage(StringBuffer message, String[] details, Throwable e) {
        StringBuffer temp = new StringBuffer(message.toString());
        temp.append(" ( ");

        for (int i = 0; i < details.length; i++) {
            if (i > 0) {
                temp.append(" / ");
            }

            temp.append(details[i]);
        }

        if (e != null) {
            temp.append(" )! e = " + e);
        } else {
            temp.append(" )!");
        }

        return temp.toString();
    }

    public void encodeFeature(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
    }

    public void encodeFeatureInfo(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
        this.featureInfo.setType(((ChildGroupDescription) featureDescription).getType());
        this.featureInfo.setFeatureCategory(featureDescription.getCategory());
        this.featureInfo.setName(featureDescription.getName());
        // Repeatable unless both bounds are exactly 1, so 0..1 or 1..5 counts as repeatable.
        this.featureInfo.setRepeatable(featureDescription.getUpperBound() != 1 || featureDescription.getLowerBound() != 1);
        DsElement[] children = featureArray.dsElement.getChildGroup((ChildGroupDescription) featureDescription);
        ArrayList found = new ArrayList();

        EposObjectId[] idList;
        // Only children that are IdentifiedElement contribute ids; a null child group yields an
        // empty id array.
        if (children != null) {
            for (int j = 0; j < children.length; ++j) {
                if (children[j] instanceof IdentifiedElement) {
                    found.add(children[j].getEposObjectId());
                }
            }
        }

        idList = (EposObjectId[]) found.toArray(new EposObjectId[found.size()]);
        this.featureInfo.setValue(idList);

        // Encoding happens only after every field of the shared info object has been set for this
        // feature.
        this.featureInfo.encode(buffer);
    }

    public void setFeature(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
    }

    public void setFeatureRefArray(Object[] value, FeatureArray featureArray, FeatureDescription featureDescription) {
    }

    static Class classForName(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, an Error that the exception handlers
            // in this class do not catch.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
