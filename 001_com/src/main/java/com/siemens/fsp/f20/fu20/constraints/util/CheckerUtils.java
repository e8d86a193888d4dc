package com.siemens.fsp.f20.fu20.constraints.util;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CEIDProvider;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.MessageText;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * This class provides utility methods for checker implementations.
 */
public final class CheckerUtils {

    /**
     * Preference for ignoring constraints in station templates is set
     */
    private static Boolean _isConstraintsInStationTemplatesIgnored = null;

    /**
     * {@link Set} of {@link String}s which defines values which indicated an
     * property is represented with an Text field.
     */
    private static final Set<String> TEXT_IMPLEMENTATION_CLASS_NAMES = createTextImplementationClassNames();

    /** ID of the tool action IgnoreConstraintsInStationTemplates */
    private static final String IGNORE_CONSTRAINTS_IN_STATION_TEMPLATES_ID = "IgnoreConstraintsInStationTemplatesAction.id";

    /**
     * Creates a new instance of <code>CheckerUtils</code>.
     */
    private CheckerUtils() {
        // does nothing
    }

    /**
     * Creates the correct object implementation class for a property value.
     * 
     * @param dataType
     *                    the property's data type.
     * @param valueAsString
     *                    the property's value as a String.
     * @return the property value's object representation.
     */
    public static final Object createValueObject(final DataType dataType, final Object valueAsString) {
        // A null value gives null without looking at the data type, so dataType is not checked on
        // this path.
        if (valueAsString == null) {
            return null;
        } else {
            final EPackage ePackage = dataType.getConfigMetadata().getEPackage();
            // The data type's name is looked up as a classifier in its metadata EPackage, and the
            // EMF factory then parses the value's toString() form into an instance of that type.
            final EDataType eDataType = (EDataType) ePackage.getEClassifier(dataType.getTypeName());
            return ePackage.getEFactoryInstance().createFromString(eDataType, valueAsString.toString());
        }
    }

    /**
     * Filters out not loaded {@link ConfigElement}s from a {@link Collection}
     * of {@link ConfigElement}s
     * 
     * @param elementsToFilter
     *                    {@link Collection} of {@link ConfigElement}s to filter
     * @param modelManager
     *                    {@link ModelManager} of the checked model
     * 
     * @return {@link Collection} of given {@link ConfigElement}s without not
     *         loaded {@link ConfigElement}s
     */
    public static Collection<ConfigElement> filterLoadedElements(final Collection<ConfigElement> elementsToFilter,
        final ModelManager modelManager) {
        // The result is a HashSet, so duplicates collapse into one and the input order is lost.
        final Collection<ConfigElement> filteredElements = new HashSet<ConfigElement>();
        // A CEIDProvider collection is walked by ID instead, and each element is resolved through
        // the model manager; the false flag is passed so that getElementForId is asked for the
        // element in that mode.
        if (elementsToFilter instanceof CEIDProvider) {
            for (ConfigElementID elementID : ((CEIDProvider) elementsToFilter).getAllIDs()) {
                final ConfigElement element = modelManager.getElementForId(elementID, false);
                // Elements that are null or not READ_WRITABLE are dropped.
                if (isElementFullyLoaded(element)) {
                    filteredElements.add(element);
                }
            }
        } else {
            for (ConfigElement element : elementsToFilter) {
                if (isElementFullyLoaded(element)) {
                    filteredElements.add(element);
                }
            }
        }
        return filteredElements;
    }

    /**
     * Returns all {@link ConfigElement}s of a defined type which are contained
     * in a root element
     * 
     * @param element
     *                    root {@link ConfigElement}
     * @param eoiType
     *                    {@link EOIType} of interesting {@link ConfigElement}s
     * @return all found {@link ConfigElement}s
     */
    public static List<ConfigElement> getAllChildrenWithType(final ConfigElement element, final EOIType eoiType) {
        final List<ConfigElement> children = new ArrayList<ConfigElement>();

        // getAllContents walks every descendant, not only direct children; the root itself is
        // never added.
        final Iterator<ConfigElement> contentIterator = element.getAllContents();
        while (contentIterator.hasNext()) {
            final ConfigElement child = contentIterator.next();
            // The match is by assignability, so children of subtypes of eoiType are included as
            // well.
            if (eoiType.isAssignableFrom(child.getElementType())) {
                children.add(child);
            }
        }

        return children;
    }

