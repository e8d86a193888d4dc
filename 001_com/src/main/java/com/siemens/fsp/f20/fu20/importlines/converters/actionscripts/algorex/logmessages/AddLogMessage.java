/*
 * Script action that adds a localized problem, attached to the conversion's target element, to the
 * conversion log. invoke runs init, stops when there is no target, and reads severity and tuId
 * into fields through configureMessage. It then collects message properties through setProperty,
 * and addLogentry turns the key and a copy of the properties into one ModelProblem. Subclasses
 * reuse these three protected steps in that order, because addLogentry reads the fields the
 * earlier steps fill.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.logmessages;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter.Type;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A general script to create Log Messages with standard script parameter severity and translation key. The severity by
 * default is INFO.
 */
@FormalParameters({

        // severity is optional with default INFO; tuId is mandatory and becomes the key passed to
        // getFullKey.
        @Define(name = "severity", type = Type.STRING, mandatory = false,
                defaultValue = "INFO"),

        @Define(name = "tuId", type = Type.STRING, mandatory = true)

})
public class AddLogMessage extends ActionMethodDefinition {

    // Bound to ItemPlugin, although the message text itself comes from whichever plugin is passed
    // to addLogentry.
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), AddLogMessage.class);
    // Filled by setProperty and used as the parameters of the localized text.
    private Map<String, Object> _messageProperties = new HashMap<String, Object>();
    // Stays ERROR until configureMessage replaces it with the value parsed from the severity
    // parameter.
    private Severity _severity = Severity.ERROR;
    // Empty until configureMessage reads tuId; addLogentry resolves it through the plugin's
    // getFullKey.
    private String _tuId = "";

    /**
     * Stores a message property; null values are logged and skipped.
     */
    protected void setProperty(String key, Object value) {
        // A null value never enters the map, so an element without elementId produces a message
        // lacking that property plus an error line.
        if (value != null) {
            _messageProperties.put(key, value);
        }
        else {
            LOGGER.error(".setProperty: no parameter found for " + key);
        }
    }

    /**
     * Adds the configured message as a problem to the conversion log.
     */
    protected void addLogentry(ActionContext context, ToolBasePlugin plugin) {
        // Copying means later setProperty calls on the field cannot change the map handed to this
        // message.
        Map<String, Object> propertiesCopy = new HashMap<String, Object>(_messageProperties);
        LocalizableText message = plugin.createLocalizableText(plugin.getFullKey(_tuId), propertiesCopy);
        // Only the target element, severity and message are filled in; the other three arguments
        // are null.
        ModelProblem problemToBeAdded = new ModelProblem(context.getTargetElement(), null, _severity, null, null,
                message);
        // Wraps the single problem in a one-element list, because logProblems takes a list.
        context.getConvertionLog().logProblems(Collections.singletonList(problemToBeAdded));
    }

    /**
     * Reads severity and translation key from the script parameters.
     */
    protected void configureMessage(Map<String, String> params) {
        // Severity.getSeverity converts the parameter string; with the declared default, an
        // omitted severity is INFO.
        _severity = Severity.getSeverity(getString("severity", params));
        _tuId = getString("tuId", params);
    }

    // Runs init first, then configures and logs; nothing is logged when the context has no target
    // element.
    public void invoke(ActionContext context, Map<String, String> params) {
        init();
        final ConfigElement destinationElement = context.getTargetElement();
        if (destinationElement == null) {
            return;
        }
        configureMessage(params);
        // Exposes the target's elementId to the message under ELEMENT_TO_IDENTIFICATION.
        setProperty("ELEMENT_TO_IDENTIFICATION", destinationElement.get("elementId"));

        // ConverterPlugin provides the key namespace and text creation here; the migration
        // subclass passes ImportLinesPlugin instead.
        addLogentry(context, ConverterPlugin.getDefault());
    }

}
