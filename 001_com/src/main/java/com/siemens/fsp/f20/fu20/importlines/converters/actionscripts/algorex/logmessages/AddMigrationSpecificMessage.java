/*
 * Variant of AddLogMessage for migrated elements. It fills the message with the source element's
 * human-readable legacy ID and the target's type name instead of the elementId. It logs through
 * ImportLinesPlugin, and if MissingLegacyInfoElementException is thrown inside the try, only an
 * error line is written and no problem entry is added.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.logmessages;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter.Type;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * Generic write Migration Message.
 */
@FormalParameters({

        // Same parameters as AddLogMessage: optional severity defaulting to INFO, and a mandatory
        // tuId.
        @Define(name = "severity", type = Type.STRING, mandatory = false,
                defaultValue = "INFO"),

        @Define(name = "tuId", type = Type.STRING, mandatory = true)

})
public class AddMigrationSpecificMessage extends AddLogMessage {

    // Receives the error line when the legacy ID cannot be resolved.
    private static final Log logger = LogFactory.getLog(ImportLinesPlugin.getDefault(),
            AddMigrationSpecificMessage.class);

    // Replaces the parent invoke entirely, so ELEMENT_TO_IDENTIFICATION is not set here.
    @Override
    public void invoke(ActionContext context, Map<String, String> params) {
        init();
        final ConfigElement destinationElement = context.getTargetElement();
        final ConfigElement sourceElement = context.getSourceElement();
        if (destinationElement == null) {
            return;
        }
        try {
            // Runs inside the try, so severity and tuId are already stored in the fields even when
            // a later step throws.
            configureMessage(params);
            // The source element supplies the migration ID; the target supplies the type name on
            // the next line.
            setProperty("HUMAN_READABLE_MIGRATION_ID", ImportLinesModelUtils.getHumanReadableLegacyID(sourceElement));
            setProperty("ELEMENT_TYPE_NAME", destinationElement.getElementType().getTypeName());


            // Reached only when both properties were set without the exception; the key is
            // resolved through ImportLinesPlugin.
            addLogentry(context, ImportLinesPlugin.getDefault());
        }
        catch (MissingLegacyInfoElementException e) {
            // Nothing is added to the conversion log in this case; the failure only appears in
            // this logger.
            logger.error(".invoke: destination does not have proper humanreadableId. Invokation failed.");
        }
    }


}