    /**
     * Gets the parent element of the given element and of certain types.
     * 
     * @param element
     *                     the element whose parent has to be calculated
     * @param parentElementTypes
     *                     the possible element types of the parent
     * @return the nearest ancestor of the given element with one of the given
     *         types, or null if there is none
     */
    public static final ConfigElement getParentElement(final ConfigElement element,
        final List<ElementType> parentElementTypes) {

        // The search starts at the parent, so the element itself is never returned even when its
        // own type is in the list.
        ConfigElement parentElement = element.getParent();
        while ((parentElement != null) && !parentElementTypes.contains(parentElement.getElementType())) {
            parentElement = parentElement.getParent();
        }
        return parentElement;
    }

    /**
     * Returns the PathExpressionBase for a constraint.
     * 
     * @param element
     *                            the element for which the PathExpressionBase should be
     *                            determined.
     * @param prospectiveParent
     *                            the prospective parent element of the given <i>element</i>
     *                            (
     *                            <code>null</code> if there is no prospective parent).
     * @param elementWithConstraint
     *                            the starting point.
     * @param inPathExpression
     *                            the PathExpression to be adjusted.
     * @return a PathExpressionBase
     */
    public static PathExpressionBase getPathExpressionBase(final ConfigElement element,
        final ConfigElement prospectiveParent, final ConfigElement elementWithConstraint,
        final String inPathExpression) {

        final String pathExpression = inPathExpression;
        final ConfigElement startElement = elementWithConstraint;

        // With no prospective parent, the expression is left as is and starts at the constrained
        // element.
        PathExpressionBase pathExpressionBase = new PathExpressionBase(startElement, pathExpression);

        if (prospectiveParent != null) {

            // When the constrained element is itself the prospective parent, a leading child-group
            // token may be resolved to the element; otherwise leading "parent" steps are resolved
            // upward.
            if (elementWithConstraint.equals(prospectiveParent)) {
                pathExpressionBase = getPathExpressionBaseIfIsLast(startElement, pathExpression, prospectiveParent,
                    element);
            } else {
                pathExpressionBase = getPathExpressionBaseIfParentExists(startElement, pathExpression,
                    prospectiveParent);
            }
        }
        return pathExpressionBase;
    }

    /**
     * Returns the PathExpressionBase for a constraint when starting path
     * expression begins with "parent".
     * 
     * @param startElement
     *                            the element that has the property with the constraint.
     * @param inPathExpression
     *                            the PathExpression to be adjusted.
     * @param prospectiveParent
     *                            the prospective parent element of the given <i>element</i>
     *                            (
     *                            <code>null</code> if there is no prospective parent).
     * @return a PathExpressionBase
     */
    private static PathExpressionBase getPathExpressionBaseIfParentExists(final ConfigElement startElement,
        final String inPathExpression, final ConfigElement prospectiveParent) {
        String pathExpression = inPathExpression;
        ConfigElement currentElement = startElement;
        boolean prospectiveParentUsed = false;
        // Example: "parent/parent/x" starting at C, whose parent is B and whose grandparent is
        // null, resolves to B and then to the prospective parent, leaving "x".
        while (pathExpression.startsWith("parent")
                && (currentElement != null)) {
            pathExpression = pathExpression.substring("parent".length());
            if (pathExpression.startsWith(PathExpressionUtils.PATH_SEPARATOR)) {
                pathExpression = pathExpression.substring(PathExpressionUtils.PATH_SEPARATOR.length());
            }
            currentElement = currentElement.getParent();
            // Once the top is reached, continue once with the prospective parent
            if (currentElement == null && !prospectiveParentUsed) {
                currentElement = prospectiveParent;
                prospectiveParentUsed = true;
            }
        }
        return new PathExpressionBase(currentElement, pathExpression);
    }

