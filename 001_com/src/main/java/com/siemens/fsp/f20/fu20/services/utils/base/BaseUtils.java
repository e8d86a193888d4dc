package com.siemens.fsp.f20.fu20.services.utils.base;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.filters.LicenseTypePrimaryFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.TmdBlElementTypesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECopyCustomerTextMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;
import com.siemens.fsp.f20.fu20.services.utils.interfaces.TmdBlServiceProvider;
import com.siemens.fsp.f20.fu20.services.utils.plugin.UtilsPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.core.OrganizationUnit;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Static helpers over ConfigElement trees: hierarchy walks, bulk removal of children and
 * references, identity reset after copying, recursive sorting, and lookups of organization unit
 * and user data from the license manager.
 */
public abstract class BaseUtils {

    /** The logger for this class. */
    private static final Log LOGGER = LogFactory.getLog(UtilsPlugin.getDefault(), BaseUtils.class);

    /** comparator ordering elements by their model address */
    public static final Comparator<ConfigElement> ADDRESS_COMPARATOR =
            new ModelAddress.AddressComparator();

    /**
     * comparator for ConfigElements. elements are sorted in this order: SiteElement,
     * GlobalConfigRootElement, PanelInterface.
     */
    public static final Comparator<ConfigElementID> ALLOCATOR_ELEMENT_TYPE_COMPARATOR =
            new AllocatorElementTypeComparator<ConfigElementID>();

    /**
     * comparator for ConfigElement instances. elements are sorted in this order: SiteElement,
     * GlobalConfigRootElement, PanelInterface.
     */
    public static final Comparator<ConfigElement> ALLOCATOR_INSTANCE_ELEMENT_TYPE_COMPARATOR =
            new AllocatorElementTypeComparator<ConfigElement>();

    private static final String EMPTY_STRING = "";

    private static final String EXTENSION_POINT_TMD_BL_SERVICE_PROVIDER = "com.siemens.fsp.f20.fu20.services.utils.tmdBlServiceProvider";
    private static final String ATTRIBUTE_CLASS = "class";

    private static TmdBlServiceProvider _tmdBlServiceProvider = null;
    /**
     * Default filter that removes every reference it is shown; removeReferences falls back to it
     * when given null, and removeChildren uses it so that removed children leave no links behind.
     */
    private static final ReferenceFilter REMOVE_ALL_REFERENCES_FILTER = new ReferenceFilter() {
        @Override
        public boolean filterReference(Reference directReference, ConfigElement examinedElement,
            ConfigElement referencedElement) {
            return true;
        }
    };

    /**
     * <p>
     * Retrieves the top level element of that configuration part, which the given
     * <code>ConfigElement</code> is part of. Regardless of its concrete
     * <code>ElementType</code>, each <code>ConfigElement</code> belongs to a particular part of
     * the configuration, for instance global config or panel interface.
     * </p>
     * 
     * @param element
     *            The <code>ConfigElement</code> being in focus.
     * 
     * @return The top level element of the configuration part the given
     *         <code>ConfigElement</code> belongs to.
     */
    public static ConfigElement getConfigurationPartRootElement(final ConfigElement element) {
        ConfigElement configurationPartRootElement = null;

        configurationPartRootElement = element;

        // Walks up the parent chain and stops at the first PanelInterface or GlobalConfigElem. If
        // neither is found, the walk runs past the top and the result is null. A null input also
        // returns null.
        while ((configurationPartRootElement != null)
            && !configurationPartRootElement.isInstanceOf("PanelInterface")
            && !configurationPartRootElement.isInstanceOf("GlobalConfigElem")) {
            configurationPartRootElement = configurationPartRootElement.getParent();
        }

        return (configurationPartRootElement);
    }

    /**
     * Retrieves the customer text of this element.
     * 
     * @return The customer text, or an empty string if the element type has no customer text
     *         property.
     */
    public static final String getCustomerText(final ConfigElement element) {
        // The cast assumes the value stored under customerText is a String. When the type declares
        // the property but the value is unset, whatever get returns is passed through, which may
        // be null.
        return (element.getElementType().getProperty("customerText") != null) ? (String) element
            .get("customerText") : EMPTY_STRING;
    }

