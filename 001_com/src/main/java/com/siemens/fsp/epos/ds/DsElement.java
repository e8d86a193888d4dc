package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;

import java.util.Map;

/**
 * Every structural change declared here throws NotInConfigurationModeException outside
 * configuration mode. Many read methods return null when a feature is missing.
 */
public interface DsElement extends Cloneable {
    /**
     * Create a copy of the element's properties and references.
     * References to other elements are substituted via the
     * replaceEposObjectId mapping that should at least contain an
     * entry for this element.
     * Children of the current element are cloned recursively.
     * References to other elements are not cloned but
     * only the replaceEposObjectId is used if it contains
     * a mapping.
     * @return the clone element with new EposObjectId or throws an exception
     */
    DsElement cloneElement(Map replaceEposObjectId) throws CloneNotSupportedException;

    /**
     * Create a copy of the element's properties and references.
     * Children of the current element are cloned recursively.
     * References to other elements are not cloned but
     * only the replaceEposObjectId is used if it contains
     * a mapping.
     * @return the clone element or null
     */
    DsElement cloneElement() throws CloneNotSupportedException;

    /**
     * Read the property with the given description. Depending on the
     * implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return the property value if it exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the property is a list attribute.
     */
    Object getProperty(PropertyDescription propertyDescription);

    /**
     * Read a property with the given name.
     *
     * @return the property value if it exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the property is a list attribute.
     */
    Object getProperty(String attributeName);

    /**
     * Read a list property with the given description. Depending on the
     * implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return the property values if they exist or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the property may occur
     *         multiple times but is not declared as xxxList attribute.
     */
    Object[] getPropertyAsArray(PropertyDescription propertyDescription);

    /**
     * Read a list property with the given name.
     *
     * @return the property values if they exist or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the property may occur
     *         multiple times but is not declared as xxxList attribute.
     */
    Object[] getPropertyAsArray(String attributeName);

    /**
     * Write a list property with the given description. Depending on the
     * implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return <code>true</code> if the request could be handled correctly.
     */
     boolean setProperty(Object[] value, PropertyDescription propertyDescription);

    /**
     * Read the reference of this element indicated by the given
     * description. Depending on the
     * implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return the referenced object if the reference exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the reference is a list attribute.
     */
    Object getReference(ReferenceDescription referenceDescription);

    /**
     * Read the reference given by the name of this element's feature descriptor.
     *
     * @return the referenced object if the reference exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the reference is a list attribute.
     */
    Object getReference(String referenceName);

    /**
     * Read the list reference of this element indicated by the given
     * description. Depending on the
     * implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return references to the referenced objects if the reference exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the reference is not a list attribute.
     */
    EposObjectId[] getReferenceAsArray(ReferenceDescription referenceDescription);

    /**
     * Read the references given by the name of this element's feature descriptor.
     *
     * @return references to the referenced objects if the reference exists or
     *         <code>null</code> else.
     *
     * @throws ClassCastException if the reference is not a list attribute.
     */
    EposObjectId[] getReferenceAsArray(String referenceName);

    /**
     * Write the reference describe by the given description. Such a
     * reference can be a single reference property or part of a list reference.
     * Depending on the implementation, the feature descriptor may have to have the same
     * implementation object.
     *
     * @return <code>true</code> if the request could be handled correctly.
     */
    boolean setReference(Object[] value, ReferenceDescription referenceDescription);

    /**
     * Return a reference to the EposObjectId of the current element.
     */
    EposObjectId getEposObjectId();

    /**
     * Return a description of the EposElement type of the current element.
     */
    ElementTypeDescription getElementTypeDescription();

    /**
     * Return the parent element of this object.
     * @return the direct parent or <code>null</code> if the current element is a root node.
     */
    DsElement getParent();

    /**
     * Get the child group description (used to access the current element from
     * the parent).
     *
     * @return the child group description object or <code>null</code> if the current element is
     *         a root node.
     */
    ChildGroupDescription getParentChildGroupDescription();

    /**
     * Get the name of the child group description (used to access the current element from
     * the parent).
     *
     * @return the name of the child group described or <code>null</code> if the current element is
     *         a root node.
     */
    String getParentChildGroupName();

    /**
     * Return all child elements from the specified position in the tree.
     *
     * @param futureChild describes the relation to the current object -
     *                    use the null reference to get all child elements (possibly a big data amount!).
     * @return a list with the child elements. If no such objects can be
     *         found, an empty list is returned.
     */
    DsElement[] getChildGroup(ChildGroupDescription futureChild);

