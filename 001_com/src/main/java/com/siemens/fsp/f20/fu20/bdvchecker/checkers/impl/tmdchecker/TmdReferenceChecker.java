package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.bdvchecker.TmdBlCheckerService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Check TMD Reference consistency
 */
public class TmdReferenceChecker
{
    /** Logger */
    private static final Log CINIT_LOGGER = LogFactory.getLog( TmdReferenceChecker.class );

    /** Exceptions for which the check should be skipped. */
    private final Set<String> _checkExceptions = new HashSet<>();

    /** Logger object */
    private final BDVCheckLogger _logger;

    /** Max severity */
    private Severity _maxSeverity;

    /** Check the specified BDV */
    private final BDV _bdv;

    /** CMD object */
    private final ConfigMetadata _cmd;

    /** Service for accessing and checking TMD ElementType. */
    private final TmdBlCheckerService _blCheckerService;

    private static final String NAME_TYPE_SEP = " - ";

    /**
     * Config lines have the form "skipCheck:<referenceName>"; the text after the prefix is stored
     * as is, including any inner spaces.
     */
    private static final String SKIP_CHECK = "skipCheck:";


    /**
     * CTOR
     *
     * @param logger Logger
     * @param maxSeverity The maximum message severity known to be used by the checks so far (initialised by the previous checks)
     * @param bdv BDV object
     * @param services Tool-Specific services
     */
    public TmdReferenceChecker( BDVCheckLogger logger, Severity maxSeverity, BDV bdv, TmdServices services )
    {
        _logger = logger;
        _maxSeverity = maxSeverity;
        _cmd = bdv.getConfigMetadata();
        _bdv = bdv;
        _blCheckerService = services.getTmdBlService().getTmdBlCheckerService();

        // Must run in the constructor so the skip list is filled before checkTmdReferences calls
        // isSkipped.
        initiliazeSkippedChecks();
    }


    /**
     * Initialize skipped checks
     */
    private void initiliazeSkippedChecks()
    {
        try
        {
            // The file is looked up relative to this class's package; if it is absent the skip
            // list stays empty and every reference is checked.
            InputStream inputStream = TmdReferenceChecker.class.getResourceAsStream( "tmdReferenceChecker.config" );
            if ( inputStream != null )
            {
                try ( BufferedReader br = new BufferedReader( new InputStreamReader(
                        inputStream, Charsets.STANDARD_UTF_8_CHARSET ) ) )
                {
                    String line = null;
                    while ( ( line = br.readLine() ) != null )
                    {
                        // loads the exceptions for which the check should not be done.
                        String trimmedLine = line.trim();
                        // A line is used only if it starts with the prefix after trimming, so
                        // lines beginning with "#" or holding other text are ignored.
                        if ( !trimmedLine.startsWith( "#" ) && // ignore comments
                            trimmedLine.startsWith( SKIP_CHECK ) )
                        {
                            trimmedLine = trimmedLine.substring(SKIP_CHECK.length());
                            _checkExceptions.add(trimmedLine);
                        }
                    }
                }
            }
        }
        catch ( IOException e )
        {
            // A read failure is only logged; the entries read before the failure stay in the skip
            // list and construction continues.
            CINIT_LOGGER.error( ".<cinit>: Error reading CMD checker configuration file", e );
        }
    }


    /**
     * Check TMD Reference consistency
     *
     * @return The {@link #_maxSeverity}
     */
    public Severity checkTmdReferences()
    {
        List<SIReference> references = _blCheckerService.getReferences();
        // A null list is the error case here, while an empty list passes without errors and
        // returns the incoming severity.
        if ( references != null )
        {
            checkTmdUniqueReferenceNameElementType( references );
            checkTmdReferenceExistInCmd( references );
            checkTmdReferenceIsValid( references );

            for (SIReference tmdReference : references)
            {
                // A null element type name or an unknown type gives a null element type, which is
                // passed on to checkTmdFeature as is.
                ElementType referenceElementType = _cmd.getElementType( tmdReference.getElementTypeName() );

                TmdCheckUtils.checkTmdFeature( tmdReference, referenceElementType, _logger, _bdv );
            }
        }
        else
        {
            _logger.log(
                Severity.ERROR.toString(),
                BDVCheckers.TMD_CHECKER.getID(),
                "meta_tooldata.xml",
                "tmdRoot.getReferenceList().getReferences() is null" );
            _maxSeverity = Severity.ERROR;
        }

        return _maxSeverity;
    }