    /**
     * Retrieves the EStructural feature for the given <code>ConfigElement</code>s feature.
     * 
     * @param owner
     *            The <code>ConfigElement</code> to retrieve the feature for.
     * @param feature
     *            The <code>Feature</code> to retrieve the <code>EStructuralFeature</code> for.
     * @return The <code>EStructuralFeature</code> for the feature.
     */
    public static final EStructuralFeature getEStructuralFeature(final ConfigElement owner,
        final Feature feature) {
        // Only the feature is checked here; the owner is asserted in the overload it delegates to.
        Assert.isNotNull(feature);
        return (getEStructuralFeature(owner, feature.getName()));
    }

    /**
     * Retrieves the EStructural feature for the given <code>ConfigElement</code>s feature.
     * 
     * @param owner
     *            The <code>ConfigElement</code> to retrieve the feature for.
     * @param featureName
     *            The <code>Feature</code>s name to retrieve the <code>EStructuralFeature</code>
     *            for.
     * @return The <code>EStructuralFeature</code> for the feature.
     */
    public static final EStructuralFeature getEStructuralFeature(final ConfigElement owner,
        final String featureName) {

        Assert.isNotNull(owner);
        // The result is null when the element's EClass has no feature of that name.
        return (owner.eClass().getEStructuralFeature(featureName));
    }

    /**
     * Retrieves the children elements of the <code>parentElement</code>.
     * 
     * @param parentElement
     *            the element to collect the children elements for. This MUST NOT be
     *            <code>null</code>.
     * @return a Set of <code>ConfigElement</code> instances, which are the children elements of
     *         the examined element.
     */
    public static Set<ConfigElement> getChildElements(final ConfigElement parentElement) {
        Assert.isNotNull(parentElement);

        // A set, so each descendant appears once. The parent itself is not included; callers that
        // need it add it themselves.
        final Set<ConfigElement> childElements = new HashSet<ConfigElement>();

        for (final Iterator<ConfigElement> contentsIterator = parentElement.getAllContents();
            contentsIterator.hasNext();) {
            childElements.add(contentsIterator.next());
        }

        return childElements;
    }

    /**
     * Retrieves the {@link OrganizationUnit} specified by the given id.
     * 
     * @param businessChannelID
     *            The id to get the {@link OrganizationUnit} for.
     * @return the {@link OrganizationUnit} corresponding to the given id. If no such organization
     *         unit could be found, a new one with the given id and a default name will be created
     *         and returned. This never returns <code>null</code>.
     * 
     * @see OrganizationUnit#INVALID_ORG_UNIT
     */
    public static final OrganizationUnit getOrganizationUnit(final String businessChannelID) {

        /* first assume that it's about one of the special business channel IDs */
        OrganizationUnit organizationUnit = null;

        // The two special IDs are matched first, so their shared constants are returned instead of
        // a lookup or a new instance.
        if (OrganizationUnit.NO_ORG_UNIT.getID().equals(businessChannelID)) {
            organizationUnit = OrganizationUnit.NO_ORG_UNIT;
        } else if (OrganizationUnit.INVALID_ORG_UNIT.getID().equals(businessChannelID)) {
            organizationUnit = OrganizationUnit.INVALID_ORG_UNIT;
        } else {
            /* it's not a "special" business channel ID, so retrieve the organization unit */
            final LicenseManager licenseManager = LicenseManagerFactory.getInstance();

            // Without a license manager the search is skipped, and the code falls through to
            // creating a new unit below.
            if (licenseManager != null) {
                final Collection<? extends TuriaLicense> licenses =
                    licenseManager.getLicenses(ReturnAllFilter.INSTANCE);
                // The first FU20 license whose org unit ID matches wins. Licenses of other types
                // are ignored.
                for (final TuriaLicense license : licenses) {
                    if (license instanceof FU20License) {
                        final FU20License fu20License = (FU20License) license;
                        if (fu20License.getOrgUnit().getID().equals(businessChannelID)) {
                            organizationUnit = fu20License.getOrgUnit();
                            break;
                        }
                    }
                }
            }
        }

        /*
         * If no organization unit could be found, create a new one with the given id and a default
         * name.
         */
        if (organizationUnit == null) {
            // A fallback unit is built, so the method never returns null. A null businessChannelID
            // also reaches this point and yields a unit with a null ID.
            organizationUnit =
                new OrganizationUnit(businessChannelID, OrganizationUnit.NO_ORG_UNIT.getName());
        }

        return organizationUnit;
    }

