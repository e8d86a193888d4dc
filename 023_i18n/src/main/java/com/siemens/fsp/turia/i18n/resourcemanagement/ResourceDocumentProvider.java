/*
 * Source of the documents a processor iterates; obtaining the iterator may itself fail with
 * ResourceManagementException.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;

import java.util.Iterator;

public interface ResourceDocumentProvider {
	Iterator<? extends ResourceDocument> iterator() throws ResourceManagementException;
}
