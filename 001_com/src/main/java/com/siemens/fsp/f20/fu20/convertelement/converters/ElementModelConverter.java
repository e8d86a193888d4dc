package com.siemens.fsp.f20.fu20.convertelement.converters;

import com.siemens.fsp.f20.fu20.convertelement.plugin.ConvertElementPlugin;
import com.siemens.fsp.f20.fu20.convertelement.rules.ConvertElementRuleProcessor;
import com.siemens.fsp.f20.fu20.converter.base.ModelConverter;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This converter converts the configured elements and all their childs (proper subtree) into the target site.
 * Parts between site root and the elements to convert are created in the target site as needed.
 * <p>
 * The converter is initialized via {@link #setConversionAttributes(Map)} with necessary attribute by convert element tool.
 */
public class ElementModelConverter extends ModelConverter
{
    /**
     * The logger written for writing error, warning and debug messages into log file
     */
    private static final Log LOGGER = LogFactory.getLog(ConvertElementPlugin.getDefault(), ElementModelConverter.class);

    /**
     * The list of element needed to be converted
     */
    private List<ConfigElement> _elementsToConvert = null;

    /**
     * The subtree root of to be converted elements
     */
    private ConfigElement _subtreeFrom = null;
    
    /**
     * Business logger
     */
    private BusinessLogger _businessLogger;

    /**
     * Post processing data, containing relation between source and target elements.
     */
    private PostProcessingData _postProcessingData = null;

    /**
     * Source site
     */
    private Site _siteFrom = null;

    /**
     * Target site
     */
    private Site _siteTo = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setConversionAttributes(Map<String, Object> attributes)
    {
        // Both a null map and a map without the ELEMENTS entry are rejected, so a converter never
        // runs with an unset element list.
        if (attributes != null)
        {
            Object o = attributes.get("ELEMENTS");
            if (o != null)
            {
                _elementsToConvert = ConvertElementRuleProcessor.getAttributeAsConfigElementsList(o);
            }
            else
            {
                throw new IllegalArgumentException(".setConversionAttributes(): The required attribute (converted element) is not found");
            }
        }
        else
        {
            throw new IllegalArgumentException(".setConversionAttributes(): Missing attributes");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ConfigElement convertSubTreeElement(Site siteFrom, Site siteTo, ConfigElement elementFrom, BusinessLogger businessLogger, PostProcessingData postProcessingData) throws ConversionException
    {
        // The list must be set by setConversionAttributes first; a missing or empty list fails
        // here rather than converting nothing.
        if (_elementsToConvert != null && !_elementsToConvert.isEmpty())
        {
            // the first is good as well as all of the rest
            ConfigElement e = _elementsToConvert.get(0);
            // Only the first element is checked, because the list is expected to hold elements of
            // one parent and type, so it stands for all of them.
            Assert.isTrue(!e.isInstanceOf("SiteElem") && !e.isInstanceOf("GlobalConfigElem"), ".convetrSubTreeElement(): Wrong conversion element is specified");

            try
            {
                // These fields let processElementPath and getTargetElementWithPreAllocatedOrphans
                // reach the conversion context without extra parameters; they are valid only for
                // this call.
                _siteFrom = siteFrom;
                _siteTo = siteTo;
                _businessLogger = businessLogger;
                _postProcessingData = postProcessingData;
                _subtreeFrom = elementFrom;

                ConfigElement parentFrom = e.getParent();
                // Null means the parent chain could not be mapped, either because it reaches the
                // site element or because a step could not be prepared.
                ConfigElement parentTo = processElementPath(parentFrom);

                if (parentTo == null)
                {
                    // A GlobalConfigElem root has no mapped parent, so the root itself is mapped
                    // through the path logic and returned without orphan ID allocation.
                    if (elementFrom.isInstanceOf("GlobalConfigElem"))
                    {
                        LOGGER.debug(".convertSubTreeElement(): processing GlobalConfigElement simplified");
                        // the GlobalConfigElement subtree root is processed explicitly
                        return processElementPath(elementFrom);
                    }
                    else
                    {
                        LOGGER.debug(new StringBuilder(".convertSubTreeElement(): processing: ").append(elementFrom.get("elementId").toString()).toString());
                        // the subtree root is converted directly under the target site root
                        convertChildsOfParentElement(parentFrom, _siteTo.getRootElement(), Collections.singleton(elementFrom), _businessLogger, _postProcessingData, _siteFrom, _siteTo, true);
                    }
                }
                else
                {
                    // normal scenario: the parent is mapped in the target site, convert the elements below it
                    convertChildsOfParentElement(parentFrom, parentTo, _elementsToConvert, _businessLogger, _postProcessingData, _siteFrom, _siteTo, true);
                }

                // This runs after the children are converted, so target children that no source
                // element maps to get element IDs.
                return getTargetElementWithPreAllocatedOrphans(elementFrom);
            }
            finally
            {
                // Clearing in finally keeps one call's sites and mapping data from leaking into
                // the next call, even when conversion throws. The business logger is not cleared
                // here.
                _siteFrom = null;
                _siteTo = null;
                _postProcessingData = null;
                _subtreeFrom = null;
            }
        }
        else
        {
            throw new IllegalArgumentException(".convetrSubTreeElement(): conversion elements list is null or empty");
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Adds the referenced element to the reference feature of the given element.
     */
    @Override
    protected void connectExternalReference(ConfigElement element, Reference feature, ConfigElement elementFrom, Site siteFrom)
    {
        element.addToFeature(feature, elementFrom);
    }

    /**
     * {@inheritDoc}
     * <p>
     * In addition this method pre-allocates Element IDs for unmapped elements located below the target element of the given source element.
     */
    protected ConfigElement getTargetElementWithPreAllocatedOrphans(ConfigElement elementFrom) throws ConversionException
    {
        // target element mapped to the source element
        ConfigElement ret = _postProcessingData.resolveElement(elementFrom);

        // An unmapped source element has no target subtree, so there are no orphans to allocate
        // IDs for.
        if (ret == null)
        {
            return null;
        }

        Map<ConfigElement, ConfigElement> inverseMap = _postProcessingData.getInverseElementMap();
        ModelManager mmFrom = _siteFrom.getModelManager(_siteFrom.getRootElement());
        // prepare input (orphan) elements
        List<ConfigElement> elementsWaitingForProposedId = new ArrayList<ConfigElement>();

        // Every descendant of the target is walked; any element that is not a key of the inverse
        // map was created without a source counterpart.
        Iterator<ConfigElement> iter = ret.getAllContents();
        while (iter.hasNext())
        {
            ConfigElement element = iter.next();
            // if current element was not mapped - it is orphan
            if (!inverseMap.containsKey(element))
            {
                ElementId orpanElementId = (ElementId) element.get("elementId");
                // Elements without an elementId attribute are not identifiable and need no ID.
                if (orpanElementId != null)
                {
                    // an orphan must not have an element ID yet
                    Assert.isTrue(ElementId.DEFAULT_VALUE.equals(orpanElementId), ".preAllocateChildElementsWithoutPrototype(): just created identifiable element already posess ElementID");

                    // orphans
                    elementsWaitingForProposedId.add(element);
                }
            }
        }

        // proposing Element Ids for all
        if (!elementsWaitingForProposedId.isEmpty())
        {

            try
            {
                // make orphan registered
                List<ElementId> elementProposedIds = mmFrom.getElementIdService().proposeElementIds(elementFrom, elementsWaitingForProposedId.size());
                // assign proposed ids to elements
                Iterator<ElementId> iter1 = elementProposedIds.iterator();
                // IDs are assigned in the order the orphans were collected; the assert fails if
                // the service returns fewer IDs than requested. Extra IDs are ignored.
                for (ConfigElement e : elementsWaitingForProposedId)
                {
                    Assert.isTrue(iter1.hasNext(), ".preAllocateChildElementsWithoutPrototype(): the amount of proposed element IDs is less than requested");
                    e.set("elementId", iter1.next());
                }
            }
            catch (ModelManagerException e1)
            {
                LOGGER.error(".preAllocateChildElementsWithoutPrototype(): failed to propose Element Ids for additional elements", e1);
                // The model manager failure is logged and passed on wrapped, so callers only
                // handle ConversionException.
                throw new ConversionException(e1);
            }
        }

        return ret;
    }

    /**
     * Creates (in case of need) the element from the path in the target site. All missing parents are created recursively
     * and their properties are processed. The subtree root is mapped directly under the target site root.
     * <p>
     * It is used not only for the parent element of the converted elements - but also for the source GlobalConfigElement.
     *
     * @param elementFrom element in the source site
     * @return element in target site correspond to the given from - <code>elementFrom</code>
     * @throws ConversionException any error during conversion
     */
    private ConfigElement processElementPath(ConfigElement elementFrom) throws ConversionException
    {

        // Recursion stops at the site element or above the tree, and the null makes every caller
        // on the path return null.
        if (elementFrom == null || elementFrom.isInstanceOf("SiteElem"))
        {
            return null;
        }
        
        // The subtree root is placed directly under the target site root, so ancestors above it
        // are never created in the target.
        ConfigElement parrentFrom = _subtreeFrom.equals(elementFrom) ? _siteTo.getRootElement() : processElementPath(elementFrom.getParent());

        if (parrentFrom == null)
        {
            return null;
        }

        // A null result leaves properties unprocessed and makes callers deeper on the path return
        // null as well.
        ConfigElement elementTo = prepareMappedElement(elementFrom, parrentFrom, _businessLogger, _postProcessingData, _siteFrom, _siteTo, null);

        if (elementTo != null)
        {
            processProperties(elementFrom, elementTo, _businessLogger, _postProcessingData, _siteFrom, _siteTo);
        }

        // the result
        return elementTo;
    }

    /**
     * {@inheritDoc}<br>
     * Nothing to do. Just error reporting.
     */
    @Override
    protected void handleUpperboundViolation(Map<String, Object> upperboundMapping) throws ConversionException
    {
        // simply report the upper bound violation
        ConversionException conversionExceptionUpperBoundViolation = new ConversionException(ConversionException.UPPER_BOUND_VIOLATION, upperboundMapping);
        // The violation is only logged, not thrown, so conversion goes on after an upper bound
        // violation.
        LOGGER.error(".handleUpperboundViolation:", conversionExceptionUpperBoundViolation);
    }
}