    /**
     * Returns a UserInfo object containing the user id and email of the current user.
     * 
     * @return a {@link UserInfo} object containing the user id and email of the current user. This
     *         never returns <code>null</code>.
     */
    public static UserInfo getUserInfo() {
        User userData = null;
        // System properties give the starting values. Each is replaced by the license holder's
        // value when that value is present and non-null.
        String userName = System.getProperty("user.name");
        String userEmail = System.getProperty("user.email");

        if (userName == null) {
            userName = EMPTY_STRING;
        }
        if (userEmail == null) {
            userEmail = EMPTY_STRING;
        }

        final LicenseManager licenseManager = LicenseManagerFactory.getInstance();
        if (licenseManager != null) {
            final Collection<? extends TuriaLicense> licenses =
                licenseManager.getLicenses(LicenseTypePrimaryFilter.INSTANCE);

            if ((licenses != null) && !licenses.isEmpty()) {
                // Only the first license accepted by the primary filter is used. With several,
                // which one comes first depends on the collection's iteration order.
                final TuriaLicense license = licenses.iterator().next();
                userData = license.getLicenseHolder();
            }
        }

        if (userData != null) {
            if (userData.getName() != null) {
                userName = userData.getName();
            }

            final UserInfo userInfo = userData.getUserInfo();
            if ((userInfo != null) && (userInfo.getEmail() != null)) {
                userEmail = userInfo.getEmail();
            }
        }

        // Each field is at least the empty string, never null.
        return new UserInfo(userName, userEmail);
    }

    /**
     * Checks, whether the given <code>ConfigElement</code> or any of it's child elements is a
     * proxy. A proxy is an element residing in the content of an Allocator but being logically
     * referenced by an element residing outside the content. Such "outer" elements should be (if
     * not dangling) in a container from where the references are either created directly by the
     * editor logic or during addition to the Allocator's content.
     * 
     * @param element
     *            element or child of that element, which should be removed. MUST NOT be
     *            <code>null</code>.
     * @return <code>false</code>, if it is safe to remove the element from it's container
     *         (inclusive the passed child elements, as they are contained DIRECTLY in the
     *         element), <code>true</code> otherwise.
     */
    public static final boolean checkProxy(final ConfigElement element) {
        // The element itself is checked first, so its whole subtree is scanned only when the
        // element passes.
        boolean proxyFound = isProxy(element);

        if (!proxyFound) {
            for (final Iterator<ConfigElement> iterator = element.getAllContents(); iterator
                .hasNext();) {
                final ConfigElement checkedElement = iterator.next();
                proxyFound = isProxy(checkedElement);

                if (proxyFound) {
                    break;
                }
            }
        }

        return proxyFound;
    }

    /**
     * Returns <code>true</code> , if the ancestor is the parent of the element, else
     * <code>false</code>. Note that also the element itself is examined as potential solution.
     * 
     * @param ancestor
     *            The followed examination of the two parameter-elements will determine, wheather
     *            this is an "parent"-element for the second parameter-element or not. Must not be
     *            <code>null</code>.
     * @param element
     *            The element to examine for it's parents. Must not be <code>null</code>.
     * @return true is the ancestor is the parent of the element else false.
     */
    public static boolean isAncestorOf(final ConfigElement ancestor, final ConfigElement element) {
        Assert.isNotNull(ancestor);
        Assert.isNotNull(element);

        boolean isAncestor = false;

        // The loop starts at the element itself, so an element counts as its own ancestor.
        for (ConfigElement iterationElement = element; iterationElement != null; iterationElement =
            iterationElement.getParent()) {
            if (ancestor.equals(iterationElement)) {
                isAncestor = true;
                break;
            }
        }

        return isAncestor;
    }

    /**
     * Determines if this EOI type represents the same or is a specialization of the given element
     * type.
     * 
     * @param eoiTypeName
     *            The name of an EOI type.
     * @param elementType
     *            An element type.
     * @return <code>true</code> if this EOI type is assignable from the given element type.
     */
    public static boolean isAssignableFrom(final String eoiTypeName, final ElementType elementType) {
        final EOIType eoiType =
            ModelOnlineConverter.getConverter(elementType.getConfigMetadata()).getOldEOIType(
                eoiTypeName);
        // The converter's result is used without a null check.
        return eoiType.isAssignableFrom(elementType);
    }

