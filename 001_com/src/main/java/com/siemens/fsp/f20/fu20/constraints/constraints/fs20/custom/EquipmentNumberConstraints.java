package com.siemens.fsp.f20.fu20.constraints.constraints.fs20.custom;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.regex.Pattern;

/**
 * Helper class for equipment number validations.
 */
public class EquipmentNumberConstraints {

    /**
     * The constant part of regex expression in global config
     */
    private static final String REGEX_PREFIX = "regex:";

    /**
     * Path to regex expression in global config.
     */
    private static final String PATH_TO_REGEX = "/globalConfig/localisation/equipmentNumberRegex";

    /**
     * 
     * Compiled pattern from global config.
     */
    private Pattern _pattern;

    /**
     * Element.
     */
    private ConfigElement _element;

    /**
     * Property.
     */
    private Property _property;

    /**
     * Constructor.
     * @param element Calling element.
     */
    public EquipmentNumberConstraints(ConfigElement element) {

        // The regex is looked up from the enclosing site element, so the pattern reflects the
        // global config at construction time and is not refreshed when the config later changes.
        ConfigElement root = element.getAncestor("SiteElem");
        _pattern = getPattern(root);
        _element = element;
        _property = element.getElementType().getProperty("equipmentNumber");
    }

    /**
     * Retrieves the regex pattern from global config and compiles it. Returns null if no prefixed regex is
     * configured.
     * @param root Element.
     * @return The result pattern.
     */
    private Pattern getPattern(ConfigElement root) {
        Pattern pattern = null;
        String regex = null;
        // The path expression may resolve to nothing or to a non-string value; in both cases regex
        // stays null and no pattern is built.
        PathExpressionTarget target = PathExpressionUtils.getPathExpressionTarget(root, PATH_TO_REGEX);
        if (target != null && target.getValue() instanceof String) {
            regex = (String) target.getValue();
        }
        // Only values starting with "regex:" are compiled, and the prefix is stripped first, e.g.
        // "regex:[0-9]{4}" compiles "[0-9]{4}". A malformed expression after the prefix makes
        // Pattern.compile throw from the constructor.
        if (regex != null && !regex.isEmpty() && regex.startsWith(REGEX_PREFIX)) {
            pattern = Pattern.compile(regex.substring(REGEX_PREFIX.length()));
        }
        return pattern;
    }

    /**
     * Equipment number constraints implementation.
     * @param value Parameter.
     * @return showing if it is valid.
     */
    public boolean isValid(Object value) {
        boolean isValid = true;
        // A panel whose value equals the property's default skips the pattern check and counts as
        // valid. This calls equals on the default, so a null default throws here.
        if (!_element.isInstanceOf("PanelElem") || !_property.getDefault().equals(value)) {
            // With no configured pattern, or a non-string value, every value is accepted.
            if (_pattern != null && value instanceof String) {
                // matches() requires the whole string to fit the pattern, not just a substring.
                isValid = _pattern.matcher((CharSequence) value).matches();
            }
        }
        return isValid;
    }

}
