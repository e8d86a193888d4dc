/*
 * Holds the description of one child group (a name, a type string, a feature category, a repeat
 * flag and an array of object ids) and converts it to and from a tagged binary form.
 * create(buffer) builds an empty instance and lets decode fill it. encode writes the name and
 * type, skips the category when it is CONFIG and the repeat flag when it is false, then writes a
 * construct holding one nested construct per id. decode reads the same tags in the same order, and
 * each field is optional, so missing fields keep their defaults of CONFIG, false and a null array.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public class ElementChildGroupInfoImpl implements ElementChildGroupInfo {

    private String name;

    private String type;

    /**
     * CONFIG is the default for new and decoded instances; encode leaves the category tag out for
     * CONFIG, so decode relies on this initial value.
     */
    private FeatureCategory featureCategory = FeatureCategory.CONFIG;

    private boolean isRepeatable;

    private EposObjectId[] value;

    /**
     * decode checks these tags in ascending order with peekTag, so encode must write the fields in
     * the same order from 0 to 4.
     */
    final static int TAG_NAME = 0;
    final static int TAG_TYPE = 1;
    final static int TAG_CATEGORY = 2;
    final static int TAG_REPEATABLE = 3;
    final static int TAG_VALUE = 4;

    ElementChildGroupInfoImpl() {
    }

    /**
     * Fields whose tags are absent from the buffer keep their initial values.
     */
    static ElementChildGroupInfoImpl create(DecodeData buffer)
       throws DecodeDataException {

       ElementChildGroupInfoImpl ecg = new ElementChildGroupInfoImpl();

       ecg.decode(buffer);

       return ecg;
    }

    public void setName(String name) {
       this.name = name;
    }

    public String getName() {
       return this.name;
    }


    public void setType(String type) {
       this.type = type;
    }

    public String getType() {
       return this.type;
    }


    public void setFeatureCategory ( FeatureCategory category) {
       this.featureCategory = category;
    }

    public FeatureCategory getFeatureCategory() {
       return this.featureCategory;
    }


    public void setRepeatable(boolean isRepeatable) {
       this.isRepeatable = isRepeatable;
    }

    public boolean isRepeatable() {
       return this.isRepeatable;
    }


    public void setValue(EposObjectId[] value) {
       this.value = value;
    }

    public EposObjectId[] getValue() {
       return this.value;
    }


    public boolean equals(Object other) {

        if (other instanceof ElementChildGroupInfoImpl) {
           ElementChildGroupInfoImpl o = (ElementChildGroupInfoImpl)other;

           return Util.compare(featureCategory, o.featureCategory)
              && isRepeatable == o.isRepeatable
              && Util.compare(name, o.name)
              && Util.compare(type, o.type)
              && Util.compare(value, o.value);
        }

        return false;
    }

    public int hashCode() {

       // Starts from 23 and folds in each field in turn; array elements are folded one by one, so
       // a null array and an empty array give the same hash.
       int result = 23;

       result = HashCodeUtil.hash(result, name);
       result = HashCodeUtil.hash(result, type);
       result = HashCodeUtil.hash(result, isRepeatable);
       result = HashCodeUtil.hash(result, featureCategory);
       if ( value != null) {
          for (int i = 0; i < value.length; i++) {
              result = HashCodeUtil.hash(result, value[i]);
          }
       }

       return result;
    }

    public String toString() {

       StringBuffer buf = new StringBuffer();

       buf.append("(" + "name=" + getName()
                  + ", type=" + getType()
                  + ", cat=" + getFeatureCategory()
                  + ", repeat=" + isRepeatable()
                  + ", value=[");

       Object[] values = getValue();
       // Every element but the last is followed by ", ", so the ids a and b give "value=[a, b])".
       // A null or empty array gives "value=[])".
       if (values != null && value.length > 0) {
          for (int i=0; i < values.length - 1; i++) {
              buf.append(values[i] + ", ");
          }
          buf.append(values[values.length - 1]);
       }
       buf.append("])");

       return buf.toString();
   }

    public void encode(EncodeData buffer) throws EncodeDataException {

       buffer.encodeUTF8String(TAG_NAME, name);
       buffer.encodeUTF8String(TAG_TYPE, type);
       // Leaving CONFIG out matches the field default, so a default category costs no bytes and
       // still decodes back to CONFIG.
       if (featureCategory != FeatureCategory.CONFIG) {
          buffer.encodeUnsigned(TAG_CATEGORY, featureCategory.toInt());
       }
       // Only true is written; when the tag is missing, decode leaves the flag false.
       if (isRepeatable) {
          buffer.encodeBoolean(TAG_REPEATABLE, isRepeatable);
       }
       // Each id sits in its own construct tagged 0 inside the value construct, which decode
       // unwraps with one beginConstruct/endConstruct pair per element.
       buffer.beginConstruct(TAG_VALUE);
       for (int i = 0; i < value.length; i++) {
          buffer.beginConstruct(0);
          value[i].encode(buffer);
          buffer.endConstruct();
       }
       buffer.endConstruct();
    }

    public void decode(DecodeData buffer) throws DecodeDataException {

       // Each field is read only if its tag is next, so a tag that appears out of order is never
       // read into its field.
       if (buffer.peekTag() == TAG_NAME) {
           name = buffer.decodeUTF8String();
       }
       if (buffer.peekTag() == TAG_TYPE) {
           type = buffer.decodeUTF8String();
       }
       if (buffer.peekTag() == TAG_CATEGORY) {
           // The unsigned value is narrowed to int and looked up in the enum, which reverses the
           // toInt call in encode.
           featureCategory = (FeatureCategory)com.siemens.fsp.quickstep.types.Enum.valueOf(FeatureCategory.class, (int)buffer.decodeUnsigned());
       }
       if (buffer.peekTag() == TAG_REPEATABLE) {
           isRepeatable = buffer.decodeBoolean();
       }
       if (buffer.peekTag() == TAG_VALUE) {
           // Ids are collected in a list because the count is only known once the end marker is
           // reached, then copied into an array of exact size; an empty construct gives a
           // zero-length array, not null.
           ArrayList values = new ArrayList();
           buffer.beginConstruct();
           // -1 marks the end of the enclosing construct
           while (buffer.peekTag() != -1) {
              buffer.beginConstruct();
              values.add(TypeLibrary.createEposObjectId(buffer));
              buffer.endConstruct();
           }
           this.value = (EposObjectId[]) values.toArray(new EposObjectId[values.size()]);
           buffer.endConstruct();
       }
    }

}
