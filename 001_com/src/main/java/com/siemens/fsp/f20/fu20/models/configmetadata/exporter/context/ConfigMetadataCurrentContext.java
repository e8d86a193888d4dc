/*
 * Holds the export position as either a config-metadata element or a constraint; each constructor
 * fills only one of them. doCopy builds a new context of the same kind from whichever one is set.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;

public class ConfigMetadataCurrentContext extends AbstractCurrentContext<ConfigMetadataObject> {

    private Constraint constraint;

    public ConfigMetadataCurrentContext(final ConfigMetadataObject element) {
        super(element);
    }

    /**
     * The constraint form passes no element to the superclass. getConstraint is non-null only for
     * contexts built this way.
     */
    public ConfigMetadataCurrentContext(final Constraint element) {
        super(null);
        this.constraint = element;
    }

    public Constraint getConstraint() {
        return this.constraint;
    }

    @Override
    public AbstractCurrentContext<ConfigMetadataObject> doCopy() {
        // A non-null constraint means a constraint context, so the copy reuses the same constraint
        // reference; otherwise the copy wraps the current element.
        if (this.constraint == null) {
            return new ConfigMetadataCurrentContext(this.getElement());
        }
        else {
            return new ConfigMetadataCurrentContext(this.constraint);
        }

    }

}
