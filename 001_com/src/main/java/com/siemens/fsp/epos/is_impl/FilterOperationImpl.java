package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.FilterOperand;
import com.siemens.fsp.epos.is.FilterOperator;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.ReasonState;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityUnit;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMask;
import com.siemens.fsp.quickstep.types.Enum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A single filter operation: an operand, an operator and the value(s) to filter by.
 */
public final class FilterOperationImpl implements Encodable
{
    /* static members */
    /** Caches an instance of the Logger for this class. */
    private static Logger            log         = null;

    /* member variables */
    /** Flag, indicating, if we've done a decode yet. */
    private boolean                  decoded     = false;

    /** Operand for the filters and values of this operation object. */
    private FilterOperand            operand     = null;

    /**
     * Operator to be used along with the operand and {@link #values}, to define
     * the filter.
     */
    private FilterOperator           operator    = null;

    /** Any value(s), that will be related with operand and operator to filter. */
    private Object[]                 values;

    /** Cache for hashCode. */
    private int                      hashCodeCache  = -1;

    private ArrayList                valueList;

    /* tag constants */
    private static final int         TAG_OPERAND                 = 0;
    private static final int         TAG_OPERATOR                = 1;
    private static final int         TAG_LENGTH_OF_VALUES        = 2;
    private static final int         START_TAG_OF_VALUES         = 3;

    /**
     * Create new FilterOperationImpl with default values, e.g. to be filled by {@link #decode}.
     */
    public FilterOperationImpl()
    {
        this.valueList = new ArrayList();
    }
    /**
     * Creates new FilterOperationImpl with all values needed.
     * @param filterOperand     -   the operand to filter on.
     * @param filterOperator    -   the operator; it must be one accepted for the operand.
     * @param value             -   can be whether a String or an array of
     * objects, which will depend on the operand and operator previously set.
     * If the operator is IN, it can be a comma separated string, such as
     * "a,b,c", or an array, such as new String[] {"a","b","c"}, or even one single value "a".
     * If other operators, it must be given a single value, such as "a".
     */
    public FilterOperationImpl( FilterOperand filterOperand,
                                FilterOperator filterOperator,
                                Object value )
    {
        this.valueList = new ArrayList();

        // The logger is shared by all instances and only set up by this constructor; the
        // no-argument constructor used before decode leaves it unset.
        if ( this.log == null )
        {
            this.log = Logging.getLogger( IncidentServer.class.getName() );
        }

        this.createFilterOperationImpl( filterOperand, filterOperator, value );
    }

    /**
     * Copies the given filter operation, reduced to the given host.
     *
     * @param origin    -   the origin object to be copied.
     * @param hostId - id of the host for which this filter operation must be reduced.
     */
    FilterOperationImpl( FilterOperationImpl origin, int hostId )
    {
        this.valueList = new ArrayList();

        this.operand = origin.operand;
        this.operator = origin.operator;

        // Operand numbers follow FilterOperand.toInt(); only operands 4, 5 and 13 carry
        // host-specific values and are reduced here.
        switch ( this.operand.toInt() )
        {
            // nothing to check or filter, copy the values
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 14:
            case 15:

                for ( int i = 0; i < origin.values.length; i++ )
                {
                    this.valueList.add( origin.values[ i ] );
                }
                break;

            // check and filter
            case 4:

                for ( int i = 0; i < origin.values.length; i++ )
                {
                    // Element ids keep only those belonging to the given host, so the copy may end
                    // with no values.
                    if ( hostId == ( (EposObjectId) origin.values[ i ] ).getHostId() )
                    {
                        this.valueList.add( origin.values[ i ] );
                    }
                }
                break;

            case 5:

                for ( int i = 0; i < origin.values.length; i++ )
                {
                    if ( hostId == ( (Integer) origin.values[ i ] ).intValue() )
                    {
                        this.valueList.add( origin.values[ i ] );
                    }
                }
                break;

            case 13:

                for ( int i = 0; i < origin.values.length; i++ )
                {
                    Visibility visibility = (Visibility) origin.values[ i ];

                    // Every visibility is kept, each reduced to the host, so the value count never
                    // changes.
                    this.valueList.add( visibility.getReducedVisibility( hostId ) );
                }
                break;

            default:
                throw new IllegalArgumentException( "Not implemented yet : unknown operand = "
                                                    + this.operand.toInt() );
        }

        this.values = this.valueList.toArray();
    }

