/*
 * Exposes the current access level through one getter.
 */
package com.siemens.fsp.epos.tl;

public interface AccessLevelService
{
    AccessLevel getAccessLevelState();
}