    /**
     * Checks, whether the customer text in the given element shall be used from the template
     * element in case of derivation.
     * 
     * @param element
     *            the element to check. May be <code>null</code>, which yields <code>false</code>.
     * @return <code>true</code> if the customer text of the element shall be derived from the
     *         template element; <code>false</code> otherwise.
     */
    public static final boolean useCustomerTextFromTemplate(final ConfigElement element) {
        boolean result = false;

        if (element != null) {
            final TmdBlService service = getTmdBlService();
            if (service != null) {
                final TmdBlElementTypesService blElementTypesService =
                    service.getTmdBlElementTypesService();

                final SIElementType siElementType =
                    blElementTypesService.getSIElementType(element.getElementType());

                if (siElementType != null) {
                    final SECopyCustomerTextMode copyCustomerTextMode =
                        siElementType.getCopyCustomerTextMode();

                    // Modes other than ALWAYS and WHEN_CATEGORY_HARDWARE leave the result false.
                    switch (copyCustomerTextMode) {
                    case ALWAYS:
                        result = true;
                        break;

                    case WHEN_CATEGORY_HARDWARE:
                        result = element.isInstanceOf("PhysicalElemInterface");
                        break;
                    default:
                        break;
                    }
                } else {
                    BaseUtils.LOGGER
                        .trace(".useCustomerTextFromTemplate: Not found the TMD definition for element type: "
                            + element.getElementType().getTypeName()
                            + " ! Switching to backward-compatible behavior!");

                    // backward compatibility
                    result = element.isInstanceOf("PhysicalElemInterface");
                }
            } else {
                BaseUtils.LOGGER
                    .trace(".useCustomerTextFromTemplate: TmdBlService is not available. Switching to backward-compatible behavior!");

                // backward compatibility
                result = element.isInstanceOf("PhysicalElemInterface");
            }
        }

        return result;
    }

    /**
     * compares a <code>ConfigElement</code> and all its parents with a given object; if one of
     * them equals the object <code>true</code> else <code>false</code>
     * 
     * @param rootElement
     *            possible parent-element
     * @param childElement
     *            child element to examine the parents
     * @return <code>true</code> if the element or one of its parents equals the
     *         <code>rootElement</code> else <code>false</code>
     */
    public static boolean isParentOfElement(final Object rootElement,
        final ConfigElement childElement) {
        ConfigElement topElement = null;
        boolean isParent = false;

        // Same walk as isAncestorOf but without null assertions. A null childElement gives false,
        // and equals is called on the chain element, so rootElement may be of any type.
        for (topElement = childElement; topElement != null; topElement = topElement.getParent()) {
            isParent = topElement.equals(rootElement);

            if (isParent) {
                break;
            }
        }

        return isParent;
    }

    /**
     * Removes elements from the list of <code>elemensToFilter</code>, which are children of
     * elements in the original list.
     * 
     * @param elementsToFilter
     *            the list of elements to filter duplicates. This MUST NOT be <code>null</code> and
     *            MUST NOT contain <code>null</code> elements!
     */
    public static void removeChilds(final Set<ConfigElement> elementsToFilter) {
        Assert.isNotNull(elementsToFilter);

        // With zero or one element, neither can be a descendant of the other.
        if (elementsToFilter.size() <= 1) {
            return;
        }

        final Set<ConfigElement> childRemove = new HashSet<ConfigElement>();

        for (final ConfigElement examinedElement : elementsToFilter) {
            // The labeled break stops scanning ancestors once one of them is found in the set.
            // Removal is deferred to childRemove so the set is not modified while it is being
            // iterated.
            exit: {
                for (final ConfigElement parentElement : BaseUtils.getParents(examinedElement)) {
                    if (elementsToFilter.contains(parentElement)) {
                        childRemove.add(examinedElement);
                        break exit;
                    }
                }
            }
        }

        elementsToFilter.removeAll(childRemove);
    }

    /**
     * Removes all children together with all their allocations and references (and the
     * corresponding 1-to-n relations) from their parents.
     * 
     * @param elements
     *            the parents, whose children are to be deleted. MUST NOT be <code>null</code>. List
     *            must not contain <code>null</code> values.
     * @param filter
     *            filter to decide, whether a certain element shall be kept. MUST NOT be
     *            <code>null</code>.
     */
    public static final void removeChildren(final Collection<ConfigElement> elements,
        final ElementFilter filter) {
        // walk through all elements, which are to be processed
        for (final ConfigElement element : elements) {
            // Children are split into two groups: rejected children are removed, and accepted ones
            // are kept and then descended into.
            final Collection<ConfigElement> clearedChilds = new ArrayList<ConfigElement>();
            final Collection<ConfigElement> childElements = new ArrayList<ConfigElement>();

            for (final ConfigElement child : element.getChildren()) {
                if (filter.accept(child)) {

                    /*
                     * Elements, which are to be kept, need NOT be deleted, but their children need
                     * to be is processed.
                     */
                    childElements.add(child);
                } else {
                    clearedChilds.add(child);
                }
            }

            // References of the rejected children, and of everything inside them, are cut before
            // the detach. This way no link survives to an element that is no longer in the model.
            removeReferences(clearedChilds, REMOVE_ALL_REFERENCES_FILTER);

            // The collection is copied to an array before the EcoreUtil.remove calls.
            final Object[] array = clearedChilds.toArray();
            for (int i = 0; i < array.length; i++) {
                EcoreUtil.remove((ConfigElement) array[i]);
            }

            /* now remove the children recursively */
            removeChildren(childElements, filter);
        }
    }

