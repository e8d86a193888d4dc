/*
 * Carries the parameters of a history browse request and writes them to or reads them from the
 * codec. These are a primary filter and an optional secondary filter, start position, start date
 * and time, starting end distance, starting direction and data block size. On the sending side it
 * is built from a GlobalHistoryBrowseService, whose values are copied at construction, and the
 * setters can adjust the copied values before encode. On the receiving side the no-argument
 * constructor is used, and decode fills the fields in the same order encode writes them.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * HistoryBrowseServiceData
 */
class HistoryBrowseServiceData 
{
    private static Logger myLogger= HistoryNetworkServices.getLogger();
    
    /**
     * Tags follow field order 0 to 6. Decode checks only the secondary-filter tag and reads
     * everything else by position, so encode and decode must keep the same order.
     */
    private static final int TAG_PRIMARY_FILTER = 0,
        TAG_SECONDARY_FILTER = TAG_PRIMARY_FILTER + 1,
        TAG_START_POSITION = TAG_SECONDARY_FILTER + 1,
        TAG_START_DATE_TIME = TAG_START_POSITION + 1,
        TAG_STARTING_ENDDISTANCE = TAG_START_DATE_TIME + 1,
        TAG_STARTING_DIRECTION = TAG_STARTING_ENDDISTANCE + 1,
        TAG_DATABLOCK_SIZE = TAG_STARTING_DIRECTION + 1;

    /**
     * Set only by the two service constructors. Encode reads the filters from it, so an instance
     * built with the no-argument constructor cannot be encoded.
     */
    private GlobalHistoryBrowseService myGHBS;
    private HistoryFilter myPrimaryFilter;
    private HistoryFilter mySecondaryFilter;
    private HistoryStartPosition myStartPosition;
    private long myStartDateTime;
    private int myStartingEndDistance;
    private HistoryBrowseDirection myStartingDirection;
    private int myDataBlockSize;
    
    /*
     * constructor
     */
    HistoryBrowseServiceData() 
    {
    }
    
    /*
     * constructor
     */
    HistoryBrowseServiceData(GlobalHistoryBrowseService aGHBS) 
    {
        myGHBS = aGHBS;
        myPrimaryFilter = myGHBS.getPrimaryFilter();
        mySecondaryFilter = myGHBS.getSecondaryFilter();
        myStartPosition = myGHBS.getStartPosition();
        myStartDateTime = myGHBS.getStartDateTime();
        myStartingEndDistance = myGHBS.getStartingEndDistance();
        // Takes the direction from the service's browse cache; the two-argument constructor takes
        // it as a parameter instead.
        myStartingDirection = myGHBS.getHistoryBrowseCache().getDirection();
        myDataBlockSize = myGHBS.getDataBlockSize();
    }
    
    /*
     * constructor
     */
    HistoryBrowseServiceData(
        GlobalHistoryBrowseService aGHBS,
        HistoryBrowseDirection aStartingDirection) 
    {
        myGHBS = aGHBS;
        myPrimaryFilter = myGHBS.getPrimaryFilter();
        mySecondaryFilter = myGHBS.getSecondaryFilter();
        myStartPosition = myGHBS.getStartPosition();
        myStartDateTime = myGHBS.getStartDateTime();
        myStartingEndDistance = myGHBS.getStartingEndDistance();
        myStartingDirection = aStartingDirection;
        myDataBlockSize = myGHBS.getDataBlockSize();
    }

    HistoryFilter getPrimaryFilter()
    {
        return myPrimaryFilter;
    }
    
    HistoryBrowseDirection getStartingDirection()
    {
        return myStartingDirection;
    }
    
    int getStartingEndDistance()
    {
        return myStartingEndDistance;
    }
    
    HistoryStartPosition getStartPosition()
    {
        return myStartPosition;
    }
    
    long getStartDateTime()
    {
        return myStartDateTime;
    }
    
    HistoryFilter getSecondaryFilter()
    {
        return mySecondaryFilter;
    }
    
    int getDataBlockSize()
    {
        return myDataBlockSize;
    }
    
