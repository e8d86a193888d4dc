package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Check TMD Property consistency
 */
public class TmdPropertyChecker
{
    /** Logger object */
    private final BDVCheckLogger _logger;

    /** Max severity */
    private Severity _maxSeverity;

    /** CMD object */
    private final ConfigMetadata _cmd;

    /** Service for accessing the TMD Property on the Tool Meta Data. */
    private TmdBlPropertiesService _blPropertiesService;

    /** Service for accessing and checking TMD ElementType. */
    private TmdBlCheckerService _blCheckerService;

    /** Check the specified BDV */
    private final BDV _bdv;

    private static final String NAME_TYPE_SEP = " - ";


    /**
     * CTOR
     *
     * @param logger Logger
     * @param maxSeverity The maximum message severity known to be used by the checks so far (initialised by the previous checks)
     * @param bdv BDV object
     * @param services Tool-Specific services
     */
    public TmdPropertyChecker( BDVCheckLogger logger, Severity maxSeverity, BDV bdv, TmdServices services )
    {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _bdv = bdv;
        _cmd = bdv.getConfigMetadata();
        _blPropertiesService = services.getTmdBlService().getTmdBlPropertiesService();
        _blCheckerService = services.getTmdBlService().getTmdBlCheckerService();
    }


    /**
     * Check the TMD Property consistency
     *
     * @return The {@link #_maxSeverity}
     */
    public Severity checkTmdProperties()
    {
        // Callers get the incoming severity back unchanged when no check fails; an empty property
        // list raises it to ERROR and skips every other check.
        List<SIProperty> tmdProperties = _blPropertiesService.getProperties();
        if ( !tmdProperties.isEmpty() )
        {
            // The element type check logs errors and raises _maxSeverity to ERROR, like the other
            // checks.
            checkTmdPropertyElementTypesAreValid();
            checkTmdUniquePropertyNameElementType();
            checkTmdPropertyExistInCmd();
            checkTmdPropertyIsValid();

            for ( SIProperty tmdProperty : tmdProperties )
            {
                // The same three names are skipped in checkTmdPropertyExistInCmd; the two lists
                // must be kept in step or these properties get checked in one place only.
                if ( !tmdProperty.getName().equals( "commonLabelFeature" ) && !tmdProperty.getName().equals( "this" ) && !tmdProperty.getName().equals( "maintenanceRequired" ) )
                {
                    // Runs for every other property, including virtual ones and those with a null
                    // element type, which the consistency checks above skip or treat separately.
                    TmdCheckUtils.checkTmdFeature( tmdProperty, tmdProperty.getElementType(), _logger, _bdv );
                }
            }
        }
        else
        {
            _logger.log(
                Severity.ERROR.toString(),
                BDVCheckers.TMD_CHECKER.getID(),
                "meta_tooldata.xml",
                "tmdRoot.getPropertyList().getProperties() returns no properties" );
            _maxSeverity = Severity.ERROR;
        }

        return _maxSeverity;
    }


    /**
     * Check if all Property element types specified in the Tool MetaData are valid, i.e. exist in the CMD.
     */
    private void checkTmdPropertyElementTypesAreValid()
    {
        for ( final Entry<String, List<String>> propertyEntry : _blCheckerService.getPropertyElementTypes().entrySet() )
        {
            for ( final String elementTypeName : propertyEntry.getValue() )
            {
                if ( _cmd.getElementType( elementTypeName ) == null )
                {
                    _logger.log( // Path or file name, the problem occurs
                        Severity.ERROR.toString(),
                        BDVCheckers.TMD_CHECKER.getID(),
                        "meta_tooldata.xml",
                        String.format( "Property <%s> specifies an element type with type name <%s> which does not exist in the CMD.", propertyEntry.getKey(), elementTypeName ) );
                    _maxSeverity = Severity.ERROR;
                }
            }
        }
    }