    /**
     * <p>
     * Removes all references to the given elements.
     * </p>
     * 
     * @param elements
     *            the targets, whose references are to be deleted. MUST NOT be <code>null</code>.
     *            List must not contain <code>null</code> values.
     * @param referenceFilter
     *            decides which references are removed; <code>null</code> removes all of them.
     */
    public static void removeReferences(final Collection<ConfigElement> elements,
        final ReferenceFilter referenceFilter) {
        Assert.isNotNull(elements);

        /* first collect all references to delete. */
        final Set<RemoveAttributes> referencesToRemove = new HashSet<RemoveAttributes>();
        // Removes every outgoing reference of each given element and of all its descendants that
        // the filter accepts. These are the links the elements hold to other elements, not the
        // links pointing at them.
        final ReferenceFilter currentFilter =
            (referenceFilter == null) ? BaseUtils.REMOVE_ALL_REFERENCES_FILTER : referenceFilter;

        // Every reference is gathered first and all removals happen afterwards, so no
        // linked-elements map is changed while it is being iterated.
        for (final ConfigElement tmpElement : elements) {
            final Set<ConfigElement> allContent = BaseUtils.getChildElements(tmpElement);
            allContent.add(tmpElement);

            // check all contents of this element
            for (final ConfigElement examinedElement : allContent) {

                // check all referenced elements
                final Map<ConfigElement, Reference> linkedElements =
                    examinedElement.getLinkedElementsMap();

                for (final Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet()) {
                    // remove the reference from the element
                    if (currentFilter.filterReference(entry.getValue(), examinedElement,
                        entry.getKey())) {
                        final RemoveAttributes removeAttributes = new RemoveAttributes();
                        removeAttributes.setExaminedElement(examinedElement);
                        // The cast assumes every reference in the linked-elements map is also a
                        // ChildGroupOrReference.
                        removeAttributes.setDirectReference((ChildGroupOrReference) entry.getValue());
                        removeAttributes.setReferencedElement(entry.getKey());
                        referencesToRemove.add(removeAttributes);
                    }
                }
            }
        }

        /* now remove the references */
        for (final RemoveAttributes removeAttributes : referencesToRemove) {
            EcoreUtil.remove(removeAttributes.getExaminedElement(),
                getEStructuralFeature(removeAttributes.getExaminedElement(),
                    removeAttributes.getDirectReference()), removeAttributes.getReferencedElement());
        }
    }

    /**
     * Some of the logical-static features of the <code>ConfigElement</code>s, such as
     * <code>elementId</code> must be reset, because the
     * receiver-element (element in that these are reseted) need different values in these slots.
     * This method takes a collection with elements and passes every element to a method, they
     * examine the element and customize the static features, based on the new
     * context/place/allocator of the element. The elements should be added to the new
     * allocator/context/place at calling this method.
     * 
     * @param elements
     *            a collection with elements, which static elements should be modified.
     * @param inInstantiation
     *            whether the customer text of the given top level elements shall be reset.
     */
    public static final void resetElement(final Collection<ConfigElement> elements,
        final boolean inInstantiation) {
        // Only the top-level elements may have their customer text reset. Their descendants are
        // always reset with false and keep their customer text.
        for (final ConfigElement elem : elements) {
            resetElement(elem, inInstantiation);

            for (Iterator<ConfigElement> contentsIterator = elem.getAllContents(); contentsIterator
                .hasNext();) {
                final ConfigElement iteratedElement = contentsIterator.next();
                resetElement(iteratedElement, false);
            }
        }
    }

