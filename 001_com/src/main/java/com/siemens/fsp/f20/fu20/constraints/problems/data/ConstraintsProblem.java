package com.siemens.fsp.f20.fu20.constraints.problems.data;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Map;

/**
 * Specialization of <code>ModelProblem</code> for the CONSTRAINTS model.
 */
public class ConstraintsProblem extends ModelProblem {

    /**
     * Scope of the constraints problem
     */
    public enum Scope {
        EXTERNAL, INTERNAL;
    }

    /** The scope of the problem (EXTERNAL or INTERNAL) */
    private Scope _scope;

    /** The type of the problem */
    private Relation _type;

    /**
     * Creates a new instance of <code>ConstraintsProblem</code> with the scope
     * INTERNAL and default type OTHER.
     * 
     * @param element
     *            <code>ConfigElement</code> with the <code>Problem</code>.
     * @param feature
     *            the feature that the problem belongs to
     * @param severity
     *            the <code>Severity</code> of the problem.
     * @param diagMsg
     *            the diagnostic message text.
     * @param userMsgId
     *            the user message ID.
     * @param userMsgPars
     *            the user message parameters.
     * @param wrappedEx
     *            the wrapped exception or <code>null</code>
     */
    public ConstraintsProblem(final ConfigElement element,
        final Feature feature, final Severity severity, final String diagMsg,
        final String userMsgId, final Map<String, ?> userMsgPars,
        final Exception wrappedEx) {
        // The text is built once from the message ID and parameters by the plugin singleton, then
        // handed to the constructor below, so both paths end with scope INTERNAL and type OTHER.
        this(element, feature, severity, diagMsg, wrappedEx,
            ConstraintsPlugin.getDefault().createLocalizableText(userMsgId,
                userMsgPars));
    }

    /**
     * Creates a new instance of <code>ConstraintsProblem</code> with the scope
     * INTERNAL and default type OTHER. The <code>LocalizableText</code> will
     * have to be provided by the caller.
     * 
     * @param element
     *            <code>ConfigElement</code> with the <code>Problem</code>.
     * @param feature
     *            the feature that the problem belongs to
     * @param severity
     *            the <code>Severity</code> of the problem.
     * @param diagMsg
     *            the diagnostic message text.
     * @param wrappedEx
     *            the wrapped exception or <code>null</code>
     * @param localizableText
     *            the <code>LocalizableText</code> for the
     *            <code>ConstraintsProblem</code>.
     */
    public ConstraintsProblem(final ConfigElement element,
        final Feature feature, final Severity severity, final String diagMsg,
        final Exception wrappedEx, final LocalizableText localizableText) {
        // The superclass must be set up before scope and type are assigned; this constructor is
        // the only place that sets the INTERNAL and OTHER defaults.
        super(element, feature, severity, diagMsg, wrappedEx, localizableText);
        setScope(Scope.INTERNAL);
        setType(Relation.OTHER);
    }

    /**
     * Creates a new instance of <code>ConstraintsProblem</code>.
     * 
     * @param element
     *            <code>ConfigElement</code> with the <code>Problem</code>.
     * @param feature
     *            the feature that the problem belongs to
     * @param severity
     *            the <code>Severity</code> of the problem.
     * @param diagMsg
     *            the diagnostic message text.
     * @param userMsgId
     *            the user message ID.
     * @param userMsgPars
     *            the user message parameters.
     * @param wrappedEx
     *            the wrapped exception or <code>null</code>
     * @param type
     *            the type of the problem
     * @param scope
     *            the scope of the problem
     */
    public ConstraintsProblem(final ConfigElement element,
        final Feature feature, final Severity severity, final String diagMsg,
        final String userMsgId, final Map<String, ?> userMsgPars,
        final Exception wrappedEx, final Relation type, final Scope scope) {
        // Unlike the other constructors, scope and type are taken as given, so a null argument
        // leaves that field null and getScope or getType will then return null.
        super(element, feature, severity, diagMsg, wrappedEx,
            ConstraintsPlugin.getDefault().createLocalizableText(userMsgId,
                userMsgPars));
        setScope(scope);
        setType(type);
    }

    /**
     * Returns the scope of the <code>ConstraintsProblem</code> (INTERNAL or
     * EXTERNAL).
     * 
     * @return a <code>Scope</code> type.
     */
    public Scope getScope() {
        return _scope;
    }

    /**
     * Returns the type of the <code>ConstraintsProblem</code>.
     * 
     * @return a <code>Relation</code> type.
     */
    public Relation getType() {
        return _type;
    }

    /**
     * Sets the scope of the <code>ConstraintsProblem</code>.
     * 
     * @param scope
     *            the given {@link Scope}
     */
    private void setScope(final Scope scope) {
        // This setter is private, so the scope is fixed once the constructor has run; only the
        // type can be changed later, by subclasses through setType.
        _scope = scope;
    }

    /**
     * Sets the type of the <code>ConstraintsProblem</code>.
     * 
     * @param type
     *            the given {@link Relation}
     */
    protected void setType(final Relation type) {
        // This is protected so a subclass can narrow the type after construction, for example from
        // the default OTHER to a more specific relation.
        _type = type;
    }
}
