/*
 * Declares shared access to configuration metadata, checkers per element type, processed element
 * types per checker class, and a localizer; it extends Disposeable.
 */
package com.siemens.fsp.f20.fu20.constraints.manager.interfaces;

import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.List;
import java.util.Map;

public interface SharedData extends Disposeable {
    ConfigMetadata getConfigurationMetadata();

    List<ConstraintChecker> getConstraintCheckers(ElementType elementType);

    /**
     * Keyed by checker class, the result maps element types to lists of element types.
     */
    Map<ElementType, List<ElementType>> getProcessedElementTypes(Class<? extends ConstraintTypeChecker> clazz);

    Localizer getLocalizer();
}