    /**
     * <p>
     * Sorts the given list and all lists of elements in it's contents for the given comparator.
     * </p>
     * 
     * @param elements
     *            The list of elements to sort.
     * @param comparator
     *            The comparator to sort them with.
     * 
     */
    public static final void sortElements(final List<ConfigElement> elements,
        final Comparator<ConfigElement> comparator) {
        // A set, so a list reached more than once is sorted only once.
        final Set<List<ConfigElement>> listsToSort = new HashSet<List<ConfigElement>>();
        retrieveListsToSort(elements, listsToSort);

        for (final List<ConfigElement> listToBeSorted : listsToSort) {
            // EList needs ECollections.sort, which reorders the list in place with moves rather
            // than replacing its whole contents as Collections.sort does.
            if (listToBeSorted instanceof EList<?>) {
                ECollections.sort((EList<ConfigElement>) listToBeSorted, comparator);
            } else {
                Collections.sort(listToBeSorted, comparator);
            }
        }
    }

    /**
     * Retrieves a set of parents containing all parents of the given ConfigElement
     * 
     * @param examinedElement
     *            The ConfigElement to find parents for.
     * @return The set of parents. This MUST NOT be <code>null</code> and all elements MUST NOT be
     *         <code>null</code>.
     */
    private static Set<ConfigElement> getParents(final ConfigElement examinedElement) {
        Assert.isNotNull(examinedElement);

        final Set<ConfigElement> parentElements = new HashSet<ConfigElement>();

        // The walk starts at the direct parent, so the element itself is excluded.
        for (ConfigElement iterateElement = examinedElement.getParent(); iterateElement != null; iterateElement =
            iterateElement.getParent()) {
            parentElements.add(iterateElement);
        }

        return parentElements;
    }

    private static final boolean isProxy(final ConfigElement element) {
        boolean proxyFound = false;

        // Checks the element and its direct references only. The descendants are covered by
        // checkProxy.
        proxyFound = element.isProxy();

        if (!proxyFound) {
            for (final Iterator iterator = element.getReferences().iterator();
                iterator.hasNext();) {
                final ConfigElement referencedElement = (ConfigElement) iterator.next();

                proxyFound = referencedElement.isProxy();

                if (proxyFound) {
                    break;
                }
            }
        }

        return proxyFound;
    }

    private static void resetElement(final ConfigElement element, final boolean resetCustomerText) {
        // reset elementID
        final Property elementIDProperty =
            element.getElementType().getProperty("elementId");
        if (elementIDProperty != null) {
            // Clears the element ID so the copy does not share it with its template.
            element.set(elementIDProperty.getName(), ElementId.DEFAULT_VALUE);
        }

        // reset customerText
        final Property customerTextProperty =
            element.getElementType().getProperty("customerText");
        if ((customerTextProperty != null) && resetCustomerText
            && !useCustomerTextFromTemplate(element)) {
            element.set(customerTextProperty.getName(), EMPTY_STRING);
        }

        final Property addressProperty = element.getElementType().getProperty("address");
        if (addressProperty != null) {

            // make element a manual element
            final int elementAddress =
                Integer.parseInt(element.get(addressProperty.getName()).toString());
            if (elementAddress > 0) {
                element.set(addressProperty.getName(), -elementAddress);
            }
        }

        // enable customer text derivation of physical elements
        if (element.isInstanceOf("PhysicalElemInterface")
            && element.isInstanceOf("CustomerTextDerivableInterface")) {

            // Assumes derivationLevel is set and numeric on every element that implements both
            // interfaces.
            final int derivationLevel = ((Number) element.get("derivationLevel")).intValue();
            if (derivationLevel > 1) {
                // The preference defaults to true when it is not set.
                boolean inherit =
                    EmbedixPreferencesPlugin.getDefault().getBoolean("inheritCustomerText", true);
                element.set("deriveCustomertext", inherit);
            }
        }
    }

    /** retrieving all lists, which have to be sorted */
    private static final void retrieveListsToSort(final List<ConfigElement> elements,
        final Set<List<ConfigElement>> listsToSort) {
        List<ConfigElement> elementsToSort = null;
        listsToSort.add(elements);

        for (final ConfigElement elm : elements) {
            // Each child group of a parent is handled only once, even though every child in the
            // group is visited.
            final Set<ChildGroup> examinedReferences = new HashSet<ChildGroup>();

            for (final ConfigElement child : elm.getChildren()) {
                final ChildGroup childGroup = child.getContainingChildGroup();

                if (examinedReferences.add(childGroup)) {

                    if (childGroup.isMany()) {
                        // Multi-valued groups yield the model's own list, so sorting it reorders
                        // the model.
                        elementsToSort = (List<ConfigElement>) elm.get(childGroup.getName());
                    } else {
                        // single-valued child groups are wrapped into a list of their own
                        elementsToSort = new ArrayList<ConfigElement>(Collections.singletonList(child));
                    }

                    retrieveListsToSort(elementsToSort, listsToSort);
                }
            }
        }
    }