    /**
     * Check that the pair <TmdReference-ElementType> is unique in the Tool Metadata. If it's not unique print an error.
     * @param references All references specified in the TMD.
     */
    private void checkTmdUniqueReferenceNameElementType( List<SIReference> references )
    {
        Map<String, List<SIReference>> map = new HashMap<>();
        String referenceNameElementType = null;
        List<SIReference> referencesToAdd = null;

        // creates the contents of the reference map.
        for (SIReference tmdReference : references)
        {
            // String.valueOf makes a null name into "null", and a null element type name appends
            // "null", so references with no type still group together by name.
            referenceNameElementType = new StringBuilder( String.valueOf( tmdReference.getName() ) )
                .append( NAME_TYPE_SEP )
                .append( tmdReference.getElementTypeName() ).toString();

            if ( map.containsKey( referenceNameElementType ) )
            {
                referencesToAdd = map.get( referenceNameElementType );
            }
            else
            {
                referencesToAdd = new ArrayList<SIReference>();
                map.put( referenceNameElementType, referencesToAdd );
            }
            referencesToAdd.add( tmdReference );
        }

        // builds the ERROR for all duplicates.
        for (Entry<String, List<SIReference>> entry : map.entrySet())
        {

            // Only keys shared by two or more references are reported; message order follows
            // HashMap iteration.
            if ( entry.getValue().size() > 1 )
            {
                StringBuffer message = new StringBuffer();
                message.append( "In the TMD the pair <Name - ElementType>: <" )
                    .append( entry.getKey() )
                        .append( ">, is not unique in the Tool Metadata. Here follows the concerned TmdReferences:" );

                for ( SIReference tmdReference : entry.getValue() )
                {
                    message.append( " <" + tmdReference.getId() + "-" + tmdReference.getName() + ">" );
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
     * Check all TMD Reference exist also in the CMD.
     * @param references All references specified in the TMD.
     */
    private void checkTmdReferenceExistInCmd( List<SIReference> references )
    {
        // References without element type, to be searched in all element types.
        Set<SIReference> tmdReferenceSet = new HashSet<>();

        for ( SIReference tmdReference : references )
        {
            if ( tmdReference.getElementTypeName() != null )
            {
                ElementType cmdElementType = _cmd.getElementType( tmdReference.getElementTypeName() );

                // Reports both an element type missing from the CMD and a type that lacks a
                // feature of this name, using the same message.
                if ( cmdElementType == null || cmdElementType.getFeature( tmdReference.getName() ) == null )
                {

                    StringBuffer message = new StringBuffer();
                    message.append( "TMD reference <Name - ElementType>: <" )
                        .append( tmdReference.getName() )
                        .append( NAME_TYPE_SEP )
                        .append( tmdReference.getElementTypeName() )
                        .append(
                            "> not found in the CMD. To correct this error you should check both the Tool MetaData " +
                                "and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution." );
                    StringBuffer bdvItem = new StringBuffer();
                    bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                        .append( "meta_systemdata.xml" );

                    _logger.log( // Path or file name, the problem occurs
                        Severity.ERROR.toString(),
                        BDVCheckers.TMD_CHECKER.getID(),
                        bdvItem.toString(),
                        message.toString() );
                    _maxSeverity = Severity.ERROR;
                }
            }
            else
            {
                // References with no element type name are deferred and matched by name against
                // the references of all element types.
                tmdReferenceSet.add( tmdReference );
            }
        }

        // Unlike the property search, this one scans element types and only their references, so a
        // non-reference feature with the same name does not count as found.
        if ( !tmdReferenceSet.isEmpty() )
        {
            // need to search in all ElementType
            for ( ElementType cmdElementType : _cmd.getElementTypes() )
            {

                // if there isn't any References to search we have finished.
                if ( tmdReferenceSet.isEmpty() )
                {
                    break;
                }

                for ( Reference reference : cmdElementType.getAllReferences() )
                {
                    // protect the loop against previous deletion from the Set.
                    SEARCH_REF : for ( SIReference tmdReference : tmdReferenceSet )
                    {
                        if ( reference.getName().equals( tmdReference.getName() ) )
                        {
                            // Safe only because the labelled break exits the iteration right after
                            // remove; going on would throw ConcurrentModificationException.
                            tmdReferenceSet.remove( tmdReference );
                            break SEARCH_REF;
                        }
                    }

                    // after the delete we have to check again.
                    if ( tmdReferenceSet.isEmpty() )
                    {
                        break;
                    }
                }
            }

        }

        // at the end only if there are some references left we log the error.
        for ( SIReference tmdReference : tmdReferenceSet )
        {
            StringBuffer message = new StringBuffer();
            // Here the element type name is always null, so the message shows "null" after the
            // separator.
            message.append( "TMD reference <Name - ElementType>: <" )
                .append( tmdReference.getName() )
                .append( NAME_TYPE_SEP )
                .append( tmdReference.getElementTypeName() )
                .append(
                    "> not found in the CMD. To correct this error you should check both the Tool MetaData " +
                        "and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution." );
            StringBuffer bdvItem = new StringBuffer();
            bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                .append( "meta_systemdata.xml" );

            _logger.log( // Path or file name, the problem occurs
                Severity.ERROR.toString(),
                BDVCheckers.TMD_CHECKER.getID(),
                bdvItem.toString(),
                message.toString() );
            _maxSeverity = Severity.ERROR;
        }
    }


    /**
     * Check the TMD Reference is valid.
     * @param references All references specified in the TMD.
     */
    private void checkTmdReferenceIsValid( List<SIReference> references )
    {
        for ( SIReference referenceMD : references )
        {
            // Check by element type name if given, otherwise search all EOI types until the first problem.
            if ( referenceMD.getElementTypeName() != null )
            {
                // A type name that is not an EOI type is silently passed over; the missing type is
                // already reported by checkTmdReferenceExistInCmd.
                EOIType cmdEOIType = _cmd.getEOIType( referenceMD.getElementTypeName() );
                if ( cmdEOIType != null )
                {
                    checkAndLogRefType(referenceMD, cmdEOIType);
                }
            }
            else
            {
                for ( EOIType eoiType : _cmd.getEOITypes() )
                {
                    // Without a type name, the search stops at the first EOI type with a bad
                    // feature, so at most one error is logged per reference.
                    if ( checkAndLogRefType( referenceMD, eoiType ) )
                    {
                        break;
                    }
                }
            }
        }
    }


    /**
     * Check name and type of the reference and log parsing error.
     * @param referenceMD Reference get from Meta Data
     * @param cmdEOIType Corresponding EOI Type
     * @return true if a problematic reference type has been found, false otherwise
     */
    private boolean checkAndLogRefType(SIReference referenceMD, EOIType cmdEOIType)
    {
        boolean foundProblem = false;

        // Skipped names never produce an error and return false, so the loop over EOI types goes
        // on for them.
        if ( !isSkipped( referenceMD.getName() ) )
        {
            Feature feature = cmdEOIType.getFeature( referenceMD.getName() );

            // A missing feature is not a problem here; only a feature that exists under the name
            // and is not a Reference counts.
            if ( feature != null && !( feature instanceof Reference ) )
            {
                StringBuffer message = new StringBuffer();
                message.append( "Forbidden TmdReference name: <" )
                    .append( referenceMD.getName() )
                    .append( "> detected. Only \"Reference\" Feature is allowed." );

                StringBuffer bdvItem = new StringBuffer();
                bdvItem.append( "meta_tooldata.xml" ).append( BDVCheckerConstants.BDV_ITEM_SEPARATOR )
                    .append( "meta_systemdata.xml" );

                _logger.log( // Path or file name, the problem occurs
                    Severity.ERROR.toString(),
                    BDVCheckers.TMD_CHECKER.getID(),
                    bdvItem.toString(),
                    message.toString() );
                _maxSeverity = Severity.ERROR;
                foundProblem = true;
            }
        }

        return foundProblem;
    }


    /**
     * Check if the check for the reference name has to be skipped. If the check is skipped, then no error is produced for the reference.
     *
     * @param referenceName The name of the reference.
     * @return True if the check is skipped.
     */
    private boolean isSkipped( String referenceName )
    {
        // Matching is exact and case-sensitive against the text read after the "skipCheck:"
        // prefix.
        if ( _checkExceptions.contains( referenceName ) )
        {
            // skip check for reference
            return true;
        }

        return false;
    }
}