    /**
     * Check that the pair <TmdProperty - ElementType> is unique in the Tool Metadata. If it's not unique print an error.
     */
    private void checkTmdUniquePropertyNameElementType()
    {

        Map<String, List<SIProperty>> map = new HashMap<>();
        String propertyNameElementType = null;
        List<SIProperty> properties = null;

        // creates the contents of the properties map.
        for (SIProperty tmdProperty : _blPropertiesService.getProperties())
        {

            // String.valueOf turns a null name into "null", so the key is never built from a null;
            // a null element type likewise appends "null". For example, name "speed" with no
            // element type gives the key "speed - null".
            propertyNameElementType = new StringBuilder( String.valueOf( tmdProperty.getName() ) )
                .append( NAME_TYPE_SEP )
                .append( tmdProperty.getElementType() ).toString();

            // Groups properties by the joined name and type text, so two properties collide only
            // when both the name and the element type text match.
            if ( map.containsKey( propertyNameElementType ) )
            {
                properties = map.get( propertyNameElementType );
            }
            else
            {
                properties = new ArrayList<SIProperty>();
                map.put( propertyNameElementType, properties );
            }

            properties.add( tmdProperty );
        }

        // builds the ERROR for all duplicates.
        for (Entry<String, List<SIProperty>> entry : map.entrySet())
        {

            // Lists of size one are not duplicates; only keys seen two or more times produce an
            // error.
            if ( entry.getValue().size() > 1 )
            {
                String key = entry.getKey();
                StringBuffer message = new StringBuffer();
                message.append( "In the TMD the pair <Name - ElementType> for <" )
                    .append( key )
                        .append( ">, is not unique in the Tool Metadata. Here follows the concerned TmdProperties:" );

                // The order of the listed properties follows insertion order; the order of the
                // error messages themselves follows HashMap iteration and is not stable.
                for ( SIProperty tmdProperty : map.get( key ) )
                {
                    message.append( "<" + tmdProperty.getId() + "-" + tmdProperty.getName() + "> " );
                }

                message.append( ".To correct this error you should delete all the duplicates." );
                _logger.log( // Path or file name, the problem occurs
                    Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    "meta_tooldata.xml",
                    message.toString() );
                _maxSeverity = Severity.ERROR;
            }
        }
    }


    /**
     * Check all TMD Properties exist also in the CMD.
     */
    private void checkTmdPropertyExistInCmd()
    {
        // Properties without element type, to be searched in all EOI types.
        Set<SIProperty> tmdPropertySet = new HashSet<>();

        for ( SIProperty tmdProperty : _blPropertiesService.getProperties() )
        {
            // the "commonLabelFeature", "this" and "maintenanceRequired" Feature can be skipped.
            if ( tmdProperty.getName().equals( "commonLabelFeature" ) || tmdProperty.getName().equals( "this" ) || tmdProperty.getName().equals( "maintenanceRequired" ))
            {
                continue;
            }
            // Virtual properties have no CMD counterpart, so they are neither looked up nor
            // collected for the wider search.
            if ( tmdProperty instanceof VirtualProperty )
            {
                continue;
            }
            else if ( tmdProperty.getElementType() != null )
            {
                // With an element type, the name must be a feature of that exact type; a match on
                // any other type does not count.
                if (tmdProperty.getElementType().getFeature( tmdProperty.getName() ) == null)
                {
                    // build the message if the element type does not have the feature.
                    StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                        .append( "meta_systemdata.xml" );

                    _logger.log( // Path or file name, the problem occurs
                        Severity.ERROR.toString(),
                        BDVCheckers.TMD_CHECKER.getID(),
                        bdvItem.toString(),
                        String.format( "The TmdProperty with name: <%s> was not found in the CMD on element type: <%s>. To correct this error you should check both the Tool MetaData " +
                            "and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.", tmdProperty.getName(), tmdProperty.getElementType()) );
                    _maxSeverity = Severity.ERROR;
                }
            }
            else
            {
                // the element type is not present need to search in all element types
                tmdPropertySet.add(tmdProperty);
            }
        }

        // if there are properties to be searched we first remove all those found in the CMD.
        if (!tmdPropertySet.isEmpty())
        {
            // Leaves in the set only the properties whose name matches no feature on any EOI type;
            // each remaining one gets its own error below.
            cleanUpTMDPropertySet(tmdPropertySet);
        }

        // at the end only if there are some properties left we log the error.
        for (SIProperty tmdProperty : tmdPropertySet)
        {
            StringBuffer bdvItem = new StringBuffer();
            bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                .append( "meta_systemdata.xml" );

            _logger.log( // Path or file name, the problem occurs
                Severity.ERROR.toString(),
                BDVCheckers.TMD_CHECKER.getID(),
                bdvItem.toString(),
                new StringBuilder()
                .append( "The TmdProperty with name: <" )
                .append( tmdProperty.getName() )
                .append( "> was not found in the CMD. To correct this error you should check both the Tool MetaData " )
                .append("and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.").toString() );
            _maxSeverity = Severity.ERROR;
        }
    }


