package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.TemplateIdService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * This class implements service class which calculates the proposed 
 * template ID for an element also 'best effort'.
 * 
 * This T-ID service just proposes a T-ID but adding the element with 
 * the T-ID to the model is done elsewhere.
 * 
 * This service is used during 'adding' a new element to the model 
 * (and thus calculating a new T-ID for the new element). 
 * During removal or update of elements nothing has to be done regarding
 * template IDs inside the template manager.
 */
final class TemplateIdMgr extends ServiceBase implements TemplateIdService {
        
    /**
     * A private static instance of the log.
     */
    private static final Log    LOGGER = LogFactory.getLog(
           ModelManagerPlugin.getDefault(), TemplateIdMgr.class);
    
    /** Invalid or not yet set template ID. */
    private static final int INVALID_TEMPLATE_ID = -1;
    
    /** Maximum of template ID. */
    private static final int MAX_TEMPLATE_ID = 2147483647; // 2^31 -1 
    
    /** Minimum of template ID. */
    private static final int MIN_TEMPLATE_ID = 1; 

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService#getItemName()
     */
    @Override
    public String getItemName() {
        // TemplateIdMgr keeps no state, so it is never dirty and save writes nothing.
        return "TemplateIdMgr";
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService#isDirty()
     */
    @Override
    public boolean isDirty() {
        return false;
    }


    @Override
    public void save(OutputStream os) throws ModelManagerException {
        // nop
        
    }


    /**
     * Constructor.
     * 
     * @param master Model manager managing this service.
     */
    // package protected -- only model manager instantiates
    TemplateIdMgr(final ModelManager master) {
        super (master);
    }


    /**
     * Implement load method which is empty.
     */
    @Override
    protected void loadFromModel(ConfigElement root)
            throws ModelManagerException {
        // nop
    }


    /**
     * Implement loading from stream which is empty.
     */
    @Override
    protected void loadFromStream(InputStream is)
            throws ModelManagerException {
        // nop
    }

    @Override
        protected void recoverByReadingPanel (ConfigElement panel) throws ModelManagerException {
        // nop
    }

    /**
     * Proposes a template ID for a ConfigElement, specific method to be called
     * during 'adding' an element to the model. This method calls the
     * proposeTemplID(ConfigElement, int) method and sets int to the current T-ID
     * if 'useHint' is true.
     * 
     * @param element Element that should receive a new template ID.
     * @param useHint Boolean whether the current template ID of the element
     *            should be used as hint.
     * @return Proposed template ID which is not used by another instance of the
     *         specified element type.
     *         Returns null if no ID was found.
     * @throws ModelManagerException TemplateIDOverflowError if no free template
     *             ID was left.
     */
    public Integer proposeTemplateID(ConfigElement element, boolean useHint)
            throws ModelManagerException {

        Integer retVal = null;

        if (useHint)
        {
            // The element's current template id becomes the hint; an invalid current id then gets
            // no new id and returns null, unless it equals -1, which counts as no hint.
            retVal = proposeTemplateID(element, element.getTemplateId());
        }
        else
        {
            retVal = proposeTemplateID(element);
        }
        return retVal;
    }


    /**
     * Proposes a template ID for the specified ConfigElement, specific method to
     * be called during 'adding' an element to the model. This method calls the
     * proposeTemplID(ConfigElement, int) method and sets int to invalid if
     * nothing else is specified.
     * 
     * @param element Element that should receive a new template ID.
     * @return Proposed template ID which is not used by another instance of the
     *         specified element type.
     *         Returns null if no ID was found.
     * @throws ModelManagerException TemplateIDOverflowError if no free template
     *             ID was left.
     */
    @Override
    public Integer proposeTemplateID(ConfigElement element)
            throws ModelManagerException {

        // -1 means no hint, so a fresh unused id is searched.
        return proposeTemplateID(element, INVALID_TEMPLATE_ID);
    }

    @Override
    public Integer proposeTemplateID(ConfigElement element, int hintAddress)
            throws ModelManagerException
    {
        Integer proposedTemplateID = null;

        if (element != null)
        {
            if(hasTemplateIDProperty(element))
            {
                // Ids are only proposed inside a tree under "toolElementTemplates" or
                // "embeddedElementTemplates"; elsewhere the result is null.
                ChildGroup childGroup = getBaseElementTemplateChildGroup(element);
                if (childGroup != null)
                {
                    Collection<ConfigElement> examinedElements = null;
                    ChildGroup elementChildGroup = element.getContainingChildGroup();
                    // Assumes the element already sits in a child group and has a parent.
                    if (elementChildGroup.equals(childGroup))
                    {
                        // the element lies directly in the base template child group:
                        // examine the siblings in that child group
                        examinedElements = (Collection<ConfigElement>)element.getParent().get(childGroup.getName());
                    }
                    else
                    {
                        // examine all children of the parent
                        examinedElements = element.getParent().getChildren();
                    }

                    Set<Integer> existingTemplateIDs = new HashSet<Integer>();
                    // Ids taken by the element itself, by other types, or outside 1..2^31-1 do not
                    // count as used.
                    for (ConfigElement node : examinedElements)
                    {
                        if (node.getElementType().equals(element.getElementType())
                            && !node.equals(element)
                            && isTemplateIDValid(node.getTemplateId()))
                        {
                            existingTemplateIDs.add(node.getTemplateId());
                        }
                    }
                    proposedTemplateID = getBestEffortTemplateID(element, existingTemplateIDs, hintAddress);
                }
            }
        }

        return proposedTemplateID;
    }

    /**
     * Check if this element has a template ID.
     * 
     * @param element Element whose state of its template ID should be checked.
     * 
     * @return true or false if the element contains a template ID,
     */
    private boolean hasTemplateIDProperty(ConfigElement element)
    {
        Property templateIdProperty = element.getElementType().getProperty ("templateId");

        return (templateIdProperty != null)
                ? true
                : false;
    }

    /**
     * Finds the base element template childgroup of the tree containing the element.
     *
     * @param element Element to get the childgorup of the parent as basement
     *  for the evaluation if a base element template childgroup exists or not.
     * @return the base template childgroup if such one exists else null will be returned.
     */
    private ChildGroup getBaseElementTemplateChildGroup(final ConfigElement element) {
        ChildGroup baseElementTemplateChildgroup = null;

        if (element != null)
        {
            List<ConfigElement> treePath = new LinkedList<ConfigElement>();
            ConfigElement elementIterator = element;

            // traverse up the tree to collect the tree path
            do
            {
                // add the element to the first position, so the list runs
                // from the root (index 0) down to the element.
                treePath.add(0, elementIterator);
            } while((elementIterator = elementIterator.getParent()) != null);

            // A lone root has no child-group below the root, so no template group exists.
            if(treePath.size() > 1)
            {
                // the childgroup containing the direct child of the root decides
                // whether the element lies inside a base element template tree.
                ChildGroup candidate = treePath.get(1).getContainingChildGroup();
                if(isBaseElementTemplateChildGroup(candidate))
                {
                    baseElementTemplateChildgroup = candidate;
                }
            }
        }

        return baseElementTemplateChildgroup;
    }

    /**
     * Checks if the given childgroup is a base element template childgroup (toolElementTemplates,
     * embeddedElementTemplates) or not.
     * 
     * @param childGroup The childGroup that should be examinated.
     * @return Returns true if the childGroup is a base element template childgroup and false if not.
     */
    private boolean isBaseElementTemplateChildGroup(final ChildGroup childGroup) {
        boolean isBaseElementTemplateChildGroup = true;
        
        if(childGroup.getName().equals("toolElementTemplates") == false
           && childGroup.getName().equals("embeddedElementTemplates") == false) {
            isBaseElementTemplateChildGroup = false;
        }
        
        return isBaseElementTemplateChildGroup;
    }
    
    /**
     * Checks if a template ID is valid.
     * 
     * @param templateID Integer holding the ID to check.
     * @return Returns true if the id is valid, false if not.
     */
    private boolean isTemplateIDValid(final int templateID) {
        boolean valid = true;

        if (templateID < MIN_TEMPLATE_ID || templateID > MAX_TEMPLATE_ID)
        {
            valid = false;
        }
        return valid;
    }

    /**
     * Get the best effort Template ID. If a hint is given, it is taken when it
     * is valid and, for root template nodes, not in use; otherwise null is
     * returned. Without a hint, the next template ID that is not in use is
     * searched. If such a value cannot be found a ModelManagerException will
     * be thrown.
     * 
     * @param element Element that should receive a new template ID.
     * @param templateIDs Holds the already used template IDs.
     * @param preferedID Hinted template ID or INVALID_TEMPLATE_ID if there is no hint.
     * @return Returns a unique ID that is available or null if none is available.
     * @throws ModelManagerException TemplateIDOverflowError if no free template
     *             ID was left.
     */
    private Integer getBestEffortTemplateID(final ConfigElement element, 
                                                                  Set<Integer> templateIDs,
                                                                  int preferedID)
        throws ModelManagerException {
        int bestEffortTemplateID = Integer.MIN_VALUE;
        int proposedTemplateID = INVALID_TEMPLATE_ID;
        boolean isRootTemplateNode = isBaseElementTemplateChildGroup(element.getContainingChildGroup());

        // With a hint, uniqueness is enforced only for root template nodes; a hint that is invalid
        // or taken gives null and no exception.
        if (preferedID != INVALID_TEMPLATE_ID)
        {
            // is ID valid
            if (isTemplateIDValid(preferedID) == true)
            {
                // not a root template node: the ID need not be unique
                if (isRootTemplateNode == false)
                {
                    bestEffortTemplateID = preferedID;
                }
                else if (templateIDs.contains(preferedID) == false)
                {   // is ID not used by another element
                    bestEffortTemplateID = preferedID;
                }
            }
        }
        else
        {
            bestEffortTemplateID = INVALID_TEMPLATE_ID;
            if(templateIDs.isEmpty() == false)
            {
                // The search starts just above the highest used id and wraps around. Example: used
                // {1,2,5} gives 6; used {2147483647} wraps to 1.
                int maxValueInList = Collections.max(templateIDs);
                proposedTemplateID = getTemplateID(maxValueInList);

                // The loop stops when it comes back to the maximum, meaning every id in range is
                // taken.
                while(proposedTemplateID != maxValueInList && bestEffortTemplateID == INVALID_TEMPLATE_ID)
                {
                    // take the first template ID that is not in use
                    if (templateIDs.contains(proposedTemplateID) == false)
                    {
                        bestEffortTemplateID = proposedTemplateID;
                    }
                    else
                    {
                        // loop for next proposedTemplateID
                        proposedTemplateID = getTemplateID(proposedTemplateID);
                    }
                }
            }
            else
            {
                // With no sibling ids in use, numbering starts at 1.
                bestEffortTemplateID = MIN_TEMPLATE_ID;
            }

            // Only the search without a hint can overflow; the hinted path returns null instead of
            // throwing.
            if(bestEffortTemplateID == INVALID_TEMPLATE_ID)
            {
                LOGGER.trace(".getBestEffortTemplateID: No free template ID found.");
                throw ModelManagerException
                        .createTemplateIdOverflowError(element.toString(),
                                element.getElementType().getTypeName());
            }
        }

        // Warns only when a valid hint was replaced. proposedTemplateID in the message is still -1
        // on the hinted path.
        if ((LOGGER.isWarnEnabled())
                && bestEffortTemplateID != Integer.MIN_VALUE
                && isTemplateIDValid(preferedID)
                && preferedID != bestEffortTemplateID)
        {
            LOGGER.warn(new StringBuilder(".getBestEffortTemplateID: Cannot allocate template ID >>")
                    .append(proposedTemplateID).append("<< for element >>")
                    .append(element).append("<<. New template ID is >>")
                    .append(bestEffortTemplateID).append("<<")
                    .toString());
        }

        // MIN_VALUE marks "no id chosen" and becomes null.
        return (bestEffortTemplateID == Integer.MIN_VALUE) 
                ? null
                : bestEffortTemplateID;
    }
    
    /**
     * This method ensure that the parameter number is in the range of valid T-IDs.
     * It performs modulo MAX_TEMPLATE_ID and then adds 1 to the result.
     * 
     * @param number Parameter which should be set in the scope of possible T-IDs.
     * 
     * @return A positive number, inside the range of the T-ID scope. Zero is not used.
     */
    private int getTemplateID(int number)
    {
        // Maps onto 1..MAX_TEMPLATE_ID: for example 2147483646 gives 2147483647, and 2147483647
        // gives 1, which wraps around.
        return (number % MAX_TEMPLATE_ID) + 1;
    }
}
