/*
 * Maps the current element's type to an export object type string through the context's element
 * type map, keyed by type name. If the exact type name is not a key, the super types are tried in
 * the order getAllSuperTypes returns them, and the first one with an entry is used instead. The
 * entry's type string is returned only when its stored element type name equals that key. In every
 * other case the result is the empty string. validate rejects a missing map by logging and
 * throwing a SibxException.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ElementTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Gets the Siemens IP Object type (XML Object type in fileSet) from the
 * ElementType @see {@code elementTypeMap}
 */
public final class GetSibxTypeHandler extends FS20TemplateVariableHandler {
    private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), GetSibxTypeHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {
        String elemType = "";

        ElementType elType = getElementType();

        //search a super type that can be found in the map
        if (!getSibxContext().getElementTypeMap().containsKey(elType.getTypeName())) {
            // Each super type is cast to ElementType. For example, if "A" is absent but its super
            // type "B" is a key, elType becomes B and the lookup below uses "B".
            for (EOIType objType : elType.getAllSuperTypes()) {
                ElementType superType = (ElementType) objType;

                if (getSibxContext().getElementTypeMap().containsKey(superType.getTypeName())) {
                    elType = superType; // we have found a superType in the map
                    break;
                }
            }
        }

        // This check also covers the case where no super type matched, leaving the empty string as
        // the result.
        if (getSibxContext().getElementTypeMap().containsKey(elType.getTypeName())) {
            ElementTypeMapEntry entry = getSibxContext().getElementTypeMap().get(elType.getTypeName());

            // The entry must name the same type as its key; a mismatched entry yields the empty
            // string.
            if (entry.getElementTypeName().equals(elType.getTypeName())) {
                elemType = entry.getElementType();
            }
        }

        return elemType;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkContext();
        checkElement();

        // Checked here so that resolve can call containsKey on the map without its own null guard.
        if (getSibxContext().getElementTypeMap() == null) {
            LOGGER.error(".validate: ElementTypMap is null");
            throw SibxException.createSibxMapNotFoundException();
        }
    }
}