    /**
     * Returns the PathExpressionBase for a constraint when the element with
     * constraint is prospective parent.
     * 
     * @param startElement
     *                            the element that has the property with the constraint.
     * @param inPathExpression
     *                            the PathExpression to be adjusted.
     * @param prospectiveParent
     *                            the prospective parent element of the given <i>element</i>
     *                            (
     *                            <code>null</code> if there is no prospective parent).
     * @param element
     *                            the element for which the PathExpressionBase should be
     *                            determined.
     * @return a PathExpressionBase
     */
    private static PathExpressionBase getPathExpressionBaseIfIsLast(final ConfigElement startElement,
        final String inPathExpression, final ConfigElement prospectiveParent, final ConfigElement element) {
        String pathExpression = inPathExpression;
        ConfigElement currentElement = startElement;
        final ElementType prospectiveParentElementType = prospectiveParent.getElementType();
        final ElementType elementElementType = element.getElementType();
        final ChildGroup elementChildGroup = prospectiveParentElementType.getChildGroupForChildType(elementElementType);
        if (elementChildGroup != null) {
            final String elementChildGroupName = elementChildGroup.getName();
            final List<String> pathExpressionTokens = PathExpressionUtils.splitPathExpression(pathExpression);
            // Only the first token is compared. Example: with child group "items", "items/name"
            // becomes "name" and starts at the element. If the group does not match, the
            // expression and start element stay unchanged.
            if (elementChildGroupName.equals(pathExpressionTokens.get(0))) {
                pathExpression = pathExpression.substring(elementChildGroupName.length());
                if (pathExpression.startsWith(PathExpressionUtils.PATH_SEPARATOR)) {
                    pathExpression = pathExpression.substring(PathExpressionUtils.PATH_SEPARATOR.length());
                }
                currentElement = element;
            }
        }
        return new PathExpressionBase(currentElement, pathExpression);
    }

    /**
     * Returns the scope of a problem for two referenced elements.
     * 
     * @param element1
     *                    the first element.
     * @param element2
     *                    the second element.
     * @return the scope of the problem for the two elements.
     */
    public static ConstraintsProblem.Scope getProblemScopeForElements(final ConfigElement element1,
        final ConfigElement element2) {

        // Each element's panel is its nearest ancestor named "PanelInterface", or null when it has
        // none.
        final ConfigElement panel1 = element1.getAncestor("PanelInterface");
        final ConfigElement panel2 = element2.getAncestor("PanelInterface");

        return (isPanelInternalScope(panel1, panel2)) ? ConstraintsProblem.Scope.INTERNAL
            : ConstraintsProblem.Scope.EXTERNAL;
    }

