package com.siemens.fsp.epos.hns;

/*
 * Signifies the operation state of the service.
 */
public final class HistoryBrowseServiceState extends com.siemens.fsp.quickstep.types.Enum 
{

    /**
     * Operation states of the browse service, starting at 1.
     */
    public static final HistoryBrowseServiceState INIT = new HistoryBrowseServiceState("INIT", 1); //$NON-NLS-1$
    public static final HistoryBrowseServiceState WORKING = new HistoryBrowseServiceState("WORKING", 2); //$NON-NLS-1$

    /** 
     * creates a new HistoryBrowseServiceState
     * @param aStringValue a textual representation of the internal value 
     * @param anIntValue an integer representation of the value
     */
    public HistoryBrowseServiceState(String aStringValue, int anIntValue) 
    {
        super(aStringValue, anIntValue);
    }
}
