package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.ElementRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.tl.EposObjectId;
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

abstract class ElementRequestImpl extends RequestImpl implements ElementRequest {
    static Class requestServerClass;
    /**
     * The logger is named after RequestServer. Its class is loaded here during static
     * initialization, and failure to load it raises NoClassDefFoundError.
     */
    private static Logger log = Logging.getLogger((requestServerClass == null
                                                  ? (requestServerClass =
                                                     loadClass("com.siemens.fsp.epos.rs.RequestServer")) :
                                                  requestServerClass).getName());
    private EposObjectId elementId;
    private String elementType;

    private static final int TAG_BASEREQUEST = 0;
    private static final int TAG_ELEMENTID = 1;
    private static final int TAG_ELEMENTTYPE = 2;

    ElementRequestImpl(EposObjectId requestId, int creatingHostId) {
        super(requestId, creatingHostId);
    }

    ElementRequestImpl() {
        super();
    }

    /**
     * Get the EposObjectId of the element, where the request is sent to.
     *
     * @return An object containing the EposObjectId of the element.
     * <p> The return value is undefined in the request-object.
     */
    public EposObjectId getElementId() {
        return elementId;
    }

    /**
     * Set the EposObjectId of the element, where the request is sent to.
     *
     * @param elementId An object containing the EposObjectId of the element.
     */
    public void setElementId(EposObjectId elementId) {
        this.elementId = elementId;
    }

    /**
     * Get the EposElementType of the element, where the request is sent to.
     *
     * @return An String containing the EposElementType of the element.
     * <p> The return value is undefined in the request-object.
     */
    public String getElementType() {
        return elementType;
    }

    /**
     * Set the EposElementType of the element, where the request is sent to.
     *
     * @param elementType A String containing the EposElementType of the element.
     */
    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    /**
     * Copies all result fields coming from parameter
     * class into the current instance.
     *
     * @param other Request class from where all result attributes have to be copied
     */
    public void adoptResult(RequestImpl other) {
        super.adoptResult(other);
    }

    /**
     * Copies all result fields to the request
     */
    public void adoptResponse() {
        super.adoptResponse();
    }

    public abstract boolean isCashable();

    public boolean equalsCashObject(Object other) {
        if (other instanceof ElementRequestImpl) {

            ElementRequestImpl o = (ElementRequestImpl) other;
            // Cache equality and equals both add the element id and type to the super-class
            // comparison. Util.compare is used so that null fields can be compared.
            return super.equalsCashObject(other) && Util.compare(elementId, o.elementId) &&
                   Util.compare(elementType, o.elementType);
        }
        return false;
    }

    public boolean equals(Object other) {
        if (other instanceof ElementRequestImpl) {

            ElementRequestImpl o = (ElementRequestImpl) other;
            return super.equals(other) && Util.compare(elementId, o.elementId) &&
                    Util.compare(elementType, o.elementType);
        }
        return false;
    }

    public int hashCode() {
        // The constant 23 keeps this hash distinct from the super-class hash when both fields are
        // null.
        int result = super.hashCode() + 23;
        result = HashCodeUtil.hash(result, elementId);
        result = HashCodeUtil.hash(result, elementType);
        return result;
    }

    public abstract boolean hasElementTypeResponsibility();

    public void encode(EncodeData buffer) throws EncodeDataException {
        
        // The base request is always wrapped in its own construct, and decode expects it first.
        // The element id and type that follow are optional and are only written when they are
        // non-null.
        buffer.beginConstruct(TAG_BASEREQUEST);
        super.encode(buffer);
        buffer.endConstruct();

        if (elementId != null) {
        buffer.beginConstruct(TAG_ELEMENTID);
        elementId.encode(buffer);
        buffer.endConstruct();
        }

        if (elementType != null) {
        buffer.encodeUTF8String(TAG_ELEMENTTYPE, elementType);
        }
    }
    
    public void decode(DecodeData buffer) throws DecodeDataException{

        // Fields are read in encode order by peeking at the tag. A missing base part is logged and
        // skipped, and decoding goes on with the optional fields, which keep their current values
        // when absent.
        if (buffer.peekTag() == TAG_BASEREQUEST) {
            buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
        } else {
            log.logp(Level.WARN, getClass().getName(), "decode", "expected TAG_BASEREQUEST is missing");
        }

        // The element id is read inside its own construct, mirroring encode.
        if (buffer.peekTag() == TAG_ELEMENTID) {
        buffer.beginConstruct();
            elementId = TypeLibrary.createEposObjectId(buffer);
        buffer.endConstruct();
        }

        if (buffer.peekTag() == TAG_ELEMENTTYPE) {
            elementType = buffer.decodeUTF8String();
        }
    }

    public String requestFieldsToString(boolean isDetailed, String separator) {
        StringBuffer sb = new StringBuffer();
        sb.append(separator);
        sb.append("ElementID, Type: " + (elementId == null ? "null" : elementId.toString()));
        sb.append(", " + elementType);
        return super.requestFieldsToString(isDetailed, separator) + sb.toString();
    }

    public String resultFieldsToString(boolean isDetailed, String separator) {
        return super.resultFieldsToString(isDetailed, separator);
    }

    public String toString() {
        boolean isDetailed = false;
        // Detail is switched on only when the RequestServer logger is at TRACE.
        if (log.isLoggable(Level.TRACE)) {
            isDetailed = true;
        }
        return requestFieldsToString(isDetailed, ",  ") +
               resultFieldsToString(isDetailed, ",  ");
    }

    public abstract void adoptResult(Request other);

    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, because this runs in a static
            // initializer where checked exceptions cannot escape.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