    /**
     * Returns whether two <code>ConfigElement</code>s belonging to the CONSTRAINTS
     * model are defined within the same panel or not.
     * 
     * @param panel1
     *                    the panel of the first element
     * @param panel2
     *                    the panel of the second element
     * @return <code>true</code>
     *         if and only if <code>panel1</code> and <code>panel2</code> are the same
     *         element or <code>null</code>
     */
    private static boolean isPanelInternalScope(final ConfigElement panel1, final ConfigElement panel2) {
        // Two elements with no panel count as the same panel, so the result is INTERNAL; one
        // element with a panel and one without gives EXTERNAL.
        if (((panel1 == null) && (panel2 == null)) || ((panel1 != null) && panel1.equals(panel2))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if an {@link ConfigElement} is loaded in order to perform a CONSTRAINT
     * check
     * 
     * @param element
     *                    {@link ConfigElement} to check if loaded
     * 
     * @return <code>true</code> the given{@link ConfigElement} is loaded,
     *         otherwise <code>false</code>
     */
    public static boolean isElementFullyLoaded(final ConfigElement element) {
        // Only the READ_WRITABLE status counts as fully loaded; a null element gives false.
        if ((element != null) && element.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
            return true;
        }
        return false;
    }

    /**
     * Indicates if the implementation of a property is represented by a
     * {@link String} class in the property model.
     * 
     * @param property
     *                    {@link Property} to check for <code>String</code> implementation
     *                    class
     * @return true, if the given {@link Property} is represented by
     *         <code>String</code>
     */
    public static final boolean isStringImplementationClass(final Property property) {

        final DataType dataType = property.getDataType();
        // This resolves the EMF classifier the same way createValueObject does and compares its
        // instance class exactly, so a subclass of String would not count.
        final EDataType eDataType = (EDataType) dataType.getConfigMetadata().getEPackage()
            .getEClassifier(dataType.getTypeName());
        return String.class.equals(eDataType.getInstanceClass());
    }

    /**
     * Indicates if the implementation of a property is represented by a
     * Text field.
     * 
     * @param property
     *                    the {@link Property} to check.
     * @return
     *         <code>true</code> if the given {@link Property} is represented by
     *         Text field.
     */

    public static final boolean isTextImplementationClass(final Property property) {

        // The comparison is by class name against a fixed set, so subclasses of these types are
        // not matched.
        final String implementingClassName = property.getDataType().getInstanceClass().getName();
        return TEXT_IMPLEMENTATION_CLASS_NAMES.contains(implementingClassName);
    }

    /**
     * Creates a {@link Set} of {@link String}s which declares Properties as
     * Text field.
     * 
     * @return a {@link Set} of {@link String}s which declares as Text field.
     */
    private static Set<String> createTextImplementationClassNames() {
        final Set<String> textImplementationClassNames = new HashSet<String>();
        textImplementationClassNames.add(Version.class.getName());
        textImplementationClassNames.add(P2SerialNumber.class.getName());
        textImplementationClassNames.add(ElementId.class.getName());
        textImplementationClassNames.add(MessageText.class.getName());
        // String is also in this set, so any property that passes isStringImplementationClass also
        // counts as a Text field here.
        textImplementationClassNames.add(String.class.getName());
        return textImplementationClassNames;
    }

    /**
     * Checks whether constraints are ignored in station template.
     * 
     * @return true if constraints for station template should be ignored
     */
    public static boolean isConstraintsInStationTemplatesIgnored() {

        // The value is cached after the first call; it stays false unless the user is authorized,
        // and only then is the preference read. Call resetConstraintsInStationTemplatesIgnored to
        // force a re-read.
        if (_isConstraintsInStationTemplatesIgnored == null) {
            _isConstraintsInStationTemplatesIgnored = Boolean.FALSE;
            if (isIgnoreConstraintsInStationTemplatesAuthorized()) {
                _isConstraintsInStationTemplatesIgnored = ConstraintsPlugin.getDefault().getBoolean(
                    "preferenceIgnoreConstraintsInStationTemplates", false);
            }
        }
        // Engineering mode is checked on every call and not cached, so the cached preference only
        // takes effect while that mode is on.
        if (AuthorizationUtils.isInEngineeringMode() && _isConstraintsInStationTemplatesIgnored) {
            return true;
        }
        return false;
    }

    /**
     * Check whether user is allowed to set ignore constraints in station template
     * option.
     * 
     * @return true if user has rights to set ignore constraints option
     */
    public static boolean isIgnoreConstraintsInStationTemplatesAuthorized() {
        try {
            // Authorization is signalled by an exception, not a return value; only
            // AuthorizationException is turned into false.
            AuthorizationManagerFactory.getAuthorizationManager()
                .authorize(new ToolAuthorizedAction(IGNORE_CONSTRAINTS_IN_STATION_TEMPLATES_ID));
            return true;
        } catch (final AuthorizationException e) {
            return false;
        }
    }

    /**
     * Sets <code>_isConstraintsInStationTemplatesIgnored</code> to
     * <code>null</code>
     */
    public static void resetConstraintsInStationTemplatesIgnored() {
        _isConstraintsInStationTemplatesIgnored = null;
    }
}
