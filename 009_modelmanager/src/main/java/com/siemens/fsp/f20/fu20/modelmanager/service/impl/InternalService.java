/*
 * Declares an empty public interface with no methods, usable only as a marker type.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

public interface InternalService {
}
