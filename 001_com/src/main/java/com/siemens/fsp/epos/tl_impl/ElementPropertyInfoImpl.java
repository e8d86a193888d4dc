/*
 * Holds one typed element property (name, data type, optional enum class name, feature category,
 * two flags and an array of values) and converts it to and from a tagged SJC stream. encode writes
 * the fields in tag order 0 to 6 and picks a per-type layout for the value construct. decode reads
 * them back in that same order, so the two methods must change together whenever a type or tag is
 * added. The value array holds elements whose class depends on dataType, such as Integer for INT
 * or Long for DATE. One logger is shared by all instances.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.InteractiveSerialNumber;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.P2SerialNumber;
import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

/**
 * Class provides the implementation for ElementPropertyInfo.
 */
public class ElementPropertyInfoImpl   implements ElementPropertyInfo
{
    /**
     * Set lazily by the no-argument constructor under the type library's class name, then reused
     * by every instance for error and warning output.
     */
    private static Logger log = null;
    
    //type name
    private String name;

    //type dataType
    private ElementPropertyType dataType;

    //the name of the enum class 
    private String enumName;

    /**
     * Defaults to CONFIG only through the no-argument constructor; the five-argument constructor
     * stores whatever it is given, null included.
     */
    private FeatureCategory featureCategory;

    //initially set to false
    private boolean isConfigOverwrite;

    //defines if value is single and repeated
    private boolean isRepeatable;

    //multiple values possible
    private Object[] value;

    //TAG NUMBERS
    static final int TAG_NAME                       = 0;
    /**
     * Tags follow the field order on the wire. decode reads tags 0, 1, 2, 3 and 6 by position and
     * only peeks for tags 4 and 5, which encode leaves out when their flag is false.
     */
    static final int TAG_DATATYPE                   = 1;
    static final int TAG_ENUM                       = 2;
    static final int TAG_FEATURECAT                 = 3;
    static final int TAG_CONFIGOVER                 = 4;
    static final int TAG_REPEATABLE                 = 5;
    /**
     * For every data type, the value list sits in one construct under this tag, and each item
     * inside it is tagged 0.
     */
    static final int TAG_VALUE                      = 6;

    /**
     * Creates a new ElementPropertyInfoImpl ().
     */
    ElementPropertyInfoImpl ()
    {
        // Gives decoded or setter-built objects a non-null category from the start; decode then
        // overwrites it with the category read from the stream.
        featureCategory = FeatureCategory.CONFIG;
        // Only the first construction creates the logger; later ones reuse the static field.
        if (log == null)
        {
            log = Logging.getLogger(TypeLibrary.class.getName());
        }
    }

    /**
     * Returns an empty property whose category is CONFIG, its flags false and its name, type and
     * values null until setters or decode fill them.
     */
    static ElementPropertyInfoImpl create()
    {
        return new ElementPropertyInfoImpl();
    }

    /**
     * Creates a new ElementPropertyInfoImpl (name, dataType, featureCategory, isRepeatable, value).
     *
     * @param name               The name.
     * @param dataType           The dataType.
     * @param featureCategory    The featureCategory.
     * @param isRepeatable       The isRepeatable.
     * @param value              The value.
     */
    ElementPropertyInfoImpl (
        String name,
        ElementPropertyType dataType,
        FeatureCategory featureCategory,
        boolean isRepeatable,
        Object[] value)
    {
        // The array reference itself is stored, so later writes by the caller into that array show
        // up in getValue, hashCode and encode. enumName stays null and isConfigOverwrite stays
        // false.
        this.name = name;
        this.dataType = dataType;
        this.featureCategory = featureCategory;
        this.isRepeatable = isRepeatable;
        this.value = value;
    }

