/*
 * Defines the string keys naming the parameters used in translated command-line text; each value
 * equals the constant's name without its PARAMETER_ prefix.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal;

/**
 * Constants for translating the command line interface strings.
 */
public interface SDIProcessorI18NConstants {

    /**
     * Parameters
     */
    static final String PARAMETER_MODE = "MODE";
    static final String PARAMETER_SOURCE = "SOURCE";
    static final String PARAMETER_INPUT = "INPUT";
    static final String PARAMETER_DELETED_ELEMENTS = "DELETED_ELEMENTS";
    static final String PARAMETER_MESSAGE = "MESSAGE";

}
