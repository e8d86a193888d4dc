/*
 * Wraps one long value, which is encoded under a single tag; equality, hashing and the printed
 * form all depend on that value alone.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.InteractiveSerialNumber;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * Container for a single value
 *
 */

public class InteractiveSerialNumberImpl implements InteractiveSerialNumber {

    public InteractiveSerialNumberImpl(long value) {
        this.value = value;
    }
    
    public InteractiveSerialNumberImpl(DecodeData buf)
        throws DecodeDataException {
        this.decode(buf);
    }

    public long getValue() {
        return value;
    }

    public void decode(DecodeData buf)
        throws DecodeDataException {

        // If the tag is absent the value stays as it was, which for the decoding constructor is
        // the field default of 0.
        if (buf.peekTag() == TAG_VALUE) {
            value = buf.decodeUnsigned();
        }
        
    }

    public void encode(EncodeData buf)
        throws EncodeDataException {

        // Zero is not written, and decode leaves an absent tag at 0, so a value of 0 still comes
        // back as 0.
        if (value != 0) {
            buf.encodeUnsigned(TAG_VALUE, value);
        }
        
    }

    public boolean equals (Object that) {
        if ((that == null ) ||  (! (that instanceof InteractiveSerialNumberImpl))) {
            return false;
        } else {
            InteractiveSerialNumberImpl other = (InteractiveSerialNumberImpl)that;
            return this.value == other.value;
        }
    }
    public String toString() {
        return ""+value;
    }

    /**
     * Hashes the value alone, so any two instances that are equal also hash alike.
     */
    public int hashCode() {
        int hash = 23;
        hash = com.siemens.fsp.quickstep.types.HashCodeUtil.hash(hash, value);
        return hash;
    }
    
    private long value;

    private static final int TAG_VALUE = 0;
}