    /**
     * Factory over the five-argument constructor; it sets no enum name, so for ENUM call setEnum
     * before encoding.
     */
    static ElementPropertyInfoImpl create(
        String name,
        ElementPropertyType dataType,
        FeatureCategory featureCategory,
        boolean isRepeatable,
        Object[] value)
    {
        return new ElementPropertyInfoImpl(name,
                                           dataType,
                                           featureCategory,
                                           isRepeatable,
                                           value);
    }

    /**
     * decode must find the fields at the buffer's current position in the order encode wrote them.
     * A DecodeDataException propagates, and then no object is returned.
     */
    static ElementPropertyInfoImpl create(DecodeData buffer) throws DecodeDataException
    {
        ElementPropertyInfoImpl elementPropertyInfo = new ElementPropertyInfoImpl();
        elementPropertyInfo.decode(buffer);
        return elementPropertyInfo;
    }

    /**
     * Only another ElementPropertyInfoImpl can be equal, so null or any other implementation of
     * the interface gives false. Every field takes part, including enumName.
     */
    public boolean equals(Object other)
    {
        if (other instanceof ElementPropertyInfoImpl)
        {
            ElementPropertyInfoImpl o = (ElementPropertyInfoImpl)other;
            return
                Util.compare(this.enumName, o.enumName) &&
                Util.compare(this.featureCategory, o.featureCategory) &&
                Util.compare(this.name, o.name) &&
                this.isConfigOverwrite == o.isConfigOverwrite &&
                this.isRepeatable == o.isRepeatable &&
                Util.compare(this.dataType, o.dataType) &&
                Util.compare(this.value, o.value);
        }
        return false;
    }

    /**
     * Starts at 23 and folds in each field through HashCodeUtil, then each value element in order,
     * so values {1,2} and {2,1} are folded differently. enumName is left out, which still keeps
     * equal objects hashing alike.
     */
    public int hashCode()
    {
        int result = 23;
        result = HashCodeUtil.hash(result, this.name);
        result = HashCodeUtil.hash(result, this.dataType);
        result = HashCodeUtil.hash(result, this.featureCategory);
        result = HashCodeUtil.hash(result, this.isConfigOverwrite);
        result = HashCodeUtil.hash(result, this.isRepeatable);
        // A null value array adds nothing, so it hashes the same as an empty one.
        if (value != null)
        {
            for (int i=0; i<value.length; i++) {
                result = HashCodeUtil.hash(result, this.value[i]);
            }
        }
        return result;
    }

    public String toString()
    {
        // Produces text like (name=speed, dataType=INT, cat=CONFIG, configOver=false, repeat=true,
        // value=[1, 2]).
        StringBuffer buf = new StringBuffer();
        buf.append("(name="+getName()+", dataType="+getDataType());
        // The enum part appears only when an enum name is set, which after decode means ENUM
        // properties.
        if (getEnum()!=null) {
            buf.append(", enum="+getEnum());
        }
        buf.append(", cat="+getFeatureCategory()+", configOver="+isConfigOverwrite()+", repeat="+isRepeatable()+", value=[");
        Object []values = getValue();
        // The last element is appended outside the loop so that no trailing comma follows it; a
        // null or empty array prints as value=[].
        if (values!=null && value.length>0) {
            for (int i=0; i<values.length-1; i++) {
                buf.append(values[i]+", ");
            }
            buf.append(values[values.length-1]);
        }
        buf.append("])");
        return buf.toString();
    }

