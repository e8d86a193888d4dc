/*
 * Checks that the path segments in TMD expressions do not start with an upper-case letter, logging
 * one ERROR per offending segment. Virtual property expressions are first split on "||" into
 * alternatives, then on "/" into segments, and each segment is trimmed. The label, middle-label
 * and label-reference expressions of every TMD element type are split only on "/" and are not
 * trimmed. _maxSeverity starts at the constructor value, is only ever raised to ERROR, and is
 * returned by checkTmdExpression.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes.TmdPresentationElementTypesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Set;

public class TmdExpressionChecker {
    private final BDVCheckLogger _logger;
    private Severity _maxSeverity;
    private final TmdPresentationElementTypesService _etPresentationService;
    private final TmdBlPropertiesService _blPropertiesService;
    private final TmdBlElementTypesService _blETService;
    private final ConfigMetadata _cmd;

    /**
     * Regular expression for the "/" that separates path segments.
     */
    private static final String SUB_PATH_EXPRESSION = "[/]";
    /**
     * Regular expression matching two pipe characters in a row, the literal "||" that separates
     * alternatives.
     */
    private static final String EXPRESSION_PARTS_EXPRESSION = "[|]{2}";

    public TmdExpressionChecker(final BDVCheckLogger p_logger, final Severity p_maxSeverity, final TmdServices p_tmdServices, final ConfigMetadata p_cmd) {
        this._logger = p_logger;
        this._maxSeverity = p_maxSeverity;

        this._etPresentationService = p_tmdServices.getTmdPresentationServices().getTmdPresentationElementTypesService();
        this._blPropertiesService = p_tmdServices.getTmdBlService().getTmdBlPropertiesService();
        this._blETService = p_tmdServices.getTmdBlService().getTmdBlElementTypesService();
        this._cmd = p_cmd;
    }

    public Severity checkTmdExpression() {
        this.checkTmdExpressionStartWithLowerCase();

        return this._maxSeverity;
    }

    private void checkTmdExpressionStartWithLowerCase() {
        for (final SIProperty property : this._blPropertiesService.getProperties()) {
            // Only virtual properties carry expressions; other properties are skipped, and so are
            // virtual ones whose expression is null.
            if (property instanceof VirtualProperty) {
                if (((VirtualProperty) property).getExpression() != null) {
                    final String expression = ((VirtualProperty) property).getExpression();
                    // For example, "owner/Name || id" splits into "owner/Name " and " id".
                    final String[] expressionParts = expression.split(TmdExpressionChecker.EXPRESSION_PARTS_EXPRESSION);

                    this.splitMultiplePaths(expressionParts);
                }
            }
        }

        String[] subPaths;
        String path;

        final Set<SIElementType> etList = this._blETService.getElementTypes();

        ElementType cmdElementType;

        for (final SIElementType elementType : etList) {
            // The CMD type is looked up by the TMD name and handed to the presentation service,
            // which resolves each label expression for it.
            cmdElementType = this._cmd.getElementType(elementType.getName());

            path = this._etPresentationService.getLabelPropertyExpression(cmdElementType);
            if ((path != null) && (path.length() > 0)) {
                // Unlike the property expressions, these segments are not trimmed, so " Name"
                // passes because its first character is a space.
                subPaths = path.split(TmdExpressionChecker.SUB_PATH_EXPRESSION);
                for (final String subPath : subPaths) {
                    this.checkExpressionStartWithLowerCase(subPath);
                }
            }

            path = this._etPresentationService.getLabelMiddlePropertyExpression(cmdElementType);
            if ((path != null) && (path.length() > 0)) {
                subPaths = path.split(TmdExpressionChecker.SUB_PATH_EXPRESSION);
                for (final String subPath : subPaths) {
                    this.checkExpressionStartWithLowerCase(subPath);
                }
            }

            path = this._etPresentationService.getLabelReference(cmdElementType);
            if ((path != null) && (path.length() > 0)) {
                subPaths = path.split(TmdExpressionChecker.SUB_PATH_EXPRESSION);
                for (final String subPath : subPaths) {
                    this.checkExpressionStartWithLowerCase(subPath);
                }
            }
        }
    }

    protected void splitMultiplePaths(final String[] expressionParts) {
        String[] subPaths;
        for (final String exPart : expressionParts) {

            // Continuing the example, "owner/Name " splits into "owner" and "Name ". After
            // trimming, "Name" starts upper case and is logged, while " id" trims to "id" and
            // passes.
            subPaths = exPart.split(TmdExpressionChecker.SUB_PATH_EXPRESSION);

            for (final String subPath : subPaths) {
                this.checkExpressionStartWithLowerCase(subPath.trim());
            }
        }
    }

    private void checkExpressionStartWithLowerCase(final String expression) {
        // Empty segments, such as the leading one produced by "/a", are skipped.
        if ((expression != null) && (expression.length() > 0)) {

            // Digits, underscores and other characters that are not upper-case letters pass this
            // test.
            if (Character.isUpperCase(expression.charAt(0))) {
                this._logger.log(Severity.ERROR.toString(),
                        BDVCheckers.TMD_CHECKER.getID(),
                        "meta_tooldata.xml",
                        new StringBuilder("The expression starts with an upper case: <").append(expression).append(">. To correct this error you should make that expression start with a lower case.")
                                .toString());
                this._maxSeverity = Severity.ERROR;
            }

        }
    }

}