    /**
     * Clean up the TMD Property's set to reduce the search area.
     *
     * @param tmdPropertySet The Set of {@link SIProperty} to be cleanup (input is output)
     */
    protected void cleanUpTMDPropertySet(Set<SIProperty> tmdPropertySet)
    {
        // Stops scanning EOI types as soon as every pending property has been matched, so a full
        // match costs at most one pass.
        for ( EOIType cmdEOIType : _cmd.getEOITypes() )
        {
            // if there isn't any Properties to search we have finished.
            if ( tmdPropertySet.isEmpty() )
            {
                break;
            }

            for ( Feature feature : cmdEOIType.getAllFeatures() )
            {

                // protect the loop against previous deletion from the Set.
                SEARCH_PROP : for ( SIProperty tmdProperty : tmdPropertySet )
                {

                    // Only the name is compared, so a feature of any kind on any EOI type
                    // satisfies the lookup.
                    if ( feature.getName().equals( tmdProperty.getName() ) )
                    {
                        // Removing while iterating the same set is allowed here only because the
                        // labelled break leaves the iterator at once; continuing the loop after
                        // remove would throw ConcurrentModificationException.
                        tmdPropertySet.remove( tmdProperty );
                        // At most one pending property is removed per feature; several pending
                        // entries sharing a name need a feature each.
                        break SEARCH_PROP;
                    }
                }

                // after the delete we have to check again.
                if ( tmdPropertySet.isEmpty() )
                {
                    break;
                }
            }
        }
    }


    /**
     * Check the TMD Property is valid.
     */
    private void checkTmdPropertyIsValid()
    {
        for ( SIProperty propertyMD : _blPropertiesService.getProperties() )
        {
            if ( propertyMD instanceof VirtualProperty )
            {
                continue;
            }
            else if ( propertyMD.getElementType() != null )
            {
                // Properties without an element type are checked against every EOI type, so one
                // bad name can log one error per EOI type that has it.
                checkAndLogPropType(propertyMD, propertyMD.getElementType());
            }
            else
            {
                for ( EOIType eoiType : _cmd.getEOITypes() )
                {
                    checkAndLogPropType( propertyMD, eoiType );
                }
            }
        }
    }


    /**
     * Check name and type of the property and log parsing error.
     *
     * @param propertyMD Property get from Meta Data
     * @param cmdEOIType Corresponding EOI Type
     */
    private void checkAndLogPropType(SIProperty propertyMD, EOIType cmdEOIType)
    {
        // A name that is not a feature of this type is not an error here; missing names are
        // reported by checkTmdPropertyExistInCmd.
        Feature feature = cmdEOIType.getFeature( propertyMD.getName() );
        if ( feature != null )
        {
            StringBuffer bdvItem = new StringBuffer();
            bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                .append( "meta_systemdata.xml" );

            // Allowed are Property features, plus a ChildGroup only under the exact name
            // "formula"; any other feature kind logs an error.
            if ( !( feature instanceof Property ) &&
                // a ChildGroup is allowed only for the "formula" property:
                !( feature instanceof ChildGroup && "formula".equals( propertyMD.getName() ) ) )
            {
                _logger.log(
                    Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    new StringBuilder()
                        .append( "Forbidden TmdProperty (name: <" )
                        .append( propertyMD.getName() )
                        .append( "> detected. Only \"Property\" and \"ChildGroupName.FORMULA\" Feature is allowed." ).toString() );
                _maxSeverity = Severity.ERROR;
            }
        }
    }
}
