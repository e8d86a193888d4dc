package com.siemens.fsp.f20.fu20.migration.model;

/**
 * This enum contains parameter for node.
 */
public enum NodeParameter {
    /**
     * Parameter for the node flags.
     */
    FLAGS,
    /**
     * Parameter for the node problems.
     */
    PROBLEMS,
    /**
     * Parameter for the node use-case types.
     */
    USECASE_TYPE;
}
