package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EObject;

/**
 * The configdata model object ({@link ConfigElement})
 */
public interface ConfigElement extends EObject {
    /**
     * The status of one {@link ConfigElement}
     */
    public static enum Status {
        /** The object is invalid */
        INVALID,

        /** The object is a proxy */
        PROXY,

        /** The object is writable */
        READ_WRITABLE,

        /** The object is readonly */
        READONLY
    }

    /**
     * Adds an element to the multi-valued feature (current feature type is assumed to be 'childgroup')
     *
     * @param feature
     *            The feature to which this element is added to,
     * @param value
     *            The element which will be added.
     */
    void addToFeature(Feature feature, ConfigElement value);

    /**
     * Creates a copy of the ConfigElement. The copied {@link ConfigElement} has the same features as set. It is
     * independent (not connected anywhere).
     *
     * @return a copy of the {@link ConfigElement}.
     */
    ConfigElement copy();

    /**
     * Gives all children elements of the given ECLASSID
     *
     * @param classId
     *            the clasId
     */
    List<ConfigElement> getChildren(String classId);

    /**
     * Removed an element from the multi-valued feature (current feature type is assumed to be 'childgroup' or
     * 'reference')
     *
     * @param feature
     *            The feature to which this element is removed
     * @param value
     *            The element which will be added.
     */
    void removeFromFeature(Feature feature, ConfigElement value);

    /**
     * Sets the value of the given feature to the specified value. In the case where the object of the feature is
     * multi-valued, the given value will be added to object.
     *
     * @param feature
     *            To which feature the given value is set.
     * @param value
     *            The given value which will be set in the feature of the
     */
    void set(String feature, Object value);

    /**
     * Returns the value of the given feature of this ConfigElement.
     *
     * @param feature
     *            The given value which will be returned. The name of the feature.
     * @return the value of the given feature (it returns null if the value is not set).
     */
    Object get(String feature);

    /**
     * Returns an {@link Iterator} on all contents of this {@link ConfigElement}. Go recursively through all children
     * general tree.
     *
     * @return
     */
    Iterator<ConfigElement> getAllContents();

    /**
     * Returns the first ancestor for this {@link ConfigElement} that matches the given {@link ElementType}.
     *
     * @param type
     * @return
     */
    ConfigElement getAncestor(ElementType type);

    /**
     * Retrieves one ancestor with given type name
     *
     * @param eclass
     *            the element class id
     * @return One ancestor with given type name
     */
    ConfigElement getAncestor(String eclass);

    /**
     * Retrieves the {@link ConfigMetadata} of this {@link ConfigElement}
     *
     * @return the {@link ConfigMetadata}
     */
    ConfigMetadata getConfigMetadata();

    /**
     * Returns an {@link ChildGroup} in which this {@link ConfigElement} is assigned to if this {@link ConfigElement}
     * has a parent (i.e. is a child of the parent {@link ConfigElement}. Otherwise returns null.
     * 
     * @return
     */
    ChildGroup getContainingChildGroup();

    /**
     * Returns all children of the given {@link ElementType} from the subtree of this {@link ConfigElement}.
     *
     * @param type
     * @return
     */
    List<ConfigElement> getElementsOfElementType(ElementType type);

    /**
     * Gives the {@link ElementType} this {@link ConfigElement} represents.
     *
     * @return the ElementType of this ConfigElement
     */
    ElementType getElementType();

    /**
     * Retrieves all the direct children of this {@link ConfigElement}.
     *
     * @return An immutable {@link List} which contains the direct children of this {@link ConfigElement} or an empty
     *         {@link List} if this {@link ConfigElement} has no children.
     */
    List<ConfigElement> getChildren();

    /**
     * Returns the {@link ConfigElementID} that represents this {@link ConfigElement} given the current state.
     * 
     * @return The {@link ConfigElementID} which identifies this {@link ConfigElement} or <code>null</code> if no id can
     *         be created.
     */
    ConfigElementID getID();

    /**
     * Returns <code>true</code> if the given {@link Feature} is set for this {@link ConfigElement}, otherwise
     * <code>false</code>
     *
     * @param feature
     *            The feature to be queried.
     * @return True if the feature is set.
     */
    boolean isSet(Feature feature);

    /**
     * Returns all other {@link ConfigElement}s that are connected to this {@link ConfigElement} through a given
     * {@link Reference}.
     *
     * @param reference
     *            {@link Reference} on which the returned all other {@link ConfigElement} should be linked.
     * @param resolve
     *            Resolve the Proxies if they are not fully loaded yet.
     * @return Returns all linked {@link ConfigElement}s for the given {@link Reference}
     */
    Collection<ConfigElement> getLinkedElements(Reference reference, boolean resolve);

