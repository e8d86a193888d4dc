/*
 * Marker subtype of DataType that adds no members of its own.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface BaseType extends DataType {

}
