/*
 * Five request kinds with codes 0 to 4, one for each request interface created by RequestServer.
 * Each string value repeats its constant name exactly.
 */
package com.siemens.fsp.epos.rs;

/**
 * Types of all EPOS requests.
 */
public class RequestType extends com.siemens.fsp.quickstep.types.Enum {
    /** CommandListRequest */
    public static final RequestType COMMANDLISTREQUEST = new RequestType("COMMANDLISTREQUEST", 0);

    /** CommandExecutionRequest */
    public static final RequestType COMMANDEXECUTIONREQUEST = new RequestType("COMMANDEXECUTIONREQUEST", 1);

    /** ElementContentRequest */
    public static final RequestType ELEMENTCONTENTREQUEST = new RequestType("ELEMENTCONTENTREQUEST", 2);

    /** ElementSearchRequest */
    public static final RequestType ELEMENTSEARCHREQUEST = new RequestType("ELEMENTSEARCHREQUEST", 3);

    /** ElementCategoryRequest */
    public static final RequestType ELEMENTCATEGORYREQUEST = new RequestType("ELEMENTCATEGORYREQUEST", 4);

    /**
     * Protected rather than private, so a subclass may define further request types beyond these
     * five.
     */
    protected RequestType(final String stringValue, final int intValue) {
        super(stringValue, intValue);
    }
}