    /**
     * Returns all other {@link ConfigElement}s that are connected to this {@link ConfigElement} through a
     * {@link Reference}. The returned {@link Map} contains entries mapping the {@link Reference} on which each
     * {@link ConfigElement} is linked.
     *
     * @param resolve
     *            Resolve the Proxies if they are not fully loaded yet
     * @return
     */
    Map<ConfigElement, Reference> getLinkedElementsMap(boolean resolve);

    /**
     * Convenient Method which returns {{@link #getLinkedElementsMap(boolean)} when resolving the proxies
     *
     * @return {@link Map} contains entries mapping the {@link Reference} on which each {@link ConfigElement} is linked.
     */
    Map<ConfigElement, Reference> getLinkedElementsMap();

    /**
     * Returns the parent {@link ConfigElement} of this {@link ConfigElement}.
     *
     * @return The parent or <code>null</code> if this {@link ConfigElement} has no parent
     */
    ConfigElement getParent();

    /**
     * Returns a expression target for this element. The expression target has a wrapper for the local accessible
     * expressions and an {@link EvaluationContext} that contains all properties that are in relation to this
     * {@link ConfigElement} (like all parents).
     *
     * @return An expression target of this element or <code>null<code> if this {@link ConfigElement}
     * has no expressions
     *
     */
    PathExpressionTarget getPathExpressionTarget(String expressionPrefix);

    /**
     * returns the XPathInterpreter which can or wants to process the path expression of this ConfigElement. The
     * decision is taken in the own metadata. If there is no XPathInterpreter available which feels responsible, null is
     * returned. default is FLC XPathInterpreter.
     *
     * @return
     */
    XPathInterpreter getXPathInterpreter();

    /**
     * Returns the {@link ConfigElement}s that are reference targets for this {@link ConfigElement}.
     *
     * @return all references of the {@link ConfigElement}.
     */
    List<ConfigElement> getReferences();

    /**
     * Returns the status of the {@link ConfigElement}.
     *
     * @return the status.
     */
    Status getStatus();

    /**
     * Returns the template ID which is the unique ID for inter-connected templated {@link ConfigElement}s. The ID
     * remains stable over time. It can be used for tracing the derivation of a {@link ConfigElement}.
     *
     * @return
     */
    int getTemplateId();

    /**
     * Returns the template type of the {@link ConfigElement}, see ElementTemplateType.
     *
     * @return The type of the template element.
     */
    Enumerator getTemplateType();

    /**
     * Retrieves all unlinked references, which may occur, if the object on the other end of the reference is not part
     * of the current config-data. (Where FlexLine lib was used, we don't have to deal with this)
     *
     * @return list of unlinked references.
     */
    List<Reference> getUnlinkedReferences();

    /**
     * @param featureNames
     *            convenient parameter for DaQ Editor responsible to indicate the uneditable fields Determines whether at
     *            least one unlinked reference exists.
     * @return true if there is at least one unlinked reference, otherwise false.
     */
    boolean hasUnlinkedReferences(List<String> featureNames);

    /**
     * Convenient Method for Emulator in order to initialize all multivalue properties to
     * empty list to avoid crash when accessing for the first time
     */
    void initializeMultiValuedProperties();

    /**
     * Returns <code>true</code> when the given {@link ConfigElement} is a ancestor of this {@link ConfigElement}
     *
     * @param ce
     *            The configuration element to be tested
     * @return <code>true</code> if the element is an ancestor of the this object, otherwise <code>false</code>
     */
    boolean isDescendantOf(ConfigElement ce);

    /**
     * Returns <code>true</code>, if this {@link ConfigElement} is an instance of the given element class, otherwise
     * <code>false</code>.
     *
     * @param eclass
     *            eClassId to check
     * @return <code>true</code> , if this {@link ConfigElement} is an instance of the given element class
     */
    boolean isInstanceOf(String eclass);

    /**
     * Returns false only when the reference is loaded with UID unbound and therefore linked is false. (only for FastLoad
     * configdata)
     *
     * @param featureName
     * @return whether the link requested with featureName is resolved.
     */
    boolean isLinked(String featureName);

    /**
     * Checks whether the {@link ConfigElement} is a proxy or not.
     *
     * @return true if the element is a proxy, otherwise false.
     */
    boolean isProxy();

    /**
     * set the status to readwriteable
     *
     * @generated NOT
     */
    Status setStatus(Status newStatus);

}