    /**
     * Encodes the implementation object into SJC stream.
     *
     * @param buffer                            The buffer in which SJC data is stored.
     * @throws EncodeDataException              If encoding fails.
     */
    public void encode(EncodeData buffer) throws EncodeDataException
    {
        // Name, type and category are always written, and the enum name only for ENUM, which
        // matches decode reading it only for ENUM.
        buffer.encodeUTF8String(TAG_NAME, this.name);
        // dataType must be set before encoding, since its integer code is taken here.
        buffer.encodeUnsigned(TAG_DATATYPE, this.dataType.toInt());
        if (this.dataType == ElementPropertyType.ENUM) {
            buffer.encodeUTF8String(TAG_ENUM, this.enumName);
        }
        buffer.encodeUnsigned(TAG_FEATURECAT, this.featureCategory.toInt());
        // Both flags are written only when true, so decode peeks for their tags and treats a
        // missing tag as false.
        if (this.isConfigOverwrite) {
            buffer.encodeBoolean(TAG_CONFIGOVER, this.isConfigOverwrite);
        }
        if (this.isRepeatable) {
            buffer.encodeBoolean(TAG_REPEATABLE, this.isRepeatable);
        }
        // Each branch opens a TAG_VALUE construct and writes every element under tag 0. value must
        // be non-null, and its elements must be of the class the branch casts to, otherwise a
        // NullPointerException or ClassCastException is thrown. Integer elements are widened to
        // long for encodeSigned.
        if (this.dataType == ElementPropertyType.INT     ||
            this.dataType == ElementPropertyType.FLOATTHREEDECIMALPLACESASINT ||
            this.dataType == ElementPropertyType.PARAMETERSET)
        {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.encodeSigned(0,((Integer)this.value[i]).longValue());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.SHORT) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.encodeSigned(0,((Short)this.value[i]).longValue());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.LONG    ||
                   this.dataType == ElementPropertyType.DATE    ||
                   this.dataType == ElementPropertyType.TIME    ||
                   this.dataType == ElementPropertyType.DATETIME||
                   this.dataType == ElementPropertyType.DURATION||
                   this.dataType == ElementPropertyType.OBJECT)
        {
            // All six of these types carry Long elements, which are unboxed straight into
            // encodeSigned.
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.encodeSigned(0,(Long)this.value[i]);
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.BOOLEAN) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Booleans use the boolean encoding rather than a number, and decode reads them
                // back with decodeBoolean.
                buffer.encodeBoolean(0,(Boolean)this.value[i]);
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.BYTE) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Bytes are widened to long; decode casts them back to byte.
                buffer.encodeSigned(0,((Byte)this.value[i]).longValue());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.STRING     ||
                   this.dataType == ElementPropertyType.TEXTID     ||
                   this.dataType == ElementPropertyType.COMMANDNAME||
                   this.dataType == ElementPropertyType.IPADDRESS)
        {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // toString is used, so any element class is accepted here, but decode always
                // rebuilds the elements as String.
                buffer.encodeUTF8String(0,this.value[i].toString());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.ENUM) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Enum constants are written as their toString text; decode looks each text up
                // with Enum.valueOf in the class named by enumName.
                buffer.encodeUTF8String(0,this.value[i].toString());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.ELEMENTID) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Each structured value gets its own nested construct tagged 0 around its own
                // encode output, so decode opens one construct per element.
                buffer.beginConstruct(0);
                ((EposObjectId)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.MESSAGETEXT) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((MessageText)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.ELEMENTCATEGORY) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Categories travel as their integer code from toInt, and decode maps the code
                // back with ElementCategory.valueOf.
                buffer.encodeSigned(0, ((ElementCategory)this.value[i]).toInt());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.EVENTCATEGORY) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Same integer-code layout as element categories, rebuilt by EventCategory.valueOf
                // on decode.
                buffer.encodeSigned(0, ((EventCategory)this.value[i]).toInt());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.COMMANDPARAM) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((CommandParam)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.COMMANDDESTINATION) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((CommandDestination)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.VERSION) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((Version)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.P2SERIALNUMBER) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Serial numbers go out as their raw numeric value without a nested construct;
                // decode rebuilds them through the type library factory after casting to int.
                buffer.encodeSigned(0,((P2SerialNumber)this.value[i]).getValue());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.ADDRESSLABEL) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((AddressLabel)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.INTERACTIVESERIALNUMBER) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((InteractiveSerialNumber)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.PIN) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                buffer.beginConstruct(0);
                ((Pin)this.value[i]).encode(buffer);
                buffer.endConstruct();
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.EVENTHIERARCHY) {
            buffer.beginConstruct(TAG_VALUE);
            for (int i=0; i<this.value.length; i++) {
                // Written by integer code; decode looks the code up through the generic Enum
                // helper.
                buffer.encodeSigned(0, ((EventHierarchy)this.value[i]).toInt());
            }
            buffer.endConstruct();
        } else if (this.dataType == ElementPropertyType.UNDEFINED) {
            // UNDEFINED still writes an empty value construct, because decode always expects one;
            // any stored values are ignored.
            buffer.beginConstruct(TAG_VALUE);
            buffer.endConstruct();
        }
        else
        {
            // Any type without a branch here is logged and rejected with IllegalArgumentException,
            // so a type added to ElementPropertyType needs a branch in both encode and decode.
            log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,
                     getClass().toString(),
                     "encode",
                     "Invalid PropertyType " + dataType);
            throw new IllegalArgumentException("Invalid PropertyType provided: " + this.dataType.toString());
        }
    }

    /**
     * Decodes the struct Type from SJC stream.
     *
     * @param buffer                            The buffer in which SJC data is stored.
     * @throws DecodeDataException              If decoding fails.
     */
    public void decode(DecodeData buffer) throws DecodeDataException
    {
        /**
         *  builds the class from properties
         */
        // Elementtype
        this.name = buffer.decodeUTF8String();
        // The type read here selects the branch below that reads the value construct, so it has to
        // be read before the values.
        this.dataType = ElementPropertyType.valueOf(
                           (int)buffer.decodeUnsigned());
        // enumName is reset to null for non-ENUM types, so decoding into a reused object leaves no
        // stale name.
        if (this.dataType.equals(ElementPropertyType.ENUM)) {
            this.enumName = buffer.decodeUTF8String();
        } else {
            this.enumName = null;
        }
        this.featureCategory = FeatureCategory.valueOf(
                           (int)buffer.decodeUnsigned());
        // not an optimum solution if there is a later encoded feature that uses tag no 4 and 5
        if (buffer.peekTag()==TAG_CONFIGOVER)
        {
            // Tag 4 is present only if the encoder had true; when it is absent the field is reset
            // to false rather than left at an earlier value.
            this.isConfigOverwrite = buffer.decodeBoolean();
        } else {
            this.isConfigOverwrite = false;
        }
        // Same optional pattern for tag 5, which must follow tag 4 because encode writes them in
        // that order.
        if (buffer.peekTag()==TAG_REPEATABLE)
        {
            this.isRepeatable = buffer.decodeBoolean();
        } else {
            this.isRepeatable = false;
        }

        // The list collects elements of whatever class the chosen branch produces, and each branch
        // turns it into the value array.
        ArrayList values = new ArrayList();

        if (this.dataType == ElementPropertyType.INT     ||
            this.dataType == ElementPropertyType.FLOATTHREEDECIMALPLACESASINT||
            this.dataType == ElementPropertyType.PARAMETERSET)
        {
            buffer.beginConstruct(); // TAG_VALUE
            // peekTag returns -1 at the end of the current construct, so each loop reads until
            // then, and an empty construct yields an empty array.
            while (buffer.peekTag() != -1) {
                // decodeSigned gives a long that is cast to int; for example 4294967297 would
                // become 1.
                values.add(new Integer((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.SHORT)
        {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Narrowed to short; for example 70000 would become 4464.
                values.add(new Short((short)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.LONG     ||
                   this.dataType == ElementPropertyType.DATE     ||
                   this.dataType == ElementPropertyType.TIME     ||
                   this.dataType == ElementPropertyType.DATETIME ||
                   this.dataType == ElementPropertyType.DURATION ||
                   this.dataType == ElementPropertyType.OBJECT)
        {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Kept as a full long, matching the Long elements encode expects for these six
                // types.
                values.add(new Long(buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.BOOLEAN) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                values.add(new Boolean(buffer.decodeBoolean()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.BYTE) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Narrowed to byte; for example 300 would become 44.
                values.add(new Byte((byte)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.STRING     ||
                   this.dataType == ElementPropertyType.TEXTID     ||
                   this.dataType == ElementPropertyType.COMMANDNAME||
                   this.dataType == ElementPropertyType.IPADDRESS)
        {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // These four types decode to plain String elements, whatever class was encoded.
                values.add(buffer.decodeUTF8String());
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.ENUM) {
            buffer.beginConstruct(); // TAG_VALUE
        // The label lets either catch below end the whole loop, not just the current try.
        enumValues:     while (buffer.peekTag() != -1) {
                String enumString = buffer.decodeUTF8String();
                Class enumClass=null;
                try {
                    // The enum class is looked up first in one package, then in the type library's
                    // own package, using enumName as a simple class name. The lookup is repeated
                    // for every value.
                    enumClass = Class.forName("com.siemens.fsp.f20.mdgen."+this.enumName);
                } catch (ClassNotFoundException e) {
                    try {
                        enumClass = Class.forName("com.siemens.fsp.epos.tl."+this.enumName);
                    } catch (ClassNotFoundException ee) {
                        log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,
                                 getClass().toString(),
                                 "decode",
                                 "Couldn't find class in mdgen or tl: "+this.enumName+" for property="+this.name);
                        // If neither package has the class, the property becomes a STRING holding
                        // only the text just read, and this loop reads no further items.
                        this.dataType = ElementPropertyType.STRING;
                        this.enumName = null;
                        values.add(enumString);
                        break enumValues;
                    }
                }
                try {
                    // Looks the text up by name in the loaded class; any exception, such as an
                    // unknown name, is caught below.
                    Enum enumValue = Enum.valueOf(enumClass,enumString);
                    values.add(enumValue);
                } catch (Exception e) {
                    log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,
                             getClass().toString(),
                             "decode",
                             "Couldn't decode "+this.enumName+"."+enumString+" for property="+this.name);
                    // Constants already decoded are dropped, so the STRING fallback holds only the
                    // failing text rather than a mix; values A, B, X with X unknown leave value as
                    // {"X"}.
                    values.clear();
                    this.dataType = ElementPropertyType.STRING;
                    this.enumName = null;
                    values.add(enumString);
                    break enumValues;
                }
            }
            // Reached after a normal end or after a break, so the value construct is closed in
            // both cases.
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.ELEMENTID) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Each structured element sits in its own nested construct, mirroring the
                // beginConstruct(0) wrapper that encode writes.
                buffer.beginConstruct();
                values.add(TypeLibrary.createEposObjectId(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.MESSAGETEXT) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createMessageText(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.ELEMENTCATEGORY) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Rebuilt from the integer code written by toInt in encode.
                values.add(ElementCategory.valueOf((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.EVENTCATEGORY) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                values.add(EventCategory.valueOf((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.COMMANDPARAM) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createCommandParam(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.COMMANDDESTINATION) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createCommandDestination(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.VERSION) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createVersion(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.P2SERIALNUMBER) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // The long is cast to int before the type library builds the serial number object.
                values.add(TypeLibrary.createP2SerialNumber((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.ADDRESSLABEL) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createAddressLabel(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.EVENTHIERARCHY) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                // Looks the constant up by integer code through the generic Enum helper rather
                // than a valueOf on the class.
                values.add(Enum.valueOf(EventHierarchy.class, (int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.INTERACTIVESERIALNUMBER) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createInteractiveSerialNumber(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else if (this.dataType == ElementPropertyType.PIN) {
            buffer.beginConstruct(); // TAG_VALUE
            while (buffer.peekTag() != -1) {
                buffer.beginConstruct();
                values.add(TypeLibrary.createPin(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            this.value = values.toArray();
        } else {
            // UNDEFINED and any type without a branch still consume the empty value construct; the
            // property then becomes an UNDEFINED repeatable with no values, and no exception is
            // thrown.
            buffer.beginConstruct(); // TAG_VALUE
            buffer.endConstruct();
            this.dataType = ElementPropertyType.UNDEFINED;
            this.isRepeatable = true;
            this.value = new Object[0];
            log.logp(com.siemens.fsp.quickstep.logging.Level.WARN,
                     getClass().toString(),
                     "decode",
                     "Unknown PropertyType " + this.dataType);
        }
    }

    /**
     * Sets the ElementPropertyName.
     *
     * @param name                            The name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets the ElementPropertyName.
     *
     * @return                         The name.
     */
    public String getName()
    {
        return this.name;
    }

    /**
     * Sets the ElementPropertyType.
     *
     * @param dataType                        The dataType.
     */
    public void setDataType(ElementPropertyType dataType)
    {
        // Changing the type neither clears enumName nor converts value, so the elements must
        // already match the class encode casts to for the new type.
        this.dataType = dataType;
    }

    /**
     * Gets the ElementPropertyType.
     *
     * @return                         The dataType.
     */
    public ElementPropertyType getDataType()
    {
        return this.dataType;
    }

    /**
     * Sets the enumName.
     *
     * @param enumName                        The enumName.
     */
    public void setEnum(String enumName)
    {
        // Requires the type to be ENUM already, so call setDataType(ENUM) first; otherwise an
        // IllegalArgumentException is thrown and enumName is left as it was.
        if (this.dataType == ElementPropertyType.ENUM) {
            this.enumName = enumName;
        } else {
            throw new IllegalArgumentException("setEnum can only be called if the datatype is set to ElementPropertyType.ENUM!");
        }
    }

    /**
     * Gets the enumName.
     *
     * @return                         The enumName.
     */
    public String getEnum()
    {
        // Null for non-ENUM types after decode, and toString leaves the enum part out in that
        // case.
        return this.enumName;
    }

    /**
     * Sets the featureCategory.
     *
     * @param featureCategory                     The featureCategory.
     */
    public void setFeatureCategory(FeatureCategory featureCategory)
    {
        // Must be non-null before encode, which takes its integer code.
        this.featureCategory = featureCategory;
    }

    /**
     * Gets the featureCategory.
     *
     * @return                         The featureCategory.
     */
    public FeatureCategory getFeatureCategory()
    {
        return this.featureCategory;
    }

    /**
     * Sets the isConfigOverwrite.
     *
     * @param isConfigOverwrite                      The isConfigOverwrite.
     */
    public void setConfigOverwrite(boolean isConfigOverwrite)
    {
        // encode writes only a true value; false is what decode assumes when tag 4 is absent.
        this.isConfigOverwrite = isConfigOverwrite;
    }

    /**
     * Gets the isConfigOverwrite.
     *
     * @return                         The isConfigOverwrite.
     */
    public boolean isConfigOverwrite()
    {
        return this.isConfigOverwrite;
    }

    /**
     * Sets the isRepeatable.
     *
     * @param isRepeatable                       The isRepeatable.
     */
    public void setRepeatable(boolean isRepeatable)
    {
        // Independent of the value count: neither encode nor decode checks this flag against the
        // array length.
        this.isRepeatable = isRepeatable;
    }

    /**
     * Gets the isRepeatable.
     *
     * @return                         The isRepeatable.
     */
    public boolean isRepeatable()
    {
        return this.isRepeatable;
    }

    /**
     * Sets the ElementPropertyValue(s).
     *
     * @param value                              The value.
     */
    public void setValue(Object[] value)
    {
        // The array is kept by reference, and its elements must be of the class encode casts to
        // for the current dataType, for example Long for DATE or EposObjectId for ELEMENTID.
        this.value = value;
    }

    /**
     * Gets the values.
     *
     * @return                         The value.
     */
    public Object[] getValue()
    {
        // Returns the stored array itself, so writes by a caller change this object's equality,
        // hash and encoded form.
        return this.value;
    }

}
