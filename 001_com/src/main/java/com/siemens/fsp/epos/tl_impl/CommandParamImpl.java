/*
 * Carries one command parameter as a typed value paired with a CommandParamType, and converts it
 * to and from the text form "<value>:<TYPE>". The String constructor parses that text, building a
 * Long for the time types, a domain object through TypeLibrary, an Integer or Boolean, or an
 * array. toString writes the same form back, using the same TimeFormatVariant for each time type
 * and the same delimiters for arrays, so its output can be fed back into the String constructor.
 * encode sends exactly that text, which makes toString the wire format.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.SelectionItem;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CommandParamImpl implements CommandParam
{

	/**
	 * Tag under which encode writes the whole parameter as one UTF-8 string.
	 */
	private static final int TAG_CMDPARAM = 0;

	/**
	 * Separates elements in ENUMARRAY and EPOSOBJECTIDARRAY text; the writers put it after every
	 * element, including the last, and StringTokenizer skips the empty trailing token this leaves.
	 */
	private static final String DELIMITER_ENUM_ARRAY_VALUE="," ;
	/**
	 * Separates an enum's class name from its value inside one ENUMARRAY element; the constructor
	 * splits at the last colon, so these inner colons stay in the value part.
	 */
	private static final String DELIMITER_ENUM_ARRAY_CLASS=":" ;
	/**
	 * Marks an array with no elements; the parsers return an empty array for any text that
	 * contains it.
	 */
	private static final String EMPTY_ARRAY="[]";

	private static Logger log = Logging.getLogger(TypeLibrary.class.getName());

    /**
     * A Long for the time types, a MessageText, SelectionItem or EposObjectId, an Integer, a
     * Boolean, or an array; null for NONE.
     */
    private Object 			cmdParamValue;
    private CommandParamType cmdParamType;

	/**
	 * Stores the pair as given with no check that the value matches the type; toString casts by
	 * type, so a mismatched value fails there with ClassCastException.
	 */
	public CommandParamImpl(Object cmdParamValue, CommandParamType cmdParamType)
   	{
   		this.cmdParamValue = cmdParamValue;
   		this.cmdParamType  = cmdParamType;
   	}

   	public CommandParamImpl(String commandParam)
   	{
   		cmdParamValue = null;
   		cmdParamType  = CommandParamType.NONE;

		// Null or empty input leaves the parameter as NONE with a null value.
		if (commandParam != null && commandParam.length() > 0) {
   			try {
   				// expected format: <value>:<TYPE>
   				int 	index     = commandParam.lastIndexOf(':');
   				String typeString = commandParam.substring(index+1).toUpperCase();
   				// With no colon the whole input is taken as the type name and the value is empty,
   				// so "none" gives NONE, which is what toString produces for NONE.
   				String valueString= (index == -1) ? "" : commandParam.substring(0,index);

   				// The type is set before the value is parsed, so if parsing the value throws, the
   				// object keeps this type with a null value.
   				cmdParamType = (CommandParamType) Enum.valueOf(CommandParamType.class, typeString);
   				if (cmdParamType == CommandParamType.NONE)
   				{
   					cmdParamValue = null;
   				}
   				else if (cmdParamType == CommandParamType.DATE)
   				{
   					// Each time type is turned into a Long by I18nLibrary using its own
   					// TimeFormatVariant; toString uses the same variant to turn it back into text.
   					cmdParamValue = new Long(I18nLibrary.fromExportFormat(TimeFormatVariant.YYYYMMDD,valueString));
   				}
   				else if (cmdParamType == CommandParamType.DURATION)
   				{
     					cmdParamValue = new Long(I18nLibrary.fromExportFormat(TimeFormatVariant.hhhhmmss_duration,valueString));
   				}
   				else if (cmdParamType == CommandParamType.DURATION_MILLIS)
   				{
     					cmdParamValue = new Long(I18nLibrary.fromExportFormat(TimeFormatVariant.hhhhmmssfff_duration,valueString));
   				}
   				else if (cmdParamType == CommandParamType.TIMEOFDAY)
   				{
   					cmdParamValue = new Long(I18nLibrary.fromExportFormat(TimeFormatVariant.hhmmss,valueString));
   				}
   				else if (cmdParamType == CommandParamType.DATETIME)
   				{
   					cmdParamValue = new Long(I18nLibrary.fromExportFormat(TimeFormatVariant.YYYYMMDDhhmmss,valueString));
   				}
   				else if (cmdParamType == CommandParamType.MESSAGETEXT)
   				{
   					cmdParamValue = TypeLibrary.createMessageText(valueString);
   				}
   				else if (cmdParamType == CommandParamType.SELECTIONITEM)
   				{
   					cmdParamValue = TypeLibrary.createSelectionItem(valueString);
   				}
   				else if (cmdParamType == CommandParamType.EPOSOBJECTID)
   				{
   					cmdParamValue = TypeLibrary.createEposObjectId(valueString);
   				}
   				else if (cmdParamType == CommandParamType.PARAMETERSET)
   				{
   					// PARAMETERSET is stored as an Integer, just like INTEGER, e.g.
   					// "12:PARAMETERSET" gives 12.
   					cmdParamValue = new Integer(valueString);
   				}
   				else if (cmdParamType == CommandParamType.BOOLEAN)
   				{
   					// The result is true only for "true" in any case, so "yes:BOOLEAN" yields
   					// false.
   					cmdParamValue = new Boolean(valueString);
   				}
   				else if (cmdParamType == CommandParamType.INTEGER)
   				{
   					cmdParamValue = new Integer(valueString);
   				} else if (cmdParamType==CommandParamType.ENUMARRAY) {
   					cmdParamValue=createEnumArrayFromString(valueString);
   				} else if (cmdParamType==CommandParamType.EPOSOBJECTIDARRAY) {
   					cmdParamValue=createposObjIdArrayFromString(valueString);
   				}
   				else
   				{

   					// The catch below takes this exception, so an unhandled type is logged, not
   					// passed to the caller.
   					throw new IllegalArgumentException("Unknown CommandParamType: " + cmdParamType.toString());
   				}
   			}
   			catch(IllegalArgumentException e) {if(log.isLoggable(Level.ERROR)) log.logp(Level.ERROR, getClass().getName(), "CommandParamImpl", "IllegalArgumentException: " + e.getMessage(), e);}
   			catch(TimeFormatException e)      {if(log.isLoggable(Level.ERROR)) log.logp(Level.ERROR, getClass().getName(), "CommandParamImpl", "TimeFormatException: " + e.getMessage(), e);}
     	}
   	}

	private Enum[] createEnumArrayFromString(String enumArrayStringRepresentation) {
		// Any text containing "[]" counts as empty, wherever the marker appears.
		if (enumArrayStringRepresentation.indexOf(EMPTY_ARRAY)>-1){
			return new Enum[0];
		}
		List foundValues = new ArrayList();
		// "a.Color:RED,a.Color:BLUE," yields the tokens "a.Color:RED" and "a.Color:BLUE".
		StringTokenizer st=new StringTokenizer(enumArrayStringRepresentation,DELIMITER_ENUM_ARRAY_VALUE);
		while(st.hasMoreTokens()) {
			String enumClassAndValue=st.nextToken();
			int separatorIndex=enumClassAndValue.indexOf(DELIMITER_ENUM_ARRAY_CLASS);
			String clazz=enumClassAndValue.substring(0,separatorIndex);
			String value=enumClassAndValue.substring(separatorIndex+1);
			try {
			    // The class is loaded by name; an element whose class is not found is logged and
			    // left out, so the array can be shorter than the token count.
			    Enum myEnum = Enum.valueOf(Class.forName(clazz),value);
			    foundValues.add(myEnum);
			} catch (ClassNotFoundException e) {
				log.logp(Level.ERROR, this.getClass().toString(), "decode", "Error decoding ENUMARRAY", e);
			}
		}
		return (Enum[])foundValues.toArray(new Enum[foundValues.size()]);
	}

	private EposObjectId[] createposObjIdArrayFromString(String eposObjIdArrayStringRepresentation) {
		if (eposObjIdArrayStringRepresentation.indexOf(EMPTY_ARRAY)>-1){
			return new EposObjectId[0];
		}
		List foundValues = new ArrayList();
		StringTokenizer st=new StringTokenizer(eposObjIdArrayStringRepresentation,DELIMITER_ENUM_ARRAY_VALUE);
		while(st.hasMoreTokens()) {
			String eposObjectIdString=st.nextToken();
			// Each comma-separated token is handed whole to TypeLibrary.createEposObjectId.
			EposObjectId eposObjectId=TypeLibrary.createEposObjectId(eposObjectIdString);
			foundValues.add(eposObjectId);
		}
		return (EposObjectId[])foundValues.toArray(new EposObjectId[foundValues.size()]);
	}

	public Object getParamValue()
	{
		return cmdParamValue;
	}

	public CommandParamType getCommandParamType()
	{
		return cmdParamType;
	}

	/**
	 * For NONE it returns just "NONE" with no value part; every other type gives "<value>:<TYPE>"
	 * with the value formatted as the constructor expects it.
	 */
	public String toString() {
		String valueString="";
		String typeString="NONE";

		if (cmdParamType==CommandParamType.NONE) {
			return typeString;
		} else if (cmdParamType == CommandParamType.DATE) {
			valueString=I18nLibrary.toExportFormat(TimeFormatVariant.YYYYMMDD,(Long)cmdParamValue);
		} else if (cmdParamType == CommandParamType.DURATION) {
			valueString=I18nLibrary.toExportFormat(TimeFormatVariant.hhhhmmss_duration,(Long)cmdParamValue);
		} else if (cmdParamType == CommandParamType.DURATION_MILLIS) {
			valueString=I18nLibrary.toExportFormat(TimeFormatVariant.hhhhmmssfff_duration,(Long)cmdParamValue);
		} else if (cmdParamType == CommandParamType.TIMEOFDAY) {
			valueString=I18nLibrary.toExportFormat(TimeFormatVariant.hhmmss,(Long)cmdParamValue);
		} else if (cmdParamType == CommandParamType.DATETIME) {
			valueString=I18nLibrary.toExportFormat(TimeFormatVariant.YYYYMMDDhhmmss,(Long)cmdParamValue);
		} else if (cmdParamType == CommandParamType.MESSAGETEXT) {
			 valueString=((MessageText)cmdParamValue).toString();
		} else if (cmdParamType == CommandParamType.SELECTIONITEM) {
			 valueString=((SelectionItem)cmdParamValue).toString();
		} else if (cmdParamType == CommandParamType.EPOSOBJECTID) {
			 valueString=((EposObjectId)cmdParamValue).toString();
		} else if (cmdParamType == CommandParamType.PARAMETERSET) {
			 valueString=((Integer)cmdParamValue).toString();
		} else if (cmdParamType == CommandParamType.BOOLEAN) {
			 valueString=((Boolean)cmdParamValue).toString();
		} else if (cmdParamType == CommandParamType.INTEGER) {
			 valueString=((Integer)cmdParamValue).toString();
		} else if (cmdParamType==CommandParamType.ENUMARRAY) {
			 valueString=enumArrayToString((Enum[])cmdParamValue);
		} else if (cmdParamType==CommandParamType.EPOSOBJECTIDARRAY) {
			 valueString=eposObjIdArrayToString((EposObjectId[])cmdParamValue);
		}
		else throw new IllegalArgumentException("Unknown CommandParamType: " + cmdParamType.toString());

		// The type name comes from CommandParamType.toString, and the constructor reads it back
		// through Enum.valueOf after upper-casing.
		typeString=cmdParamType.toString();

		return valueString+":"+typeString;
	}

	private String enumArrayToString(Enum[] enumArray) {
		StringBuffer sb=new StringBuffer();
		// An empty array is written as "[]"; otherwise every element gets a trailing comma, e.g.
		// "a.Color:RED,a.Color:BLUE,".
		if (enumArray.length==0) sb.append(EMPTY_ARRAY);
		else {
			for (int i = 0; i < enumArray.length; i++) {
				sb.append(enumArray[i].getClass().getName());
				sb.append(DELIMITER_ENUM_ARRAY_CLASS);
				sb.append(enumArray[i].toString());
				sb.append(DELIMITER_ENUM_ARRAY_VALUE);
			}
		}
		return sb.toString();
	}

	private String eposObjIdArrayToString(EposObjectId[] eposObjIdArray) {
		StringBuffer sb=new StringBuffer();
		if (eposObjIdArray.length==0) sb.append(EMPTY_ARRAY);
		else {
			for (int i = 0; i < eposObjIdArray.length; i++) {
				sb.append(eposObjIdArray[i]);
				sb.append(DELIMITER_ENUM_ARRAY_VALUE);
			}
		}
		return sb.toString();
	}

	public boolean equals(Object obj)
	{
		if(obj instanceof CommandParamImpl)
		{
			CommandParamImpl c = (CommandParamImpl)obj;
			// Parameters are equal when both the types and the values match; ENUMARRAY values are
			// compared with the array overload of Util.compare, and every other type uses the
			// Object overload.
			return 	( Util.compare(cmdParamType, c.cmdParamType)  &&
					( cmdParamType!=CommandParamType.ENUMARRAY
						? Util.compare(cmdParamValue, c.cmdParamValue)
						: Util.compare((Enum[])cmdParamValue,(Enum[])c.cmdParamValue)
					)
				)
				;
		}
		return false;
	}

	public int hashCode() {
		int hash = 23;
		hash = HashCodeUtil.hash(hash, cmdParamType );
		// The hash covers the same two fields as equals.
		hash = HashCodeUtil.hash(hash, cmdParamValue);
		return hash;
	}

	public void encode(EncodeData buffer) throws EncodeDataException
	{
		 // Writes the full text form from toString, so whatever reads this tag must parse
		 // "<value>:<TYPE>".
		 buffer.encodeUTF8String(TAG_CMDPARAM, toString());
	}

}