    /**
     * Retrieves the {@link TmdBlService}.
     * 
     * @return the {@link TmdBlService} or <code>null</code> if the service is not available.
     */
    private static TmdBlService getTmdBlService() {
        // The provider is found once from the extension registry and kept in a static field. When
        // several extensions qualify, the last one that can be created wins. When none is found,
        // the registry is searched again on every call.
        if (BaseUtils._tmdBlServiceProvider == null) {
            final IConfigurationElement hooks[] =
                ExtensionService.getInstance().getConfigurationElements(
                    BaseUtils.EXTENSION_POINT_TMD_BL_SERVICE_PROVIDER);
            for (final IConfigurationElement element : hooks) {
                try {
                    final Object object =
                        element.createExecutableExtension(BaseUtils.ATTRIBUTE_CLASS);

                    if (object instanceof TmdBlServiceProvider) {
                        BaseUtils._tmdBlServiceProvider = (TmdBlServiceProvider) object;
                    }
                } catch (final CoreException coreException) {
                    // Failing extensions are handed to the exception handler and skipped, so one
                    // bad contribution does not block the others.
                    ExceptionHandlerService.getInstance().handleException(coreException);
                }
            }
        }

        return (BaseUtils._tmdBlServiceProvider != null) ? BaseUtils._tmdBlServiceProvider
            .getTmdBlService() : null;
    }

    /**
     * <p>
     * Allows to use different comparators for sorting the single attributes for an allocator.
     * </p>
     * 
     * @param <T>
     *            Type of elements, which may be compared.
     */
    private static class AllocatorElementTypeComparator<T> implements Comparator<T>, Serializable {
        // CHECKSTYLE OFF: MagicNumber
        // @CHECKSTYLE:OFF
        private static final int PRIORITY_1 = 1;
        private static final int PRIORITY_2 = 2;
        private static final int PRIORITY_3 = 3;
        private static final int PRIORITY_4 = 4;
        /**
         * Unused here; getElementPriority writes Integer.MAX_VALUE directly for a null element.
         */
        private static final int PRIORITY_UNDEFINED = Integer.MAX_VALUE;
        // @CHECKSTYLE:ON
        // CHECKSTYLE ON: MagicNumber

        /** Serialization ID. */
        private static final long serialVersionUID = -4574783046907449917L;

        /**
         * <p>
         * Compares its two elements for order. Returns a negative integer, zero, or a positive
         * integer as the first element priority is less than, equal to, or greater than the second
         * elements priority.
         * </p>
         * <p>
         * The first element has a higher priority for values less than zero and otherwise for
         * values greaten than zero. If both elements have the same priority this method will return
         * 0.
         * </p>
         * 
         * @param o1
         *            element 1
         * @param o2
         *            element 2
         * @return negative integer, zero, or a positive integer as the first element priority is
         *         less than, equal to, or greater than the second elements priority.
         */
        @Override
        public int compare(final T o1, final T o2) {
            // The subtraction is only overflow-free for priorities 1 to 4. When MAX_VALUE for a
            // null element is compared with 1 to 4, the result stays positive (MAX_VALUE - 1), but
            // 1 - MAX_VALUE is also within range, so the result holds.
            return getElementPriority(o1) - getElementPriority(o2);
        }

        private int getElementPriority(final T element) {
            int priority = Integer.MAX_VALUE;

            if (element != null) {
                ElementType elementType = null;

                if (element instanceof ConfigElementID) {
                    elementType = ((ConfigElementID) element).getElementType();
                } else if (element instanceof ConfigElement) {
                    elementType = ((ConfigElement) element).getElementType();
                }

                // Any non-null element that matches none of the three types falls to the lowest
                // defined priority, 4.
                priority = PRIORITY_4;

                // The assert fails for objects that are neither ConfigElementID nor ConfigElement.
                Assert.isNotNull(elementType, "ElementType must not be null");

                // The checks run in this order, so a type assignable to more than one of them gets
                // the earliest match.
                if (isAssignableFrom("SiteElem", elementType)) {
                    priority = PRIORITY_1;
                } else if (isAssignableFrom("GlobalConfigElem", elementType)) {
                    priority = PRIORITY_2;
                } else if (isAssignableFrom("PanelInterface", elementType)) {
                    priority = PRIORITY_3;
                }
            }

            return priority;
        }
    }

