package com.siemens.fsp.quickstep.logging;

import com.siemens.fsp.quickstep.types.Enum;

/**
 *  Represents a number of topic
 */
public class Topic extends Enum
{

    /** Topic that is not defined. */
    public static final Topic UNDEFINED = new Topic("UNDEFINED",0);
    /** Topic for authentication. */
    public static final Topic AUTHENTICATION = new Topic("AUTHENTICATION",1);

    /**
     * Private, so UNDEFINED and AUTHENTICATION are the only topics; the int values 0 and 1 are
     * what Enum lookups find.
     */
    private Topic(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }

}
