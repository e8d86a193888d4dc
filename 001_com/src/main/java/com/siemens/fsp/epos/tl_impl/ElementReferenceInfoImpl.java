/*
 * Holds one reference element of a type-library entry and moves it to and from the quickstep
 * tagged codec. The element has a name, a type string, a feature category, two flags and an array
 * of EposObjectId values. dataType records what kind of objects the array holds: setValue infers
 * it from the first element while it is unset, and encode and decode use it to choose how each
 * element is written or rebuilt. Values are nested one construct per element inside a TAG_VALUE
 * construct. The two flags are written only when true, and decode detects them by peeking at the
 * next tag.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.ElementReferenceType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public class ElementReferenceInfoImpl implements ElementReferenceInfo {
    /**
     * Shared by all instances and fetched on first construction under the TypeLibrary logger name;
     * create goes through the same constructor, so log is set before setValue, encode or decode
     * can use it.
     */
    private static Logger log = null;

    private String                  name;
    private ElementReferenceType    dataType;
    private String                  type;
    /**
     * Stays CONFIG until setFeatureCategory or decode replaces it.
     */
    private FeatureCategory         featureCategory  = FeatureCategory.CONFIG;
    private boolean                 isConfigOverwrite;
    private boolean                 isRepeatable;
    private EposObjectId[]          value;

    /**
     * Encoded field tags. decode reads the first four fields by position and only checks for
     * TAG_CONFIGOVER and TAG_REPEATABLE, so encode must keep writing name, datatype, type and
     * category in that order, then the optional flags, then the value construct.
     */
    static final int        TAG_NAME            = 0;
    static final int        TAG_DATATYPE        = 1;
    static final int        TAG_TYPE            = 2;
    static final int        TAG_CATEGORY        = 3;
    static final int        TAG_CONFIGOVER      = 4;
    static final int        TAG_REPEATABLE      = 5;
    static final int        TAG_VALUE           = 6;
    
    ElementReferenceInfoImpl() {
        if (log == null) {
            log = Logging.getLogger(TypeLibrary.class.getName());
        }
    }
    
    /**
     * Builds an instance straight from a buffer; decode assigns all seven fields, so the CONFIG
     * default does not survive.
     */
    static ElementReferenceInfoImpl create(DecodeData buffer) throws DecodeDataException {
        ElementReferenceInfoImpl eri = new ElementReferenceInfoImpl();
        eri.decode(buffer);
        return eri;
    }
    
    public void setName(String name) {
        this.name  = name;
    }
    
    public String getName() {
        return this.name;
    }

    public void setDataType(ElementReferenceType dataType) {
        this.dataType  = dataType;
    }

    public ElementReferenceType getDataType() {
        return this.dataType;
    }

    public void setType(String type) {
        this.type  = type;
    }

    public String getType() {
        return this.type;
    }

    public void setFeatureCategory(FeatureCategory category) {
        this.featureCategory  = category;
    }

    public FeatureCategory getFeatureCategory() {
        return this.featureCategory;
    }

    public void setConfigOverwrite(boolean isConfigOverwrite) {
        this.isConfigOverwrite  = isConfigOverwrite;
    }

    public boolean isConfigOverwrite() {
        return this.isConfigOverwrite;
    }

    public void setRepeatable(boolean isRepeatable) {
        this.isRepeatable  = isRepeatable;
    }

    public boolean isRepeatable() {
        return this.isRepeatable;
    }

    /**
     * Stores the array as given and infers dataType only while it is still null:
     * [commandDestination, objectId] gives COMMANDDESTINATION, [objectId] gives EPOSOBJECTID, and
     * an empty array or a null first element gives UNDEFINED. Once dataType is set, later calls
     * leave it unchanged, and encode casts every element to the class that matches it.
     */
    public void setValue(EposObjectId[] value) {
        this.value = value;

        // if the datatype has not already been established assume the value's type
        if (null == this.dataType) {
            // unknown
            this.dataType =  ElementReferenceType.UNDEFINED;

            // Only value[0] decides the type; the remaining elements are not inspected.
            if (value.length > 0) {  // some values are supplied
                if (value[0] instanceof CommandDestinationImpl) {
                    this.dataType = ElementReferenceType.COMMANDDESTINATION;
                }
                else if (null == value[0]) {  // the first value is null -- no type to choose
                    // dataType stays UNDEFINED here, so encode will write an empty value construct
                    // whatever the array holds.
                    log.logp(Level.WARN, getClass().toString(), "setValue", 
                             "First reference value is being set to null!");
                            
                }
                else {
                    this.dataType = ElementReferenceType.EPOSOBJECTID;
                }
            }
        }

    }
        
    public EposObjectId[] getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        // Requires this implementation class or a subclass; any other ElementReferenceInfo
        // compares unequal.
        if (!(other instanceof ElementReferenceInfoImpl)) return false;
            
        ElementReferenceInfoImpl o = (ElementReferenceInfoImpl) other;

        // All seven fields take part, the same set that hashCode folds in. The object fields and
        // the array go through Util.compare, and the booleans are compared directly.
        return  (Util.compare(featureCategory, o.featureCategory)  &&
                 Util.compare(name, o.name)                        && 
                 Util.compare(dataType, o.dataType)                && 
                 (isConfigOverwrite == o.isConfigOverwrite)        &&
                 (isRepeatable == o.isRepeatable)                  && 
                 Util.compare(type, o.type)                        &&
                 Util.compare(value, o.value));
    }
        
    /**
     * Starts from 23, folds in the six scalar fields, then each array element in order; a null
     * array adds nothing and so hashes like an empty one.
     */
    public int hashCode() {
        int result = 23;
        result = HashCodeUtil.hash(result, name);
        result = HashCodeUtil.hash(result, dataType);
        result = HashCodeUtil.hash(result, type);
        result = HashCodeUtil.hash(result, featureCategory);
        result = HashCodeUtil.hash(result, isConfigOverwrite);
        result = HashCodeUtil.hash(result, isRepeatable);
        if (null != value) {
            for (int i = 0; i < value.length; ++i) {
                result = HashCodeUtil.hash(result, value[i]);
            }
        }
            
        return result;
    }

    /**
     * Leaves out isConfigOverwrite. Values are listed comma-separated: three elements a, b, c give
     * value=[a, b, c], and a null or empty array gives value=[].
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("(name=" + getName() + ", dataType=" + getDataType() + ", type=" + getType() + ", cat=" + getFeatureCategory() +
                   ", repeat=" + isRepeatable());

        buf.append(", value=[");
            
        Object[] values = getValue();
        if ((null != values) && (value.length > 0)) {
            // all but the last element are followed by a separator
            for (int i = 0; i < values.length - 1; ++i) {
                buf.append(values[i] + ", ");
            }
                
            buf.append(values[values.length - 1]);
        }
            
        buf.append("])");
        
        return buf.toString();
    }
        
    public void encode(EncodeData buffer) throws EncodeDataException {
        buffer.encodeUTF8String(TAG_NAME, name);
        // dataType and featureCategory are dereferenced unconditionally here, so both must be set
        // before encoding.
        buffer.encodeUnsigned(TAG_DATATYPE, dataType.toInt());
        buffer.encodeUTF8String(TAG_TYPE, type);
        buffer.encodeUnsigned(TAG_CATEGORY, featureCategory.toInt());

        
        // Each flag is written only when true, and decode turns a missing tag into false, so false
        // and absent round-trip alike.
        if (isConfigOverwrite) {
            buffer.encodeBoolean(TAG_CONFIGOVER, isConfigOverwrite);
        }
        if (isRepeatable) {
            buffer.encodeBoolean(TAG_REPEATABLE, isRepeatable);
        }
        
        // Each element goes into its own inner construct tagged 0 inside TAG_VALUE, which lets
        // decode loop element by element; elements must be EposObjectIdImpl instances for the cast
        // to succeed.
        if (dataType == ElementReferenceType.EPOSOBJECTID) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i = 0; i < value.length; ++i) {
                buffer.beginConstruct(0);

                EposObjectIdImpl imp = (EposObjectIdImpl) value[i];
                imp.encode(buffer);
                
                buffer.endConstruct();
            }
            buffer.endConstruct();
        }
        else if (dataType == ElementReferenceType.COMMANDDESTINATION) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i = 0; i < value.length; ++i) {
                buffer.beginConstruct(0);

                // For this type every element, not only the first one that setValue looked at,
                // must be a CommandDestinationImpl.
                CommandDestinationImpl imp = (CommandDestinationImpl) value[i];
                
                imp.encode(buffer);
                
                buffer.endConstruct();
            }
            
            buffer.endConstruct();
        }
        else if (dataType == ElementReferenceType.UNDEFINED) {
            // An empty TAG_VALUE construct is still written, so decode always finds a value
            // construct to enter and leave.
            buffer.beginConstruct(TAG_VALUE);
            buffer.endConstruct();
        }            
        else {
            // should not come to here, log error
            
            log.logp(Level.ERROR, this.getClass().toString(), "encode", "Invalid ReferenceType " + dataType);
            
            // Encoding stops with an exception, whereas decode falls back to UNDEFINED for a type
            // it does not handle.
            throw new IllegalArgumentException("Invalid ReferenceType provided: " + dataType.toString());
        }
        
        
    }
    
    /**
     * Reads in the order encode writes: four positional fields, the optional flags, then the value
     * construct whose layout depends on the decoded dataType.
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        name            = buffer.decodeUTF8String();
        dataType        = ElementReferenceType.valueOf((int) buffer.decodeUnsigned());
        type            = buffer.decodeUTF8String();
        featureCategory = FeatureCategory.valueOf((int) buffer.decodeUnsigned());
            

        // A flag is present only when encode found it true; otherwise the field is reset to false
        // so an instance that is decoded again does not keep an earlier value.
        if (buffer.peekTag() == TAG_CONFIGOVER) {
            isConfigOverwrite = buffer.decodeBoolean();
        }
        else {
            isConfigOverwrite = false;
        }
        
        if (buffer.peekTag() == TAG_REPEATABLE) {
            isRepeatable = buffer.decodeBoolean();
        }
        else {
            isRepeatable = false;
        }

        // Collects the decoded elements before they are copied into an array of the element type.
        ArrayList values = new ArrayList();

        if (dataType == ElementReferenceType.EPOSOBJECTID) {
            buffer.beginConstruct();

            // Loops until peekTag returns -1, which this code treats as the end of the TAG_VALUE
            // construct; each element is unwrapped from its own inner construct and rebuilt by
            // TypeLibrary.
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createEposObjectId(buffer));
                buffer.endConstruct();
            }

            buffer.endConstruct();

        
            value = (EposObjectId[]) values.toArray(new EposObjectId[values.size()]);
        }
        else if (dataType == ElementReferenceType.COMMANDDESTINATION) {
            buffer.beginConstruct();

            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createCommandDestination(buffer));
                buffer.endConstruct();
            }

            buffer.endConstruct();

            
            // The array is created as CommandDestination[] and stored in the EposObjectId[] field,
            // so its runtime type reflects the element kind.
            value = (CommandDestination[]) values.toArray(new CommandDestination[values.size()]);
        }
        else if (dataType == ElementReferenceType.UNDEFINED) {
            // The empty construct is still entered and left so the buffer is positioned after this
            // element's data.
            buffer.beginConstruct();

            buffer.endConstruct();

            value = new EposObjectId[0];
        }
        else {
            // should not come to here, log error
            buffer.beginConstruct();

            buffer.endConstruct();

            // The value construct has already been skipped unread, keeping the buffer aligned for
            // what follows; the object then drops to UNDEFINED with an empty array instead of
            // failing.
            log.logp(Level.WARN, this.getClass().toString(), "decode", "Unknown ReferenceType " + dataType);

            // adjust its data type
            dataType = ElementReferenceType.UNDEFINED;
            value = new EposObjectId[0];
        }
    }
}