    /**
     * <p>
     * The <code>InputElementPriorityAddressComparator</code> allows the comparison of two elements
     * concerning their address and a defined priority.
     * </p>
     * 
     */
    public static class InputElementPriorityAddressComparator implements Comparator<ElementId> {
        /**
         * Every ElementId that is compared must be in this map, otherwise get returns null and
         * unboxing throws.
         */
        private Map<ElementId, Integer> _elementToAddressMap;
        private ElementId _priorityElement;

        /**
         * Constructor to initialize the priority element.
         * 
         * @param priorityElement
         *            The instance of the element with a higher priority.
         * @param elementToAddressMap
         *            Hash map, which maps an element ID with it's configured address. This is
         *            needed, as
         *            the address is the most important compare criteria and this mapping has to be
         *            ready before.
         */
        public InputElementPriorityAddressComparator(final ElementId priorityElement,
            final Map<ElementId, Integer> elementToAddressMap) {
            Assert.isNotNull(priorityElement);

            _priorityElement = priorityElement;
            _elementToAddressMap = elementToAddressMap;
        }

        /**
         * <p>
         * Compares its two elements for order. Returns a negative integer, zero, or a positive
         * integer as the first element priority is less than, equal to, or greater than the second
         * elements priority.
         * </p>
         * <p>
         * The first element has a higher priority for values less than zero and otherwise for
         * values greaten than zero. If both elements have the same priority this method will return
         * 0.
         * </p>
         * 
         * @param element1
         *            field values of element 1
         * @param element2
         *            field values of element 2
         * @return negative integer, zero, or a positive integer as the first element priority is
         *         less than, equal to, or greater than the second elements priority.
         */
        @Override
        public int compare(final ElementId element1, final ElementId element2) {
            /* address is the most important, check for equality, else use priority */
            final int address1 = this._elementToAddressMap.get(element1).intValue();
            final int address2 = this._elementToAddressMap.get(element2).intValue();
            // The subtraction can overflow for addresses far apart in sign, for example large
            // positive against large negative.
            int compareValue = address1 - address2;
            // On equal addresses the priority element sorts first. Two equal non-priority elements
            // compare as 0.
            if (compareValue == 0) {
                if (this._priorityElement.equals(element1)) {
                    compareValue = -1;
                } else if (this._priorityElement.equals(element2)) {
                    compareValue = 1;
                }
            }
            return compareValue;
        }
    }

    /**
     * Filter to determine whether references shall be copied or removed.
     */
    public static abstract class ReferenceFilter {

        /** The map to link the template elements to the 'new' elements. */
        private Map<ConfigElement, ConfigElement> _templateToElementMap;

        /**
         * Decides, whether the reference shall be removed.
         * 
         * @param directReference
         *            The reference to be examined.
         * @param examinedElement
         *            The element, from which the reference is conducted. The examined element
         *            really resides in the element
         * @param referencedElement
         *            The element, to which the reference points. referencedElement must not be
         *            <code>null</code>!
         * 
         * @return  <code>true</code> if the reference has to be deleted.
         */
        public abstract boolean filterReference(Reference directReference,
            ConfigElement examinedElement, ConfigElement referencedElement);

        /**
         * Stores the template-to-element map for use by subclasses; it is not read anywhere in
         * this class.
         */
        public void setElementMap(final Map<ConfigElement, ConfigElement> templateToElementMap) {
            _templateToElementMap = templateToElementMap;
        }

        /**
         * Returns the map for the elements.
         * 
         * @return the map for the elements. May be <code>null</code>.
         */
        protected Map<ConfigElement, ConfigElement> getElementMap() {
            return _templateToElementMap;
        }
    }

    /**
     * A single reference to remove, stored as owner, reference feature and target. It does not
     * override equals, so the HashSet holding these does not merge duplicates.
     */
    private static final class RemoveAttributes {

        private ChildGroupOrReference _directReference;

        private ConfigElement _examinedElement;

        private ConfigElement _referencedElement;

        /**
         * In this slot, the containing feature of the direct allocator-reference of the
         * current/examined element should be passed to.
         */
        public ChildGroupOrReference getDirectReference() {
            return _directReference;
        }

        public void setDirectReference(final ChildGroupOrReference directReference) {
            _directReference = directReference;
        }

        public ConfigElement getExaminedElement() {
            return _examinedElement;
        }

        public void setExaminedElement(final ConfigElement examinedElement) {
            this._examinedElement = examinedElement;
        }

        public ConfigElement getReferencedElement() {
            return _referencedElement;
        }

        public void setReferencedElement(final ConfigElement referencedElement) {
            this._referencedElement = referencedElement;
        }
    }
}
