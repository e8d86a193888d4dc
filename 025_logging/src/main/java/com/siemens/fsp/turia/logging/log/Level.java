package com.siemens.fsp.turia.logging.log;

/**
 * Error level definition as needed by Log4J.<br />
 * This is very inheritance-unfriendly but for now OK.
 */
public enum Level
{
    /**
     * The ID must match a log4j level name, as LogFactory passes it to
     * org.apache.log4j.Level.toLevel.
     */
    DEBUG("DEBUG");
    
    private String _levelID;
    
    private Level(String levelID)
    {
        _levelID = levelID;
    }
    
    public String getLevelID()
    {
        return _levelID;
    }
}
