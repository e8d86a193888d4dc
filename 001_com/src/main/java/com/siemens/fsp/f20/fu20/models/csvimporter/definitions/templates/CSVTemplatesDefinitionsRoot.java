/*
 * Root of the template definitions, holding a list of creation templates and a settable version
 * string.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CSVTemplatesDefinitionsRoot extends EObject {

    EList<CSVTemplate> getCreationTemplate();

	
    String getVersion();

    void setVersion(String value);

}
