/*
 * Turns the start and end tags of a pull-parsed XML stream into named values: the common section
 * is written into the shared globals map, and a dialog's layout section into a per-dialog map.
 * Attribut tags define a value directly, by reference to another entry, or by an arithmetic
 * expression. ColorGroup and LineStyleGroup tags switch the processor into a group mode. Until the
 * matching end tag, each child tag's resolved Color or EnLineStyle is gathered in a temporary map,
 * and the end tag turns that map into an XwColor or XwLineStyle. The group flags and temporary
 * maps are instance state, so start and end tags must be fed in document order.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.xmlpull.v1.XmlPullParser;

public class GlobalSectionProcessor
{
	public static final String GLOBAL_ELEMENT_NAME = "Global";
	/**
	 * Common globals map passed in by the caller; common-section results are written here, and
	 * layout lookups fall back to it.
	 */
	private HashMap mapGlobals;
	private final ArithmeticParser myArithmeticParser;
	private final Logger myLogger;
	
	// variables to parse type XwColor
	private boolean parseColorGroup = false;
	/**
	 * Set from a ColorGroup start tag until its end tag; meanwhile child tags are stored here
	 * keyed by tag name, and the map is then handed to XwColor.
	 */
	private HashMap mapTmpColorGroupAttributes = null;

	// variables to parse type XwLineStyle
	private boolean parseLineStyleGroup = false;
	/**
	 * Same life cycle as the color group map, for LineStyleGroup children and XwLineStyle.
	 */
	private HashMap mapTmpLineStyleGroupAttributes = null;

	public GlobalSectionProcessor(final HashMap mapOfGlobals,
			final Logger logger )
	{
		this.mapGlobals = mapOfGlobals;
		this.myArithmeticParser = new ArithmeticParser();
		this.myLogger = logger;
	}

	/**
	 * Returns the map object held by this processor, not a copy.
	 */
	public HashMap getMapGlobals()
	{
		return mapGlobals;
	}

	/**
	 * Only the end tag of an open group does anything here; the group object is stored in the
	 * dialog map under its own name and group mode ends. The Global end tag and any other end tags
	 * are ignored.
	 */
	public void parseLayoutEndTag( final XmlPullParser xpp,
			final HashMap mapDialogGlobals )
	{
		final String name = xpp.getName();
		if ( !name.equals( GLOBAL_ELEMENT_NAME ) )
		{
			if ( this.parseColorGroup )
			{
				if ( name.equals( "ColorGroup" ) )
				{
					final XwColor myColorGroup = new XwColor(
							this.mapTmpColorGroupAttributes );
					mapDialogGlobals.put( myColorGroup.getName(), myColorGroup );
					this.parseColorGroup = false;
				}
			}
			else if ( this.parseLineStyleGroup )
			{
				if ( name.equals( "LineStyleGroup" ) )
				{
					final XwLineStyle myLineStyleGroup = new XwLineStyle(
							this.mapTmpLineStyleGroupAttributes );
					mapDialogGlobals.put( myLineStyleGroup.getName(),
							myLineStyleGroup );
					this.parseLineStyleGroup = false;
				}
			}
		}
	}

	/**
	 * Collects all attributes first, because the tag-specific branches look them up by name.
	 * Attribut, DefaultValue and LayoutInfo are tested before the group flags, so these tags are
	 * handled as themselves even inside a group.
	 */
	public void parseLayoutStartTag( final XmlPullParser xpp,
			final HashMap mapDialogGlobals, final HashMap mapDefaultValues)
	{
		String nameSingleAttr = null;
		String valueSingleAttr = null;
		String refValueSingleAttr = null;
		String calcValueSingleAttr = null;

		final HashMap attributes = new HashMap( 25 );

		final int countAttr = xpp.getAttributeCount();
		for ( int i = 0; i < countAttr; i++ )
		{
			nameSingleAttr = xpp.getAttributeName( i );
			valueSingleAttr = xpp.getAttributeValue( i );

			attributes.put( nameSingleAttr, valueSingleAttr );
		}

		final String nameTag = xpp.getName();
		if ( !nameTag.equals( GLOBAL_ELEMENT_NAME ) )
		{
			if ( nameTag.equals( "ColorGroup" ) )
			{
				this.parseColorGroup = true;
				this.mapTmpColorGroupAttributes = new HashMap( 15 );
				// The pair stored is whatever the attribute loop read last; a tag without
				// attributes stores a null key with a null value.
				this.mapTmpColorGroupAttributes.put( nameSingleAttr,
						valueSingleAttr );
			}
			else if ( nameTag.equals( "LineStyleGroup" ) )
			{
				this.parseLineStyleGroup = true;
				this.mapTmpLineStyleGroupAttributes = new HashMap( 8 );
				this.mapTmpLineStyleGroupAttributes.put( nameSingleAttr,
						valueSingleAttr );
			}
			else if ( nameTag.equals( "DefaultValue" ) )
			{
				// Only records the raw text; getColorAttrX and getLineStyleAttr consult these
				// defaults before any other lookup.
				nameSingleAttr = (String)attributes.get("name");
				valueSingleAttr = (String)attributes.get("value");
				mapDefaultValues.put(nameSingleAttr, valueSingleAttr);
			}
			else if ( nameTag.equals( "Attribut" ) )
			{
				// Resolution order is value, then refValue, then calcValue; an Attribut with none
				// of the three ends with the not-found exception below.
				nameSingleAttr = (String)attributes.get("name");
				valueSingleAttr = (String)attributes.get("value");
				if ( valueSingleAttr == null )
				{
					refValueSingleAttr = (String)attributes.get("refValue");
					if ( refValueSingleAttr == null )
					{
						calcValueSingleAttr = (String)attributes.get("calcValue");
						if ( calcValueSingleAttr != null )
						{
							try
							{
								// The expression receives the dialog map and the common map; any
								// exception it throws is only logged at DEBUG, and the null check
								// below turns the failure into an IllegalArgumentException.
								valueSingleAttr = this.myArithmeticParser.evaluate(
										mapDialogGlobals, this.mapGlobals,
										calcValueSingleAttr );
							}
							catch ( final Exception e )
							{
								if ( this.myLogger.isLoggable( Level.DEBUG ) )
								{
									this.myLogger.logp( Level.DEBUG,
											getClass().getName(),
											"parseLayoutStartTag",
											"Exception in evaluation", e );
								}
							}
							if ( valueSingleAttr == null )
							{
								throw new IllegalArgumentException(
										"Calculated value for <"
												+ nameSingleAttr
												+ "> is not valid" );
							}
						}
					}
					else
					{
						// search for refValueSingleAttr in mapDialogGlobals,
						// then in mapGlobals
						valueSingleAttr = (String)mapDialogGlobals.get(refValueSingleAttr);
						if ( valueSingleAttr == null )
						{
							valueSingleAttr = (String)this.mapGlobals.get(refValueSingleAttr);
						}
					}
				}
				if ( valueSingleAttr == null )
				{
					throw new IllegalArgumentException( "Refered value for <"
							+ nameSingleAttr
							+ "> not found in DialogGlobals or Globals" );
				}
				// An empty name still has its value resolved and checked, but nothing is stored.
				if ( !nameSingleAttr.equals( "" ) )
				{
					mapDialogGlobals.put(nameSingleAttr, valueSingleAttr);
				}
			}
			// check LayoutInfo and output warning if pmi type doesn't
			// match
			else if ( nameTag.equals("LayoutInfo") )
			{
				nameSingleAttr = (String)attributes.get("layoutType");
				
				PmiType layoutPmiType = null;
				// Any exception during the PmiType lookup or comparison is discarded, so a bad
				// layoutType only means no warning; parsing continues either way.
				try
				{
					layoutPmiType = (PmiType)com.siemens.fsp.quickstep.types.Enum.valueOf(
							pmiTypeClass == null ?
									(pmiTypeClass = loadClass("com.siemens.fsp.epos.tl.PmiType")) :
											pmiTypeClass, nameSingleAttr );
					if ( layoutPmiType !=
							TypeLibrary.getHardwareOptions().getPmiType() )
					{
						this.myLogger.logp(Level.WARN,
								getClass().getName(), "parseGlobalFile()",
								"Pmi Type defined in Layout: " + layoutPmiType +
								" does not match Pmi Type defined in HardwareOptions: " +
								TypeLibrary.getHardwareOptions().getPmiType());
					}
				}
				catch (Exception e) { }
			}
			else if ( this.parseColorGroup )
			{
				// The color text is the last attribute value read, resolved through defaults,
				// dialog globals and common globals.
				final Color col = getColorAttrX( valueSingleAttr, mapDialogGlobals, mapDefaultValues );
	            this.mapTmpColorGroupAttributes.put( nameTag, col );
			}
			else if ( this.parseLineStyleGroup )
			{
				// Passes the name of the last attribute read, so getLineStyleAttr reads that
				// attribute's value from the collected attributes.
				final EnLineStyle lineStyle = getLineStyleAttr( nameSingleAttr, attributes,
						mapDialogGlobals, mapDefaultValues, EnLineStyle.NONE );
				this.mapTmpLineStyleGroupAttributes.put( nameTag, lineStyle );
			}
			else
			{
				if ( this.myLogger.isLoggable( Level.ERROR ) )
				{
					this.myLogger.logp( Level.ERROR, this.getClass().getName(),
							"parseGlobalFile()", "Found unknown tag <"
									+ nameTag + "> in some dialogfile" );
				}
			}
		}
	}

	/**
	 * Common-section counterpart of parseLayoutStartTag: results go into the common map. Errors
	 * are logged at ERROR before being thrown. Here the group start tags are tested before the
	 * group flags.
	 */
	public void parseCommonStartTag( final XmlPullParser xpp )
	{
		final boolean isLevelTrace = this.myLogger.isLoggable( Level.TRACE );

		String nameSingleAttr = null;
		String valueSingleAttr = null;
		String refValueSingleAttr = null;
		String calcValueSingleAttr = null;

		final String nameTag = xpp.getName();

		final HashMap attributes = new HashMap( 30 );

		final int countAttr = xpp.getAttributeCount();
		if ( isLevelTrace )
		{
			this.myLogger.logp( Level.TRACE, this.getClass().getName(),
					"parseCommonXML()", "Tag === <" + nameTag + ">" );
		}
		for ( int i = 0; i < countAttr; i++ )
		{
			nameSingleAttr = xpp.getAttributeName( i );
			valueSingleAttr = xpp.getAttributeValue( i );
			if ( isLevelTrace )
			{
				this.myLogger.logp( Level.TRACE, this.getClass().getName(),
						"parseCommonXML()", "  <" + nameSingleAttr + "> = <"
								+ valueSingleAttr + ">" );
			}

			attributes.put( nameSingleAttr, valueSingleAttr );
		}

		if ( nameTag.equals( "Attribut" ) )
		{
			nameSingleAttr = (String)attributes.get("name");
			valueSingleAttr = (String)attributes.get("value");
			if ( valueSingleAttr == null )
			{
				refValueSingleAttr = (String)attributes.get("refValue");
				if ( refValueSingleAttr == null )
				{
					calcValueSingleAttr = (String)attributes.get("calcValue");
					if ( calcValueSingleAttr != null )
					{
						String myErrorMsg;

						try
						{
							// Both map arguments are the common map, since no dialog map exists at
							// this level.
							valueSingleAttr = this.myArithmeticParser.evaluate(
									this.mapGlobals, this.mapGlobals,
									calcValueSingleAttr );
						}
						catch ( final Exception e )
						{
							if ( this.myLogger.isLoggable( Level.DEBUG ) )
							{
								this.myLogger.logp( Level.DEBUG,
										this.getClass().getName(),
										"parseCommonStartTag",
										"Exception in evaluation", e );
							}
						}
						if ( valueSingleAttr == null )
						{
							myErrorMsg = "Calculated value for <"
									+ nameSingleAttr + "> is not valid";
							this.myLogger.logp( Level.ERROR,
									this.getClass().getName(), "parseCommonXML",
									myErrorMsg );
							throw new IllegalArgumentException( myErrorMsg );
						}
					}
				}
				else
				{
					// A reference is looked up only in the common map, although the error text
					// below also mentions DialogGlobals.
					valueSingleAttr = (String)this.mapGlobals.get(
							refValueSingleAttr );
				}
			}
			if ( valueSingleAttr == null )
			{
				final String myErrorMsg = "Refered value for <"
						+ nameSingleAttr
						+ "> not found in DialogGlobals or Globals";
				this.myLogger.logp( Level.ERROR, this.getClass().getName(),
						"parseCommonXML", myErrorMsg );
				throw new IllegalArgumentException( myErrorMsg );
			}
			if ( !nameSingleAttr.equals( "" ) )
			{
				this.mapGlobals.put( nameSingleAttr, valueSingleAttr );
			}
		}
		else if ( nameTag.equals( "ColorGroup" ) )
		{
			this.parseColorGroup = true;
			this.mapTmpColorGroupAttributes = new HashMap( 15 );
			this.mapTmpColorGroupAttributes.put( nameSingleAttr,
					valueSingleAttr );
		}
		else if ( nameTag.equals( "LineStyleGroup" ) )
		{
			this.parseLineStyleGroup = true;
			this.mapTmpLineStyleGroupAttributes = new HashMap( 8 );
			this.mapTmpLineStyleGroupAttributes.put( nameSingleAttr,
					valueSingleAttr );
		}
		else if ( this.parseColorGroup )
		{
			final Color col = getColorAttrX( valueSingleAttr, this.mapGlobals, null );
            this.mapTmpColorGroupAttributes.put( nameTag, col );
		}
		else if ( this.parseLineStyleGroup )
		{
			final EnLineStyle lineStyle = getLineStyleAttr( nameSingleAttr, attributes,
					this.mapGlobals, null, EnLineStyle.NONE );
			this.mapTmpLineStyleGroupAttributes.put( nameTag, lineStyle );
		}
		else
		{
			// The root and Global tags are accepted without any action; every other unrecognised
			// tag is only logged.
			if ( !( nameTag.equals( "FS20_View_Layout" ) ) &&
					!( nameTag.equals( GLOBAL_ELEMENT_NAME ) ) )
			{
				if ( this.myLogger.isLoggable( Level.ERROR ) )
				{
					this.myLogger.logp( Level.ERROR, this.getClass().getName(),
					"parseCommonXML()", "Found unknown tag <" + nameTag
							+ "> in common" );
				}
			}
		}
	}

	/**
	 * Defaults win first: if the name has a default, that text is resolved once more with no
	 * defaults, so a default cannot chain to another default. Otherwise a literal "r g b" string
	 * is used as is, or the name is looked up in the dialog map and then the common map. Example:
	 * "HeaderColor" with a dialog entry "10 20 30" gives Color(10, 20, 30).
	 */
	public Color getColorAttrX( final String colorName, final HashMap mapDialogGlobals, final HashMap mapDefaultValues )
	{
		String tmpColorValue = colorName;
		// first check loaded default values from global section
		if((mapDefaultValues != null) && mapDefaultValues.containsKey(colorName))
		{
			// A default value is text and is resolved like any other color string.
			return getColorAttrX( (String)mapDefaultValues.get(colorName), mapDialogGlobals, null );
		}
		if ( !isRGBValue( colorName ) )
		{
			tmpColorValue = (String)mapDialogGlobals.get( colorName );
			if ( !isRGBValue( tmpColorValue ) )
			{
				tmpColorValue = (String)this.mapGlobals.get( colorName );
				if ( !isRGBValue( tmpColorValue ) )
				{
					// unknown colorName --> bad xml file --> throw error
					final String message = "LayoutParser.getColorAttrX() "
							+ colorName;
					this.myLogger.logp( Level.ERROR, this.getClass().getName(),
							"getColorAttrX", message );
					throw new IllegalArgumentException( message );
				}
			}
		}
		// Safe to read exactly three tokens here because isRGBValue accepted this string; "255 128
		// 0" becomes Color(255, 128, 0).
		final int[] intsForRGB = { 0, 0, 0 };
		final StringTokenizer tokColorVal = new StringTokenizer( tmpColorValue );
		for ( int i = 0; i < 3; i++ )
		{
			intsForRGB[i] = Integer.parseInt( tokColorVal.nextToken() );
		}
		return new Color( intsForRGB[0], intsForRGB[1], intsForRGB[2] );
	}

	/**
	 * Returns defVal (possibly replaced by a default value) whenever nothing resolves. The lookup
	 * tries the attribute text as a style name, then a dialog-map entry, then a common-map entry.
	 * Each entry is treated as a map whose first value is the style name. Names are compared
	 * without regard to case.
	 */
	public EnLineStyle getLineStyleAttr(final String nameAttr, final HashMap attributes,
			final HashMap mapDialogGlobals, final HashMap mapDefaultValues, EnLineStyle defVal)
	{
		String valAttr;
		EnLineStyle lineStyleValue = null;
		HashMap mapValueGlobal;
		String valGlobalAttr;
		String valCommonGlobalAttr;
		// The EnLineStyle Class object is loaded once and cached in the static field.
		final List lineStyleValues = com.siemens.fsp.quickstep.types.Enum.values(
				lineStyleClass == null ?
						(lineStyleClass = loadClass("com.siemens.fsp.epos.ws.EnLineStyle")) :
								lineStyleClass);
		final int countLineStyles = lineStyleValues.size();
		
		if((mapDefaultValues != null) && mapDefaultValues.containsKey(nameAttr))
		{
			// The default text is upper-cased before valueOf, so a default written in lower case
			// still resolves.
			defVal = (EnLineStyle)com.siemens.fsp.quickstep.types.Enum.valueOf(lineStyleClass == null ?
					(lineStyleClass = loadClass("com.siemens.fsp.epos.ws.EnLineStyle")) :
						lineStyleClass, 
						((String)mapDefaultValues.get(nameAttr)).toUpperCase());
		}
		
		valAttr = (String)attributes.get(nameAttr);
		// A missing attribute returns the default directly, before any global lookup.
		if ( valAttr == null )
		{
			return defVal;
		}
		// lineStyleValue is reset on each mismatch, so it is null after the loop exactly when no
		// style name matched.
		for ( int i = 0; i < countLineStyles; i++ )
		{
			lineStyleValue = (EnLineStyle)lineStyleValues.get( i );
			if ( valAttr.equalsIgnoreCase( lineStyleValue.toString() ) )
			{
				break;
			}
			lineStyleValue = null;
		}
		if ( lineStyleValue == null )
		{
			// With no dialog entry, the raw text is matched again and then looked up as a key in
			// the common map.
			mapValueGlobal = (HashMap)mapDialogGlobals.get( valAttr );
			if ( mapValueGlobal != null )
			{
				// For a map with several entries, HashMap iteration order decides which value is
				// taken.
				valGlobalAttr = (String)mapValueGlobal.values().toArray()[0];
			} else {
				valGlobalAttr = valAttr;
			}
			for ( int i = 0; i < countLineStyles; i++ )
			{
				lineStyleValue = (EnLineStyle)lineStyleValues.get( i );
				if ( valGlobalAttr.equalsIgnoreCase( lineStyleValue.toString() ) )
				{
					break;
				}
				lineStyleValue = null;
			}
			if ( lineStyleValue == null )
			{
				// Last level: a missing common entry or a non-matching value both yield defVal.
				mapValueGlobal = (HashMap)this.mapGlobals.get( valGlobalAttr );
				if ( mapValueGlobal == null )
				{
					return defVal;
				}
				valCommonGlobalAttr = (String)mapValueGlobal.values().toArray()[0];
				for ( int i = 0; i < countLineStyles; i++ )
				{
					lineStyleValue = (EnLineStyle)lineStyleValues.get( i );
					if ( valCommonGlobalAttr.equalsIgnoreCase( lineStyleValue.toString() ) )
					{
						break;
					}
					lineStyleValue = null;
				}
				if ( lineStyleValue == null )
				{
					return defVal;
				}
				return lineStyleValue;
			}
		}
		return lineStyleValue;
	}

	/**
	 * True only for exactly three whitespace-separated integers, each in 0..255: "0 128 255"
	 * passes, "12 300 4" and "1 2" fail.
	 */
	static boolean isRGBValue( final String strToCheck )
	{
		if ( strToCheck == null )
		{
			return false;
		}

		final StringTokenizer tokColorVal = new StringTokenizer( strToCheck );
		if ( tokColorVal.countTokens() != 3 )
		{
			return false;
		}

		try
		{
			int valRGB;
			while ( tokColorVal.hasMoreTokens() )
			{
				valRGB = Integer.parseInt( tokColorVal.nextToken() );
				if ( ( valRGB > 255 ) | ( valRGB < 0 ) )
				{
					return false;
				}
			}
		}
		catch ( final NumberFormatException eg )
		{
			return false;
		}
		return true;
	}

	/**
	 * Common-section counterpart of parseLayoutEndTag; finished groups go into the common map.
	 */
	public void parseCommonEndTag( final XmlPullParser xpp )
	{
		final String nameTag = xpp.getName();
		if ( this.parseColorGroup )
		{
			if ( nameTag.equals( "ColorGroup" ) )
			{
				final XwColor myColorGroup = new XwColor(
						this.mapTmpColorGroupAttributes );
				this.mapGlobals.put( myColorGroup.getName(), myColorGroup );
				this.parseColorGroup = false;
			}
		}
		else if ( this.parseLineStyleGroup )
		{
			if ( nameTag.equals( "LineStyleGroup" ) )
			{
				final XwLineStyle myLineStyleGroup = new XwLineStyle(
						this.mapTmpLineStyleGroupAttributes );
				this.mapGlobals.put( myLineStyleGroup.getName(),
						myLineStyleGroup );
				this.parseLineStyleGroup = false;
			}
		}
	}

	/**
	 * Lazily filled Class caches shared by all instances.
	 */
	static Class pmiTypeClass, lineStyleClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so callers do not need to handle a checked
	 * exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
