package com.siemens.fsp.f20.fu20.modelmanager.core;

/**
 * Represents an unfinished process or operation.
 */
public interface LockItem {
}
