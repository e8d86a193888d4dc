package com.siemens.fsp.f20.fu20.migration.model;

/**
 * This enum contains flags for node. A flag describes a property of node.
 */
public enum Flag {
    /**
     * This flag will be set if config element not exists in the source configuration.
     */
    IS_EMPTY,

    /**
     * This flag will be set if target panel has not enough info about device limits.
     */
    DEVICE_COUNT_EXCEEDED,

    /**
     * This flag will be set if source node is disabled in the source configuration. (NOTE: This flag could be set to
     * any source node, even the root node!)
     */
    DISABLED
}
