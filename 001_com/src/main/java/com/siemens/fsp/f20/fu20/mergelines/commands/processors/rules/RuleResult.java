package com.siemens.fsp.f20.fu20.mergelines.commands.processors.rules;

/**
 * The result of a merge rule.
 *
 */
public final class RuleResult
{

    /**
     * Creates a new instance of the class.
     * @param operatingMode
     *     the operating mode
     * @param mannedID
     *     the 'manned' ID
     * @param unmannedID
     *     the 'unmanned' ID
     */
    public RuleResult( String operatingMode,
                       int mannedID,
                       int unmannedID )
    {
        // Values are stored as given; operatingMode may be null, as in the default rule.
        _operatingMode = operatingMode;
        _mannedID = mannedID;
        _unmannedID = unmannedID;
    }
    
    /**
     * Retrieves the operating mode.
     * @return
     *     the operating mode
     */
    public String getOperatingMode()
    {
        return _operatingMode;
    }
    
    /**
     * Retrieves the 'manned' ID.
     * @return
     *     the 'manned' ID
     */
    public Integer getMannedID()
    {
        // The int parameter is boxed into an Integer field, so this never returns null for objects
        // built through this constructor.
        return _mannedID;
    }
    
    /**
     * Retrieves the 'unmanned' ID.
     * @return
     *     the 'unmanned' ID
     */
    public Integer getUnmannedID()
    {
        return _unmannedID;
    }
    
    /** the operating mode */
    private String  _operatingMode;
    /** the 'manned' ID */
    private Integer _mannedID;
    /** the 'unmanned' ID */
    private Integer _unmannedID;
}