    /**
     * Return all child elements from the specified position in the tree.
     *
     * @param futureChildName describes the relation to the current object -
     *                        use the null reference to get all child elements (possibly a big data amount!).
     * @return a list with the child elements. If no such objects can be
     *         found, an empty list is returned.
     */
    DsElement[] getChildGroup(String futureChildName);

    /**
     * Connect an user-defined watch object to the current element.
     * If not already inserted, the watch will be called whenever an
     * attribute of the complete application config image is removed.
     * If the watch wants to be always informed its isPermanentWatch()
     * method should return <code>true</code>.
     * To receive an event notification, the method notifyEpos()
     * of the watch will be called with the specified object.
     */
    void addElementWatch(ElementWatch elementWatch);

    /**
     * Remove a watch previously inserted with addElementWatch()
     * from the element.
     * The type of watch and the specified object must be compatible.
     */
    void removeElementWatch(ElementWatch elementWatch);

    /**
     * Return the (possibly estimated) memory usage of the element
     * in bytes.
     */
    int getMemoryUsage();

    /**
     * Return the (possibly estimated) number of runtime objects required in the current
     * element to reflect the configuration data modeled by this element.
     */
    int getObjectCount();

    /**
     * Get the PropertyDescription for a given propertyName.
     *
     * @param propertyName to search
     * @return null if no PropertyDescription can be found or the described PropertyDescription
     */
    PropertyDescription findPropertyDescription(String propertyName);

    /**
     * Get the ReferenceDescription for a given referenceName.
     *
     * @param referenceName to search
     * @return null if no ReferenceDescription can be found or the described ReferenceDescription
     */
    ReferenceDescription findReferenceDescription(String referenceName);

    /**
     * Get the ChildGroupDescription for a given referenceName.
     *
     * @param childGroupName to search
     * @return null if no ChildGroupDescription can be found or the described ChildGroupDescription
     */
    ChildGroupDescription findChildGroupDescription(String childGroupName);

    /**
     * Set a cross-reference between two EPOS elements.
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the reference parameters are wrong.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int addReference(EposObjectId referenceName, ReferenceDescription attachedAttributeKind) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Set a cross-reference between two EPOS elements.
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the reference parameters are wrong.
     * The user needs to find out the proper kind of reference in the type description.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int addReference(EposObjectId referenceName, String attachedAttributeName) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Remove a cross-reference between a given element and the current one.
     * If there is no proper reference then rejectedAddition needs to be
     * called.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int removeReference(EposObjectId referenceName) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Remove a given kind of cross-reference from the given element and the current one.
     * If there is no proper reference then rejectedAddition needs to be
     * called.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int removeReference(EposObjectId referenceName, ReferenceDescription proposedReference) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

    /**
     * Check and add a child to the current element.
     * The childGroup of this element and the type of the new child need to match.
     * afterFormalExceptions() needs to be called for the resolved child.
     * If something goes wrong the child will be removed.
     * Changing a child shall only be possible in configuration mode.
     *
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the new child does not fill in.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int addChild(DsElement newChild, ChildGroupDescription forChild) throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException;

    /**
     * Check and add a child to the current element.
     * The type of the new child needs to match the childName of this element.
     * afterFormalExceptions() needs to be called for the resolved child.
     * If something goes wrong the child will be removed.
     * Changing a child shall only be possible in configuration mode.
     *
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the new child does not fill in.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int addChild(DsElement newChild, String forChildName) throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException;

    /**
     * Check and remove a child of the current element.
     * If the given child is currently not connected to the current
     * element then rejectedRemove needs to be called instead of
     * confirmedRemove.
     * Changing a child shall only be possible in configuration mode.
     *
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the child cannot be removed.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int removeChild(DsElement existingChild) throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException;

    /**
     * Check and remove a child from the specified childGroup of the current element.
     * If the given child is currently not connected to the specified childGroup
     * then rejectedRemove needs to be called instead of
     * confirmedRemove.
     * Changing a child shall only be possible in configuration mode.
     *
     * Returns with ErrorHandlerCommand.OK_MESSAGE if everything went fine, or
     * Returns with a problem number from the @see CompileProtocol if
     * the child cannot be removed.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    int removeChild(DsElement existingChild, ChildGroupDescription onChildGroup) throws NotInConfigurationModeException, IllegalArgumentException;

    /**
     * The current element has been successfully added into the configuration
     * image.
     */
    boolean addElement() throws NotInConfigurationModeException;

    /**
     * The current element has been successfully removed from the configuration
     * image.
     */
    boolean removeElement() throws NotInConfigurationModeException;

    /**
     * Create an EPOS element info using the current element's data.
     * Neither ReplaceMapping does apply here.
     */
    EposElementInfo createEposElementInfo();

    /**
     * Runtime command definition.
     */
    interface Commands {
    }
}
