/*
 * A single template, with a name, an element type string and an integer id, each with a getter and
 * a setter.
 */
package com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates;

import org.eclipse.emf.ecore.EObject;

public interface CSVTemplate extends EObject {
    String getTemplateName();

    void setTemplateName(String value);

    String getElementType();

    void setElementType(String value);

    int getTemplateId();

    void setTemplateId(int value);

}