    private void assertOperator(FilterOperator op, FilterOperator op1)
    {
        if ( op != op1 ) throw new IllegalArgumentException();
    }

    private void createFilterOperationImpl( FilterOperand filterOperand,
                                FilterOperator filterOperator,
                                Object value )
                    throws IllegalArgumentException
    {
        this.operand = filterOperand;
        this.operator = filterOperator;

        switch ( this.operand.toInt() )
        {
            case 1:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN);
                this.values = this.getValues( this.operand, String.class, value );
                break;

            case 2:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, ElementCategory.class, value );
                break;

            case 3:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, Discipline.class, value );
                break;

            case 4:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN,
                                     FilterOperator.IN_SUBTREE_OF );
                this.values = this.getValues( this.operand, EposObjectId.class, value );
                break;

            case 5:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN,
                                     FilterOperator.IS_LOCAL_HOST );

                if ( operator.equals( FilterOperator.IS_LOCAL_HOST ) )
                {
                    // IS_LOCAL_HOST ignores the given value and fixes the filter to the configured
                    // host id at construction time.
                    this.values = new Object[] { new Integer(IncidentServer.getConfigurator().getHostId()) };
                } else {
                    this.values = this.getValues( this.operand, Integer.class, value );
                }
                break;

            case 6:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN,
                                     FilterOperator.NOT_IN );
                this.values = this.getValues( this.operand, EventCategory.class, value );
                break;

            case 7:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, ProcessingState.class, value );
                break;

            case 8:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, BuzzerRequest.class, value );
                break;

            case 9:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, ReasonState.class, value );
                break;

            case 10:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, IRIndication.class, value );
                break;

            case 13:

                this.assertOperator( operator,
                                     FilterOperator.VISIBLEBY );
                this.values = this.getValues( this.operand, Visibility.class, value );
                break;

            case 14:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, EposObjectId.class, value );
                break;

            case 15:

                this.assertOperator( operator,
                                     FilterOperator.EQUALS,
                                     FilterOperator.IN );
                this.values = this.getValues( this.operand, EventHierarchy.class, value );
                break;

            default:
                throw new IllegalArgumentException( "Not implemented yet" );

        }

        // Only IN, NOT_IN, MATCH and IN_SUBTREE_OF may carry several values; every other operator
        // accepted above must end up with exactly one value.
        if ( isUnsupportedFilterOperator(operator) == false )
        {
            return;
        }

        if ( this.values.length > 1 )
        {
            throw new IllegalArgumentException( "Not implemented yet" );
        }
    }

    private boolean isUnsupportedFilterOperator(FilterOperator operator)
    {

        return operator != FilterOperator.IN && operator != FilterOperator.NOT_IN &&
               operator != FilterOperator.MATCH && operator != FilterOperator.IN_SUBTREE_OF;
    }

    private void assertOperator(FilterOperator op, FilterOperator op1, FilterOperator op2)
    {
        if ( op != op1 && op != op2 ) throw new IllegalArgumentException();
    }
    private void assertOperator(FilterOperator op, FilterOperator op1, FilterOperator op2, FilterOperator op3)
    {
        if ( op != op1 && op != op2 && op != op3) throw new IllegalArgumentException();
    }

    /**
     * Gets the values for this filter operation. It accepts whether a string in the form "value-1,value-2",
     * or an array containing objects, or a single object.
     *
     * @param operand       the operand to be used along to the values (valueOperand).
     * @param operandClass         the class assigned to the set of String elements to be parsed, or
     * array of objects with declared class.
     * @param value         a comma separated string of values to be assigned to a values array
     * of objects, or an array of objects extended from the Object class.
     *
     * @throws IllegalArgumentException if value's type, operator and operand
     *   does not match.
     */
    private Object[] getValues( FilterOperand operand, Class operandClass, Object value )
    {
        Object values[] = null;

        // A string is tokenised by the operand's own class; an array must have exactly the
        // expected component type, and a single object must be an instance of it.
        if ( value instanceof String )
        {
            values = this.parseValues( operand, (String) value );
        } else if ( value.getClass().isArray() )
        {
            // A subclass array does not match, since component types are compared for equality
            // rather than assignability.
            if ( value.getClass().getComponentType().equals( operandClass ) == false )
            {
                throw new IllegalArgumentException();
            }
            values = (Object[]) value;
        } else {

            if ( operandClass.isInstance( value ) == false )
            {
                throw new IllegalArgumentException();
            }
            values = new Object[] { value };
        }

        return values;
    }

    /**
     * Matches the given string <code>str</code> on the given pattern.
     * <br>The pattern may contain the star (*) and point (.) character used as wildcards matching any other character.
     * <br>Therefore the literal '.' or '*' can not be specified. Other regular expression special characters
     * (e.g. [, +, .. ) are interpreted literally. Note that '*' is only allowed at the end of the pattern - e.g. C319* -
     * or as the only character of pattern.
     * @param str - The string to match
     * @param pattern - The pattern which the string must match.
     * @return <code>true</code> if the string matches pattern <code>false</code> otherwise.
     */
    static boolean match( String str, String pattern )
    {
        int asterixPos = -1;

        // a null pattern matches nothing
        if (pattern == null)
            return false;
        // a null string only matches the lone wildcard
        if (str == null)
            return pattern.equals("*");
        asterixPos = pattern.indexOf('*');
        // A '*' anywhere but the last position makes the pattern match nothing.
        if (  asterixPos >= 0 && asterixPos < pattern.length()-1 )
            return false; // asterix must be at end
        // A string shorter than the pattern matches only the lone "*"; e.g. "C31" never matches
        // "C319*".
        if ( str.length() < pattern.length() )
            return pattern.equals( "*" );
        // Without a trailing '*', lengths must be equal; with one, any extra characters of str are
        // accepted.
        if ( str.length() > pattern.length() && asterixPos == -1)
            return false; // a longer string needs a trailing asterix
        // The '*' itself is compared against a character of str, so "C319*" needs at least five
        // characters and does not match "C319".
        for ( int i=0; i<pattern.length(); i++ )
        {
            if ( pattern.charAt(i) != '*' && pattern.charAt(i) != '.' &&
                 pattern.charAt(i) != str.charAt(i) )
                return false;
        }
        return true;
    }

    /**
     * Hands over atomic values of the filter operation to the superior compound, so that it can
     * hold a representative data structure.
     *
     * @param compound the OperationCompoundImpl to check the values with.
     */
    private void handoverBasicValue( OperationCompoundImpl compound )
    {
        BitMask bitMask = new BitMask();

        switch ( this.operand.toInt() )
        {
            case 1:

                String[] types = new String[this.values.length];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    types[i] = (String) this.values[i];
                }
                compound.setElementTypeFilter( types );
                break;

            case 2:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.join( ( (ElementCategory) this.values[i] ).getSubtreeBitmask() );
                }
                compound.setElementCategoryFilter( bitMask );
                break;

            case 3:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (Discipline) this.values[i] ).getOrdinalNumber() );
                }
                compound.setDisciplineFilter( bitMask );
                break;

            case 6:

                // NOT_IN starts from every event category and removes the subtrees of the listed
                // ones, so the mask keeps all categories outside those subtrees.
                if (FilterOperator.NOT_IN.equals(this.operator) )
                {
                    List eventCategories = Enum.values( ( eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
                                                                        : eventCategoryClass ) );
                    for (int i=0; i<eventCategories.size(); i++)
                    {
                        EventCategory eventCategory = (EventCategory)eventCategories.get( i );
                        bitMask.set( eventCategory.getOrdinalNumber() );
                    }
                    for ( int i = 0; i < this.values.length; i++ )
                    {
                        bitMask.remove( ( (EventCategory) this.values[i] ).getSubtreeBitmask() );
                    }
                } else {
                    for ( int i = 0; i < this.values.length; i++ )
                    {
                        bitMask.join( ( (EventCategory) this.values[i] ).getSubtreeBitmask() );
                    }
                }
                compound.setEventCategoryFilter( bitMask );
                break;

            case 7:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (ProcessingState) this.values[i] ).getOrdinalNumber() );
                }
                compound.setProcessingStateFilter( bitMask );
                break;

            case 8:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (BuzzerRequest) this.values[i] ).getOrdinalNumber() );
                }
                compound.setBuzzerRequestFilter( bitMask );
                break;

            case 9:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (ReasonState) this.values[i] ).getOrdinalNumber() );
                }
                compound.setReasonStateFilter( bitMask );
                break;

            case 10:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (IRIndication) this.values[i] ).getOrdinalNumber() );
                }
                compound.addIrIndicationFilter( bitMask );
                break;

            case 14:

                int[] panelIds = new int[this.values.length];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    panelIds[i] = ( (EposObjectId) this.values[i] ).getPanelId();
                }
                compound.setPanelIdFilter( panelIds );
                break;

            case 15:

                for ( int i = 0; i < this.values.length; i++ )
                {
                    bitMask.set( ( (EventHierarchy) this.values[i] ).getOrdinalNumber() );
                }
                compound.setEventHierarchyFilter( bitMask );
                break;

            default:
                // the remaining operands are handed over by handoverValues
                break;
        }
    }

    /**
     * Hands over non atomic values of the filter operation to the superior compound, so that it can
     * hold a representative data structure.
     *
     * @param compound the OperationCompoundImpl to check the values with.
     */
    void handoverValues( OperationCompoundImpl compound )
    {
        switch ( this.operand.toInt() )
        {
            case 4:

                EposObjectId[] elementIds = new EposObjectId[ this.values.length ];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    elementIds[ i ] = (EposObjectId) this.values[ i ];
                }

                if ( this.operator == FilterOperator.IN_SUBTREE_OF )
                {
                    compound.setSubtreeFilter( elementIds );
                } else {
                    compound.setElementIdFilter( elementIds );
                }

                break;

            case 5:

                int[] hostIds = new int[ this.values.length ];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    hostIds[ i ] = ( (Integer) this.values[ i ] ).intValue();
                }
                compound.setHostIdFilter( hostIds );
                break;

            case 13:

                Visibility[] visibilities = new Visibility[ this.values.length ];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    visibilities[ i ] = (Visibility) this.values[ i ];
                }
                compound.setIncidentsFilter( visibilities );
                break;

            default:
                this.handoverBasicValue( compound );
                break;
        }
    }

    /**
     * Hands over non atomic values of the filter operation to the superior compound, so that it can
     * hold a representative data structure.
     *
     * @param compound the OperationCompoundImpl to check the values with.
     * @param hostId ID of the host to which the values must be reduced.
     *
     * @return <code>true</code> if at least one value matches to this host, <code>false</code> otherwise.
     */
    boolean handoverValues( OperationCompoundImpl compound, int hostId )
    {
        boolean result      = false;

        switch ( this.operand.toInt() )
        {
            case 4:

                List elementIds = new ArrayList();
                for ( int i = 0; i < this.values.length; i++ )
                {
                    EposObjectId eposObjectId = (EposObjectId) this.values[ i ];

                    if ( eposObjectId.getHostId() == hostId )
                    {
                        elementIds.add( eposObjectId );
                        result = true;
                    }
                }

                if ( this.operator == FilterOperator.IN_SUBTREE_OF )
                {
                    compound.setSubtreeFilter( (EposObjectId[]) elementIds.toArray( new EposObjectId[elementIds.size()] ) );
                } else {
                    compound.setElementIdFilter( (EposObjectId[]) elementIds.toArray( new EposObjectId[elementIds.size()] ) );
                }
                break;

            case 5:

                // Entries whose id differs from hostId stay 0, so the array keeps its full length
                // with zeros in place of foreign hosts.
                int[] hostIds = new int[ this.values.length ];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    int id = ( (Integer) this.values[ i ] ).intValue();

                    if ( id == hostId )
                    {
                        hostIds[ i ] = id;
                        result = true;
                    }
                }
                compound.setHostIdFilter( hostIds );
                break;

            case 13:

                Visibility[] visibilities = new Visibility[this.values.length];

                for ( int i = 0; i < this.values.length; i++ )
                {
                    Visibility reducedVisibility = ((Visibility) this.values[ i ]).getReducedVisibility( hostId );
                    visibilities[ i ] = reducedVisibility;

                    // A value counts as a match only if reducing it to the host leaves at least
                    // one visibility unit.
                    if ( reducedVisibility.getVisibilityUnits().length != 0 )
                    {
                        result = true;
                    }
                }
                compound.setIncidentsFilter( visibilities );
                break;

            // Operands handed over as plain values always count as matching any host.
            default:
                this.handoverBasicValue( compound );
                result = true;
                break;
        }

        return result;
    }

    /**
     * Adds a concrete string to a set of list.
     * @param list -    the localized list of string to be composed from the valueStr.
     * @param clazz -  the class that has to match the value string.
     * @param valueStr -    the value string that has to match the operand.
     *
     */
    private ArrayList addString( ArrayList list,
                                 Class clazz,
                                 String valueStr )
    {
        // Any class that EposObjectId is assignable to takes this branch, ahead of the enum and
        // primitive wrapper checks.
        if ( clazz.isAssignableFrom( ( eposObjectIdClass == null ? (eposObjectIdClass = classForName("com.siemens.fsp.epos.tl.EposObjectId"))
                                                              : eposObjectIdClass ) ) )
        {
            try
            {
                list.add( TypeLibrary.createEposObjectId( valueStr ) );
            } catch ( NoSuchElementException e )
            {
                throw new IllegalArgumentException();
            }
        } else if ( clazz.getSuperclass().equals( ( enumClass == null ? (enumClass = classForName("com.siemens.fsp.quickstep.types.Enum"))
                                                                   : enumClass ) ) )
        {
            list.add( Enum.valueOf( clazz, valueStr ) );
        } else if ( clazz.equals( ( stringClass == null ? (stringClass = classForName("java.lang.String"))
                                                              : stringClass ) ) )
        {
            list.add( valueStr );
        } else if ( clazz.equals( ( integerClass == null ? (integerClass = classForName("java.lang.Integer"))
                                                               : integerClass ) ) )
        {
            list.add( Integer.valueOf( valueStr ) );
        } else if ( clazz.equals( ( booleanClass == null ? (booleanClass = classForName("java.lang.Boolean"))
                                                               : booleanClass ) ) )
        {
            // Lower-casing first makes "TRUE" parse as true; any other text gives false.
            list.add( Boolean.valueOf( valueStr.toLowerCase() ) );
        }

        return list;
    }

    /**
     * Adds a concrete int to a set of list.
     * @param list -    the localized list of string to be composed from the value int.
     * @param clazz -  the class that has to match the int value.
     * @param value -    the value int that has to match the operand.
     *
     */
    private ArrayList addInt( ArrayList list,
                                 Class clazz,
                                 int value )
    {
        if ( clazz.getSuperclass().equals( ( enumClass == null ? (enumClass = classForName("com.siemens.fsp.quickstep.types.Enum"))
                                                                   : enumClass ) ) )
        {
            list.add( Enum.valueOf( clazz, value ) );
        } else if ( clazz.equals( ( integerClass == null ? (integerClass = classForName("java.lang.Integer"))
                                                               : integerClass ) ) )
        {
            list.add( new Integer( value ) );
        }

        return list;
    }

    /**
     * Parser for the values string received.
     * @param operand the given required operand to instantiate the possible values for this
     * string::values string.
     * @param valueStr  a general string received by the user, containing set of values, to be parsed
     * and assigned to a values array of objects.
     *
     * @return the values that have been possibly parsed and instanced.
     */
    private Object[] parseValues( FilterOperand operand, String valueStr )
    {
        StringTokenizer tokenizer = null;
        ArrayList list = new ArrayList();

        String tmpValueStr = valueStr.trim();

        // Surrounding braces are stripped so the output of toString can be parsed back, e.g. "{a,
        // b}" yields "a" and "b".
        if ( tmpValueStr.length() >= 2 &&
             tmpValueStr.charAt( 0 ) == '{' &&
             tmpValueStr.charAt( tmpValueStr.length() - 1 ) == '}' )
        {
            tmpValueStr = tmpValueStr.substring( 1, tmpValueStr.length() - 1 );
        }

        // Both comma and space separate tokens, so "a, b" and "a b" both give two values, and
        // empty tokens are dropped.
        tokenizer = new StringTokenizer( tmpValueStr, ", " );

        Class clazz = operand.getOperandClass();

        String aValueStr = null;

        while ( tokenizer.hasMoreTokens() )
        {
            aValueStr = tokenizer.nextToken();

            list = this.addString( list, clazz, aValueStr );
        }

        if ( list.isEmpty() == false )
        {
            return list.toArray();
        }

        // A string holding only separators or braces gives no values and is rejected.
        throw new IllegalArgumentException();
    }

    /**
     * Returns this FilterOperation as a String representation.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append( this.operand );
        buf.append( " " );
        buf.append( this.operator );
        buf.append( " " );

        // One value is printed bare and several inside braces, the form parseValues accepts again.
        if ( this.values.length == 1 )
        {
            buf.append( this.values[0] );
        } else {
            buf.append( "{" );
            for ( int i = 0; i < this.values.length; i++ )
            {
                buf.append( this.values[i] );
                if ( i + 1 < this.values.length )
                    buf.append( ", " );
            }
            buf.append( "}" );
        }

        return buf.toString();
    }

    /**
     * Gets the concerned host ids by its operand type and operator, if possible.
     * The operator can assume the forms of HostId EQUALS 4 or HostId IS_LOCAL_HOST.
     * @return the set of concerned host ids, or:
     *         <ul><li><code>null</code> in case of "IS_LOCAL_HOST"
     *             <li>an empty set in case of irrelevant operand
     *             <li>a set of the corresponding hostIds</ul>
     */
    Set getConcernedHostIds()
    {
        // A null result means "local host only" and differs from an empty set, which means the
        // operand sets no host restriction.
        if ( this.operand.equals( FilterOperand.HOST_ID ) )
        {
            if ( this.operator.equals( FilterOperator.IS_LOCAL_HOST ) )
            {
                return null;
            }

            Set hostIds = new HashSet();

            for ( int i = 0; i < this.values.length; i++ )
            {
                hostIds.add( values[ i ] );
            }
            return hostIds;
        } else if (     this.operand.equals( FilterOperand.INCIDENT ) &&
                        this.operator.equals( FilterOperator.VISIBLEBY ) )
        {
            Set hostIdsFromVisibility = new HashSet();
            for ( int i = 0; i < this.values.length; i++ )
            {
                int[] primaryHosts = null;
                primaryHosts = ((Visibility) this.values[ i ]).getPrimaryHosts();
                // A visibility without primary hosts makes the whole result the empty "no
                // restriction" set.
                if ( primaryHosts == null )
                {
                    return new HashSet();
                }

                for ( int j = 0; j < primaryHosts.length; j++ )
                {
                    hostIdsFromVisibility.add( new Integer( primaryHosts[ j ]) );
                }
            }
            // Visibilities that name no hosts at all are treated like IS_LOCAL_HOST and return
            // null.
            if ( hostIdsFromVisibility.size() == 0 )
            {
                return null;
            }
            return hostIdsFromVisibility;
        }
        return new HashSet();
    }

    /**
     * Returns the highest secondary visibility in the filter operation.
     *
     * @return Highest visibility or NONE if there is none.
     */
    SecondaryVisibility getSecondaryVisibility()
    {
        SecondaryVisibility highestSecondaryVisibility = SecondaryVisibility.NONE;

        if (     this.operand.equals( FilterOperand.INCIDENT ) &&
                        this.operator.equals( FilterOperator.VISIBLEBY ) )
        {

            for ( int i = 0; i < this.values.length; i++ )
            {
                VisibilityUnit[] visbilityUnits = null;
                visbilityUnits = ((Visibility) this.values[ i ]).getVisibilityUnits();
                for ( int j = 0; j < visbilityUnits.length; j++ )
                {
                    SecondaryVisibility secondaryVisibility = visbilityUnits[ j ].getSecondaryVisibility();
                    // Ordering follows SecondaryVisibility.compareOrder; ALL ends the search early
                    // since nothing ranks above it.
                    if ( highestSecondaryVisibility.compareOrder( secondaryVisibility ) < 0 )
                    {
                        highestSecondaryVisibility = secondaryVisibility;
                        if ( highestSecondaryVisibility.equals( SecondaryVisibility.ALL ) )
                        {
                            return highestSecondaryVisibility;
                        }
                    }
                }
            }
        }

        return highestSecondaryVisibility;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }

        if ( ( obj instanceof FilterOperationImpl ) == false )
        {
            return false;
        }

        FilterOperationImpl o = (FilterOperationImpl) obj;

        return ( ( this.operand == null ) ? o.operand == null : this.operand.equals( o.operand ) ) &&
               ( ( this.operator == null ) ? o.operator == null : this.operator.equals( o.operator ) ) &&
               ( ( this.values == null ) ? o.values == null : Arrays.equals(this.values, o.values) );
    }
    /**
     * Hash code over operand, operator and values; it is cached after the first computation.
     *
     * @return the hash code for this FilterOperation instance.
     */
    public int hashCode()
    {
        // A real hash of -1 is never cached and is recomputed on every call; the cache also
        // assumes operand, operator and values stay unchanged once hashed.
        if ( this.hashCodeCache != -1 ) return this.hashCodeCache;

        int result = 17;

        result = 37 * result + this.operand.toInt();
        result = 37 * result + this.operator.toInt();

        if ( this.values == null )
        {
            result = 37 * result;
        } else {
            for ( int i = 0; i < this.values.length; i++ )
            {
                // Values are combined in order, so the same values in another order give a
                // different hash, matching Arrays.equals in equals.
                result = 37 * result + ( ( this.values[ i ] == null ) ? 0 : this.values[ i ].hashCode() );
            }
        }

        this.hashCodeCache = result;

        return result;
    }
    /** {@inheritDoc} */
    public void encode( EncodeData buffer )
                throws EncodeDataException
    {
        buffer.encodeUnsigned( TAG_OPERAND, this.operand.toInt() );

        buffer.encodeUnsigned( TAG_OPERATOR, this.operator.toInt() );

        buffer.encodeUnsigned( TAG_LENGTH_OF_VALUES, this.values.length );

        for ( int i = 0; i < this.values.length; i++ )
        {
            // Enum is tested first so enum values go out as their int code; decode rebuilds them
            // by operand class through addInt.
            if ( this.values[ i ] instanceof Enum )
            {
                buffer.encodeUnsigned( START_TAG_OF_VALUES + i, ( (Enum) this.values[ i ] ).toInt() );
            } else if ( this.values[ i ] instanceof EposObjectId )
            {
                buffer.beginConstruct( START_TAG_OF_VALUES + i );

                ( (EposObjectId) this.values[ i ] ).encode( buffer );

                buffer.endConstruct();
            } else if ( this.values[ i ] instanceof Visibility )
            {
                buffer.beginConstruct( START_TAG_OF_VALUES + i );

                ( (Visibility) this.values[ i ] ).encode( buffer );

                buffer.endConstruct();
            } else if ( this.values[ i ] instanceof Integer )
            {
                buffer.encodeUnsigned( START_TAG_OF_VALUES + i, ((Integer)this.values[ i ]).intValue() );
            } else if ( this.values[ i ] instanceof Boolean )
            {
                buffer.encodeBoolean( START_TAG_OF_VALUES + i, ((Boolean)this.values[ i ]).booleanValue() );
            } else if ( this.values[ i ] instanceof String )
            {
                // A String that reaches this branch is never null, so this test is always true.
                if ( this.values[ i ] != null )
                {
                    buffer.encodeUTF8String( START_TAG_OF_VALUES + i, (String) this.values[ i ] );
                }
            } else {
                // Values of any other type are left out of the stream, while the encoded length
                // still counts them.
                if ( log.isLoggable( Level.DEBUG) )
                {
                    log.logp( Level.DEBUG,
                              IncidentServer.class.getName(),
                              "encode",
                              "Unkown type of value 'this.value["+i+"]' = " + values[i] );
                }
            }
        }
    }

    /** {@inheritDoc} */
    public void decode( DecodeData buffer )
                throws DecodeDataException
    {
        // Decoding appends to valueList, so a second decode into the same object would mix old and
        // new values; it is rejected instead.
        if ( this.decoded == false )
        {
            this.decoded = true;
        } else {
            throw new IllegalArgumentException( "Object already decoded. Can not be decoded a second time!" );
        }

        // Each field is read only if its tag comes next, so a missing operand or operator leaves
        // that field null.
        if ( buffer.peekTag() == TAG_OPERAND )
        {
            this.operand = (FilterOperand) Enum.valueOf( ( filterOperandClass == null ? (filterOperandClass = classForName("com.siemens.fsp.epos.is.FilterOperand"))
                                                                                    : filterOperandClass ),
                                                         (int) buffer.decodeUnsigned() );
        }

        if ( buffer.peekTag() == TAG_OPERATOR )
        {
            this.operator = (FilterOperator) Enum.valueOf( ( filterOperatorClass == null ? (filterOperatorClass = classForName("com.siemens.fsp.epos.is.FilterOperator"))
                                                                                      : filterOperatorClass ),
                                                           (int) buffer.decodeUnsigned() );
        }

        int valueCount = 0;

        if ( buffer.peekTag() == TAG_LENGTH_OF_VALUES )
        {
            valueCount = (int) buffer.decodeUnsigned();
        }

        // The operand must have been decoded before this point; a buffer without an operand tag
        // leaves it null and this line throws NullPointerException.
        Class  clazz = this.operand.getOperandClass();

        // Each value is expected under tag START_TAG_OF_VALUES + i, so the third value (i = 2)
        // sits under tag 5; a value whose tag does not match is skipped silently, leaving fewer
        // values than valueCount.
        for ( int i = 0; i < valueCount; i++ )
        {
            switch ( this.operand.toInt() )
            {
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 15:

                    if ( buffer.peekTag() == START_TAG_OF_VALUES + i )
                    {
                        // Enum codes and host ids come in unsigned and are rebuilt with the
                        // operand's class, e.g. an Integer for host ids.
                        this.valueList = this.addInt( this.valueList, clazz, (int) buffer.decodeUnsigned() );
                    }
                    break;

                case 1:

                    if ( buffer.peekTag() == START_TAG_OF_VALUES + i )
                    {
                        // Inserting at index i assumes every earlier string was present; if one
                        // was skipped, i exceeds the list size and add throws
                        // IndexOutOfBoundsException.
                        this.valueList.add( i, buffer.decodeUTF8String() );
                    }
                    break;

                case 4:
                case 14:
                        if ( buffer.peekTag() == START_TAG_OF_VALUES + i )
                        {
                            buffer.beginConstruct();

                            EposObjectId elementId = TypeLibrary.createEposObjectId( buffer );

                            this.valueList.add( elementId );

                            buffer.endConstruct();
                        }
                        break;

                case 13:

                        if ( buffer.peekTag() == START_TAG_OF_VALUES + i )
                        {
                            buffer.beginConstruct();

                            Visibility visibility = TypeLibrary.createVisibility( buffer );

                            this.valueList.add( visibility );

                            buffer.endConstruct();
                        }
                        break;

                default:
                    throw new IllegalArgumentException( "Not implemented yet : unknown operand = "
                                                        + this.operand.toInt() );
            }
        }

        // values is a snapshot of valueList; later changes to the list do not reach it.
        this.values = this.valueList.toArray();
    }
    /**
     * Getter of private member "operand".
     */
    FilterOperand getOperand()
    {
        return this.operand;
    }

    /* cached class objects resolved through classForName */
    static Class stringClass, eposObjectIdClass, integerClass,
                 eventCategoryClass, enumClass, booleanClass,
                 filterOperandClass, filterOperatorClass;

    /**
     * Resolves a class by its name, turning a ClassNotFoundException into a
     * NoClassDefFoundError.
     *
     * @param className the fully qualified name of the class
     * @return the resolved class
     */
    static Class classForName( String className )
    {
        try
        {
            // The Class objects are cached in static fields by the callers, so each name is
            // resolved once per field.
            return Class.forName( className );
        } catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