    /*
     * uses encoder to prepare data before sending it to peer host
     */
    void encode(EncodeByteBuffer anEncoder, int aConcernedHostID) 
    {
        // Filters are read from the service at call time, not from the fields, and each is reduced
        // to what concerns the target host. The scalar values come from the fields, so setter
        // changes are included.
        HistoryFilter theSecondaryFilter = null;
        
        try 
        {
            anEncoder.beginConstruct(TAG_PRIMARY_FILTER);
            myGHBS.getPrimaryFilter().getReducedHistoryFilter(aConcernedHostID).encode(anEncoder);
            anEncoder.endConstruct();

            theSecondaryFilter = myGHBS.getSecondaryFilter();
            // When there is no secondary filter its construct is left out, and decode notices the
            // absence by peeking the tag.
            if (theSecondaryFilter != null) 
            {
                anEncoder.beginConstruct(TAG_SECONDARY_FILTER);
                theSecondaryFilter.getReducedHistoryFilter(aConcernedHostID).encode(anEncoder);
                anEncoder.endConstruct();
            }
            
            anEncoder.encodeUnsigned(TAG_START_POSITION, myStartPosition.toInt());
            anEncoder.encodeUnsigned(TAG_START_DATE_TIME, myStartDateTime);
            anEncoder.encodeUnsigned(TAG_STARTING_ENDDISTANCE, myStartingEndDistance);
            anEncoder.encodeUnsigned(TAG_STARTING_DIRECTION, myStartingDirection.toInt());
            anEncoder.encodeUnsigned(TAG_DATABLOCK_SIZE, myDataBlockSize);
        }
        catch (EncodeDataException e) 
        {
            // Encoding failures are logged together with the encoder's contents and are not passed
            // on to the caller.
            myLogger.logp(Level.ERROR, this.getClass().getName(), "encode", 
                "EncodeDataException:" + e.getMessage() + ", encoded data:" + anEncoder.toString(), e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /*
     * uses decoder to process received data
     */
    void decode(DecodeByteBuffer aDecoder) throws DecodeDataException 
    {
        // Opens the primary-filter construct without checking its tag, because it always comes
        // first.
        aDecoder.beginConstruct();
        
        // decode Primary filter
        myPrimaryFilter = HistoryServer.createHistoryFilter(aDecoder);
        
        // From here the values are read by position. The two enums are rebuilt from their int
        // values using lazily looked-up classes.
        aDecoder.endConstruct();
        
        // decode secondary filter
        if (aDecoder.peekTag() == TAG_SECONDARY_FILTER) 
        {
            aDecoder.beginConstruct();
            
            mySecondaryFilter = HistoryServer.createHistoryFilter(aDecoder);
            
            aDecoder.endConstruct();
        }
        
        // decode start position
        myStartPosition = (HistoryStartPosition) com.siemens.fsp.quickstep.types.Enum.
            valueOf((historyStartPositionClass != null) ? 
                historyStartPositionClass :
                (historyStartPositionClass =
                    classForName("com.siemens.fsp.epos.hs.HistoryStartPosition")), //$NON-NLS-1$
                (int) aDecoder.decodeUnsigned());
        
        // decode start date time
        myStartDateTime = aDecoder.decodeUnsigned();
        // decode end distance
        myStartingEndDistance = (int) aDecoder.decodeUnsigned();
        // decode history browsing direction
        myStartingDirection = (HistoryBrowseDirection) com.siemens.fsp.quickstep.types.Enum.
            valueOf((historyBrowseDirectionClass != null) ?
                historyBrowseDirectionClass :
                (historyBrowseDirectionClass = 
                    classForName("com.siemens.fsp.epos.hs.HistoryBrowseDirection")), //$NON-NLS-1$
                (int) aDecoder.decodeUnsigned());
        
        // The last value read is the data block size, matching the last value encode writes.
        myDataBlockSize = (int) aDecoder.decodeUnsigned();
    }
    
    /*
     * sets start position
     */
    void setStartPosition(HistoryStartPosition aStartPosition) 
    {
        // Each setter changes only its copied field, which the next encode writes instead of
        // re-reading the service.
        myStartPosition = aStartPosition;
    }
    
    /*
     * sets start date time
     */
    void setStartDateTime(long aStartDateTime) 
    {
        myStartDateTime = aStartDateTime;
    }
    
    /*
     * sets starting direction
     */
    void setStartingDirection(HistoryBrowseDirection aDirection) 
    {
        myStartingDirection = aDirection;
    }
    
    /*
     * sets data block size
     */
    void setDataBlockSize(int size) 
    {
        myDataBlockSize = size;
    }
    
    
    /**
     * Class objects looked up by name on the first decode and kept for later calls.
     */
    static Class historyStartPositionClass;
    static Class historyBrowseDirectionClass;
    
/**
 * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup fits inside the
 * expressions in decode.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }    
}    
}
