package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementIDManager;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.Assert;

/**
 * ConfigElementIDManagerImpl is responsible for creating and managing unique ConfigElementIDs.
 * <P>
 * It caches a <code>ConfigElement</code> for a given <code>ConfigElementID</code>. If a CEID is requested for an element which does not have an associated CEID a new CEID is built for the requested <code>ConfigElement</code>. Subsequent calls requesting a CEID for the very same element return the same CEID.
 * <P>
 * The cached CEID is updated upon change of relevant identification criteria. The config element is then taken out of the cache using its old CEID key, the CEID is updated and inserted into the cache again along with the config element.
 * <P>
 * Elements without own element ID are identified by the element ID of their nearest identified ancestor together with a parental UID, or by a cache sequence number if no identified ancestor exists.
 */
public final class ConfigElementIDManagerImpl implements ConfigElementIDManager
{
    private final static Log logger = LogFactory.getLog (ConfigdataPlugin.getDefault(), ConfigElementIDManagerImpl.class);

    /**
     * Defines the first usable sequence number. After reserving this first range in the numeric value space the range for the parental UIDs is left (UID value space).
     */
    private static final int CACHE_SEQUENCE_NUMBER_START = 8388608; // 2^23

    /**
     * Defines the maximum cache sequence number offset. The actual maximum cache sequence number is CACHE_SEQUENCE_NUMBER_START + MAX_CACHE_SEQUENCE_NUMBER_OFFSET in order to avoid collisions with the parentalUID.
     */
    private static final int MAX_CACHE_SEQUENCE_NUMBER_OFFSET = 8388607; // 2^23 - 1

    /**
     * DEFAULT_CACHE_ELEMENT_ID default value for parent element id of a cached element. Parent element ID is used as cache key for elements which are not uniquely identified using an element ID
     */
    public static final ElementId DEFAULT_CACHE_ELEMENT_ID = ElementId.DEFAULT_VALUE;

    /**
     * Defines the maximum number of re-arrangement iterations within #checkAndUpdateConfigElementId. That means if the ID cache discovers a situation with ambiguous CEID keys: two entries in the cache which are for the same elements CEID.
     */
    public static final byte MAX_REARRANGEMENT_ITERATIONS = 1;

    /**
     * The CEID cache instance for 1:1 assignment of CEID and cached instances of ConfigElement.
     */
    private final Map<MapKey, MapValue> elementCache = new WeakHashMap<MapKey, MapValue>();

    private int cacheSequenceNumber = 0;
    private int contextSequenceNumber = 0;

    /**
     * Generates and returns the next unique cache sequence number.
     *
     * @return the next cache sequence number
     * @see #CACHE_SEQUENCE_NUMBER_START
     */
    private int getNextCacheSequenceNumber()
    {
        // Pre-increment means the first issued number is 1, so the smallest returned value is
        // CACHE_SEQUENCE_NUMBER_START + 1 (8388609) and the largest allowed is 8388608 + 8388607 =
        // 16777215. This keeps sequence numbers strictly above the parental UID range, which the
        // range assertion in buildConfigElementId relies on.
        int nextCacheSequnceNumber = ++cacheSequenceNumber;
        // The counter is incremented before the check, so once the limit is passed every later
        // call fails too, because the counter never goes back down except in clearCache.
        Assert.isTrue(nextCacheSequnceNumber <= MAX_CACHE_SEQUENCE_NUMBER_OFFSET, "nextCacheSequnceNumber > MAX_CACHE_SEQUENCE_NUMBER_OFFSET");
        return CACHE_SEQUENCE_NUMBER_START + nextCacheSequnceNumber;
    }

    /**
     * Generates and returns the next unique context sequence number.
     *
     * @return the next context sequence number
     */
    private int getNextContextSequenceNumber()
    {
        // Pre-increment, so the first context number handed out is 1, and 0 is never issued as a
        // context.
        return ++contextSequenceNumber;
    }

    /**
     * Removes all CEIDs from the cache and resets both the cache sequence number and the context sequence number. If using this API the caller has to ensure this is consistent with the CEIDs remaining in the application.
     */
    @Override
    public void clearCache()
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("Cache size before clearing: " + elementCache.size());
        }
        // Clearing only the map leaves CEID instances held by elements untouched. Their old cache
        // sequence and context numbers may then be issued again after the counters are reset.
        elementCache.clear();
        cacheSequenceNumber = 0;
        contextSequenceNumber = 0;
    }

    /**
     * Get the CEID of the given CE. Creates a new CEID if the given CE's cached CEID is null or updates the given CE's cached CEID.
     *
     * @param configElement the given ConfigElement. Must not be null.
     * @return the new or updated ConfigElementID of the given CE
     */
    private ConfigElementID getBuildOrUpdatedConfigElementID(CeidSupported configElement)
    {
        // A null CEID means the element was never registered or has been released. Both cases get
        // a freshly built CEID instead of an update.
        ConfigElementID configElementId = configElement.getConfigElementId();
        if (configElementId == null)
        {
            // get new CEID
            configElementId = buildConfigElementId(configElement);
        } else
        {
            // update outdated CEID
            configElementId = checkAndUpdateConfigElementId(configElement);
        }
        return configElementId;
    }

    /**
     * Get the CEID of the given CE. Creates a new CEID if the ConfigElement's current CEID is <code>null</code>.<br>
     * Puts the Element and the CEID into the cache.
     *
     * {@inheritDoc}
     */
    @Override
    public ConfigElementID getConfigElementID(CeidSupported element)
    {
        ConfigElementID configElementId;
        boolean putIntoCache;

        Assert.isNotNull(element);

        // get outdated, new or any existing CEID and update it if necessary
        configElementId = getBuildOrUpdatedConfigElementID(element);
        Assert.isNotNull(configElementId);
        // Entry is only rewritten when the CEID is new or collides with another element's entry;
        // an element already cached under its own key keeps the existing map value.
        putIntoCache = false;
        // check if CEID is used by another CE
        if (isInElementCache(configElementId))
        { // used by another element
            // get cached CE and CEID from cache
            MapValue mapValue = elementCache.get(((ConfigElementIDImpl) configElementId).getMapKey());
            Assert.isNotNull(mapValue);
            // If the element had no CEID, the freshly built one cannot be the identical instance
            // that is stored in the cache. Only its map key can match another entry.
            if (element.getConfigElementId() == null)
            {
                // check if the CEID changed - the current version should never be the same as the new one!
                Assert.isTrue(mapValue.getConfigElementId() != configElementId);
            } else
            {
                // if we reached this position the old an new CEID must be identical
                if (mapValue.getConfigElementId() != configElementId)
                {
                    logger.debug(".getConfigElementID: Cached and retrieved version of CEID are not matching!");
                }
            }
            // check if the retrieved CE instance is a cached one
            CeidSupported configElementInCache = mapValue.getConfigElement();
            Assert.isNotNull(configElementInCache);
            // Identity comparison: the same cached instance reuses the cached CEID, while an
            // equal-keyed different instance is a collision.
            if (configElementInCache == element)
            {
                configElementId = mapValue.getConfigElementId();
            } else
            { // requested element not in the cache
                // create new CEID for the requested element
                configElementId = buildConfigElementId(element);
                // new CEID enforces new cache sequence number
                ((ConfigElementIDImpl) configElementId).setCacheSequenceNumber(getNextCacheSequenceNumber());
                // due to new sequence number the new CEID cannot be in cache
                Assert.isTrue(!isInElementCache(configElementId));
                // ensure to put the requested element into the cache
                putIntoCache = true;
            }
        } else
        { // ensure to put the CEID into the cache
            putIntoCache = true;
        }

        if (putIntoCache)
        {
            // The element must hold its CEID before the cache entry is written, because later
            // lookups go through element.getConfigElementId().
            element.setConfigElementId(configElementId);
            updateConvenienceConfigElementAttibutes(element, configElementId);
            putElementIntoCache(element, configElementId);
        }
        return configElementId;
    }

    /**
     * Tracks the maximum parentalUID in the hierarchy of the given child.
     *
     * @param child the child to examine the parental UID sequence number start from. Must not be null.
     * @return the maximum of the already assigned parentalUIDs for the child tree. May be 0 if non was already assigned.
     */
    private int getMaxParentalUIDOfChildren(CeidSupported child)
    {
        // Starts from the child's own UID, so a leaf returns its own value, which may be 0.
        int res = child.getParentalUID();
        for (ConfigElement e : child.getChildren())
        { // forall children
            if (e instanceof CeidSupported)
            {
                // only descend into children without own element ID
                if (e.get("elementId") == null)
                {
                    int t = getMaxParentalUIDOfChildren((CeidSupported) e);
                    if (t > res)
                    {
                        res = t;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Assigns parentalUIDs to the successors of the parent element which have no own element ID feature. Successors with an element ID feature and their subtrees are skipped.
     *
     * @param parent the identified parent element
     */
    private void assignParentalUIDsToChildren(CeidSupported parent)
    {
        Assert.isTrue(ConfigDataUtils.hasElementIdFeature(parent));
        // collect=false means every unidentified descendant receives a new UID, including those
        // that already had one.
        manageParentalUID(parent, parent.getChildren(), false);
    }

    /**
     * Manages the parental UIDs either assigning them or tracing used parental UIDs from already initialized elements.
     *
     * @param parent
     * @param children
     * @param collect if <code>true</code> only the elements parentalUID will be traced to calculate the to be issued next one, otherwise parental UID will be assigned to all children
     */
    private void manageParentalUID(CeidSupported parent, Collection<ConfigElement> children, boolean collect)
    {
        // iterate all children of parent (config element)
        for (ConfigElement configElement : children)
        {

            if (configElement instanceof CeidSupported)
            {
                CeidSupported ceidSupported = (CeidSupported) configElement;
                CeidSupported newParent = null;
                if (!ConfigDataUtils.hasElementIdFeature(ceidSupported))
                {
                    if (collect)
                    {
                        // In collect mode every unidentified child is expected to have a UID
                        // already; a 0 here means the subtree was only partly initialised.
                        Assert.isTrue(ceidSupported.getParentalUID() != 0);
                        // Sequence start is set from each child in iteration order, so the
                        // ordering of children decides the final start value, assuming the setter
                        // itself does not keep a maximum.
                        parent.setParentalUIDSequenceNumberStart(ceidSupported.getParentalUID()); // just remember highest assigned UID
                    } else
                    {
                        ceidSupported.setParentalUID(parent.getNextParentalUIDSequenceNumber()); // auto-increment
                    }
                    newParent = parent;
                    List<ConfigElement> configElementChildren = ceidSupported.getChildren();
                    if (configElementChildren.size() > 0)
                    { // element has children
                        // Recursion keeps the same identified parent, so nested unidentified
                        // elements share one UID counter with their enclosing identified element.
                        manageParentalUID(newParent, configElementChildren, collect);
                    }
                } else
                {
                    // this child has its own element ID and defines a new parent
                    newParent = ceidSupported;
                }
            }
        }
    }

    /**
     * Checks or updates the given CEID.<br>
     * Returns the original CEID if it is unchanged or not cached, otherwise the updated CEID which is re-arranged in the cache.
     *
     * @param element the element to process, must not be <code>null</code>!
     * @param iteration the recursion level
     * @return the CEID or the updated CEID
     * @throws org.eclipse.core.runtime.AssertionFailedException if the iteration exceeds MAX_REARRANGEMENT_ITERATIONS
     */
    private ConfigElementID doCheckAndUpdateConfigElementId(CeidSupported element, int iteration)
    {
        // Allows at most one nested re-arrangement (iteration 0 and 1). A chain of three colliding
        // keys fails this assertion.
        Assert.isTrue(iteration <= MAX_REARRANGEMENT_ITERATIONS, "Number of maximum re-arrangement iterations exeeded");
        ConfigElementID currentConfigElementId = element.getConfigElementId();
        if (currentConfigElementId != null)
        {
            ConfigElementIDImpl currentConfigElementIdImpl = (ConfigElementIDImpl) currentConfigElementId;
            ConfigElementID buildConfigElementId = buildConfigElementId(element);
            ConfigElementIDImpl buildConfigElementIdImpl = (ConfigElementIDImpl) buildConfigElementId;
            // cache only needs to be rearranged if the map keys are unequal
            if (!currentConfigElementIdImpl.getMapKey().equals(buildConfigElementIdImpl.getMapKey()))
            {
                // An uncached CEID is not updated here and is returned as is, even if it is
                // outdated.
                if (isInElementCache(currentConfigElementId))
                { // cached -> update necessary
                    // get and remove old entry
                    MapKey mapKey = currentConfigElementIdImpl.getMapKey();
                    Assert.isNotNull(mapKey);
                    Assert.isTrue(mapKey.getConfigElementId() == currentConfigElementId);
                    MapValue mapValue = elementCache.get(mapKey);
                    Assert.isNotNull(mapValue);
                    Assert.isTrue(mapValue.getConfigElementId() == currentConfigElementId);
                    Assert.isTrue(mapValue.getConfigElement() == element);
                    // The old key has to be removed before the CEID is mutated: the MapKey refers
                    // to the CEID, and once its fields change the entry could no longer be found.
                    mapValue = elementCache.remove(mapKey);
                    // re-add the old CEID instance but with the values of the newly built CEID
                    currentConfigElementId = mapValue.getConfigElementId();
                    currentConfigElementIdImpl = (ConfigElementIDImpl) currentConfigElementId;
                    // update context first, because cache sequence number of this element depends on this
                    currentConfigElementIdImpl.setContext(buildConfigElementIdImpl.getContext());
                    // This order matters: the context is set before the sequence number, and the
                    // sequence number may be overridden to 0 just below.
                    currentConfigElementIdImpl.setCacheSequenceNumber(buildConfigElementIdImpl.getCacheSequenceNumber());
                    // if defined parentUID we need to update it in the cached CEID
                    if (!DEFAULT_CACHE_ELEMENT_ID.equals(buildConfigElementIdImpl.getParentalElementId()))
                    {
                        // keep cacheSequenceNumber = 0 if the new version of the element is in tree with ID
                        if (DEFAULT_CACHE_ELEMENT_ID.equals(currentConfigElementIdImpl.getParentalElementId()))
                        {
                            // on first occurence override the cacheSequenceNumber by 0
                            currentConfigElementIdImpl.setCacheSequenceNumber(0);
                        }
                    }
                    // and now do the mutations to the cached CEID
                    currentConfigElementIdImpl.setParentalElementId(buildConfigElementIdImpl.getParentalElementId());
                    currentConfigElementIdImpl.setParentalUID(buildConfigElementIdImpl.getParentalUID());
                    currentConfigElementIdImpl.setElementId(buildConfigElementIdImpl.getElementId());
                    updateConvenienceConfigElementAttibutes(element, currentConfigElementId);
                    // check if we end up with yet an other element in the cache - that would be an iteration
                    if (isInElementCache(currentConfigElementIdImpl))
                    {
                        MapValue alreadyExistingMapValue = elementCache.get(mapKey);
                        Assert.isTrue(alreadyExistingMapValue != mapValue);
                        Assert.isTrue(alreadyExistingMapValue.getConfigElement() != element);
                        Assert.isTrue(alreadyExistingMapValue.getConfigElementId() != currentConfigElementId);

                        int increment = iteration + 1;
                        // re-arrange the other element in the cache
                        doCheckAndUpdateConfigElementId(alreadyExistingMapValue.getConfigElement(), increment);
                    }
                    boolean stillInCache = isInElementCache(currentConfigElementIdImpl);
                    // after re-arranging the other element the updated CEID must not be in the cache
                    if (stillInCache)
                    {
                        Assert.isTrue(false, "Illegal CEIDM state! Although CEID removed from cache it's still in the cache! " + "Potential CEID duplications in the cache! Duplicate map entry: " + mapKey);
                    }
                    // The same MapValue instance is put back under the mutated key, so holders of
                    // the original CEID object keep a valid handle.
                    elementCache.put(mapKey, mapValue);
                    return currentConfigElementId;
                }
            }
        }
        // Reached when the CEID is null, unchanged or not cached; nothing in the cache is changed.
        return element.getConfigElementId();
    }

    /**
     * Checks if the identification criteria of the given configElement define a changed CEID. If such a change is detected the current CEID is updated and re-arranged in the cache.
     *
     * @param element the config element to process
     * @return the CEID or the updated CEID
     * @see #doCheckAndUpdateConfigElementId(CeidSupported, int)
     */
    private ConfigElementID checkAndUpdateConfigElementId(CeidSupported element)
    {
        return doCheckAndUpdateConfigElementId(element, 0);
    }

    /**
     * Delivers the config element belonging to the given CEID. The given CEID must not be null and must be cached.
     *
     * {@inheritDoc}
     */
    @Override
    public CeidSupported getElement(ConfigElementID configElementId)
    {
        Assert.isNotNull(configElementId);
        if (isInElementCache(configElementId))
        {
            MapValue mapValue = elementCache.get(((ConfigElementIDImpl) configElementId).getMapKey());
            Assert.isNotNull(mapValue);
            if (mapValue.getConfigElementId() != configElementId)
            {
                logger.debug(".getConfigElementID: Cached and retrieved version of CEID are not matching!");
            }
            return mapValue.getConfigElement();
        }
        // Assert.isTrue(false) throws, so the null return is only reached if the assertion has no
        // effect.
        Assert.isTrue(false, "Illegal CEIDM state! Should return an element for a given CEID but the " + "it's not in the cache. But if the CEID is not in the cache it is no longer existant in " + "the JVM! Illegal CEID which is not unter CEIDM control!");
        return null;
    }

    /**
     * Removes any association between given configElement and its CEID. The cache entry is kept and marked as released.
     * <P>
     * Once released the caller can call resolve to get the element back.
     *
     * {@inheritDoc}
     */
    @Override
    public ConfigElementID releaseConfigElement(CeidSupported element)
    {
        Assert.isNotNull(element);

        if (element.getConfigElementId() == null)
        {
            return null;
        }
        ConfigElementID configElementId = null;
        // Only read-writable elements may have changed identification, so only those get their
        // CEID rebuilt before release. Other elements are released under their stored CEID.
        if (ConfigElement.Status.READ_WRITABLE == element.getStatus())
        {
            configElementId = getBuildOrUpdatedConfigElementID(element);
        } else
        {
            configElementId = element.getConfigElementId();
            if (configElementId == null)
            {
                return null;
            }
        }

        Assert.isNotNull(configElementId);
        if (isInElementCache(configElementId))
        {
            MapValue mapValue = elementCache.get(((ConfigElementIDImpl) configElementId).getMapKey());
            Assert.isNotNull(mapValue);
            if (mapValue.isReleased())
            { // paranoiac situation - should never be the case
                return null;
            }
            Assert.isTrue(mapValue.getConfigElementId() == configElementId);
            // The map entry is kept while the element reference is cleared. The CEID key stays
            // reserved until resolveConfigElement hands it to a replacement element.
            mapValue.setConfigElement(null); // the config element -> null in cache
            element.setConfigElementId(null);
            mapValue.setReleased(true);
            configElementId = mapValue.getConfigElementId();
        } else
        {
            configElementId = null;
        }
        return configElementId;
    }

    /**
     * @param element the config element to assign an reusable CEID
     * @return the reused CEID
     * @see ConfigElementIDManager#resolveConfigElement(CeidSupported)
     */
    @Override
    public ConfigElementID resolveConfigElement(CeidSupported element)
    {
        Assert.isNotNull(element);
        // get outdated, new or any existing CEID and update it if necessary
        ConfigElementID configElementId = getBuildOrUpdatedConfigElementID(element);
        Assert.isNotNull(configElementId);
        if (isInElementCache(configElementId))
        {
            MapValue mapValue = elementCache.get(((ConfigElementIDImpl) configElementId).getMapKey());
            Assert.isNotNull(mapValue);
            if (!mapValue.isReleased() || !canBeReplacedByNewElement(mapValue.getConfigElementId(), mapValue.getConfigElement(), element))
            {
                String message = String.format("Illegal CEIDM state! Although CEID '%s' should be resolved it cannot be replaced! Either the CE is not released or has illegal state!", configElementId.toString());
                configElementId = null;
                // The sibling dump assumes the element has a parent and that every sibling has an
                // ID; otherwise the logging itself throws before the assertion.
                List<ConfigElement> siblings = element.getParent().getChildren();
                for (ConfigElement e : siblings)
                {
                    ConfigElementID ceid = e.getID();
                    logger.error(String.format("ElementType: %s: CEID= '%s'", e.getElementType().getTypeName(), ceid.toString()));
                }
                Assert.isTrue(false, message);
                return configElementId;
            } else
            {
                // The released CEID instance is reused, so the new element takes over the identity
                // of the released one.
                mapValue.setConfigElement(element);
                configElementId = mapValue.getConfigElementId();
                element.setConfigElementId(configElementId);
                mapValue.setReleased(false);
                Assert.isTrue(element.getConfigElementId() != null);
            }
        } else
        {
            configElementId = null;
        }
        return configElementId;
    }

    /**
     * Updates the CEID of the given element if it has one. If the element ID feature changed, the CEIDs of all unidentified successors are updated too.
     *
     * @param element the element whose CEID is to be updated
     * @param featureName the name of the changed feature
     * @param oldValue the previous value of the changed feature; the previous ElementId if the element ID feature changed
     */
    @Override
    public void updateConfigElementID(CeidSupported element, String featureName, Object oldValue)
    {
        ConfigElementID configElementId;
        Assert.isNotNull(element);

        // Elements that have no CEID yet are left unregistered here; only their successors are
        // updated when the element ID changes.
        if (element.getConfigElementId() != null)
        {
            configElementId = getBuildOrUpdatedConfigElementID(element);
            Assert.isNotNull(configElementId);
            updateConvenienceConfigElementAttibutes(element, configElementId);
        }

        if ("elementId".equals(featureName))
        {
            updateElementIdOfUnidentifiedSuccessors(element, (ElementId) oldValue);
        }
    }

    /**
     * Recursive up-dater of all unidentified successor elements of the given parent element.
     *
     * @param parent the element to update successor of.
     * @param oldParentElementId the old parent element ID value to be updated in all unidentified children
     */
    private void updateElementIdOfUnidentifiedSuccessors(ConfigElement parent, ElementId oldParentElementId)
    {
        for (ConfigElement child : parent.getChildren())
        {
            ConfigElementImpl childConfigElementImpl = (ConfigElementImpl) child;
            ConfigElementID childConfigElementId = childConfigElementImpl.getConfigElementId();
            if (childConfigElementId != null)
            {
                // Only unidentified children take part. An identified child and its whole subtree
                // keep their own element ID as key.
                if (childConfigElementId.getElementId() == null)
                {
                    // The old ID is compared because the children's CEIDs still refer to the
                    // parent's previous element ID until they are rebuilt.
                    boolean equalParentalElementId = childConfigElementId.getParentalElementId().equals(oldParentElementId);
                    if (oldParentElementId != null && !equalParentalElementId)
                    {
                        // this is a consistency issue which we want to signalize to developers
                        Assert.isTrue(
                                false,
                                "CEID.parentalElementID <" + childConfigElementId.getParentalElementId() + "> of unidentified child must " + "be equal to Element ID of parent <" + oldParentElementId + ">. " + "CEID cache or configuration is inconsistent!");
                    }
                    // update CEID and its cache entry
                    checkAndUpdateConfigElementId(childConfigElementImpl);
                    // The recursion goes on only through unidentified children, which also depend
                    // on the same identified ancestor.
                    updateElementIdOfUnidentifiedSuccessors(childConfigElementImpl, oldParentElementId);
                }
            }
        }
    }

    /**
     * Create a new CEID related to the configElement object.
     *
     * @param configElement the element to build the identifier for
     * @return the new CEID belonging to the give config element
     */
    private ConfigElementID buildConfigElementId(CeidSupported configElement)
    {
        CeidSupported identifiedConfigElement = null;
        ElementId elementId = (ElementId) configElement.get("elementId");
        ElementId parentalElementId = elementId;
        if (parentalElementId == null)
        {
            // find the nearest ancestor with an element ID
            identifiedConfigElement = (CeidSupported) getIdentifiedElementInHierarchy(configElement);
            if (identifiedConfigElement == null)
            {
                parentalElementId = DEFAULT_CACHE_ELEMENT_ID;
            } else
            {
                // the elementID of the parent or ancestor
                Assert.isTrue(identifiedConfigElement != configElement);
                parentalElementId = (ElementId) identifiedConfigElement.get("elementId");
            }
        } else
        { // own element ID will be used in this element's CEID
            identifiedConfigElement = configElement;
        }
        // An element that has no identified ancestor falls back to DEFAULT_CACHE_ELEMENT_ID, so
        // the ID is still never null here.
        Assert.isNotNull(parentalElementId, "An ElementID is required but could not be determined!");

        int parentalUID = findParentalUID(configElement, identifiedConfigElement);

        int cacheSequenceNumberOrParentalUID = parentalUID;
        ConfigElementIDImpl currentConfigElementIdImpl = (ConfigElementIDImpl) configElement.getConfigElementId();
        // A sequence number that was issued before is kept for good, so rebuilding an unidentified
        // root element does not change its key.
        if (currentConfigElementIdImpl == null || currentConfigElementIdImpl.getCacheSequenceNumber() == 0)
        { // current CEID has no issued cacheSequenceNumber
            // Elements under an identified ancestor are told apart by their parental UID; only
            // elements without any identified ancestor use up a sequence number.
            if (DEFAULT_CACHE_ELEMENT_ID.equals(parentalElementId))
            { // an unidentified element must get a new unique sequence number
                cacheSequenceNumberOrParentalUID = getNextCacheSequenceNumber();
            }
        } else
        { // reuse cache sequence number of the current CEID
            cacheSequenceNumberOrParentalUID = currentConfigElementIdImpl.getCacheSequenceNumber();
        }
        // The key value is either the parental UID (below 2^23) or an issued sequence number
        // (above 2^23), so the two ranges never overlap.
        Assert.isTrue(cacheSequenceNumberOrParentalUID == parentalUID || cacheSequenceNumberOrParentalUID > CACHE_SEQUENCE_NUMBER_START);

        // The current CEID is passed on so that an integer context that was assigned before can be
        // reused instead of taking a new number.
        Object context = findContext(configElement, currentConfigElementIdImpl);
        ConfigElementIDImpl configElementIdImpl = new ConfigElementIDImpl(elementId, parentalElementId, cacheSequenceNumberOrParentalUID);
        configElementIdImpl.setContext(context);
        configElementIdImpl.setParentalUID(parentalUID);
        return configElementIdImpl;
    }

    /**
     * Determines the parental UID of the given element, assigning parental UIDs in the subtree of the identified element if necessary.
     *
     * @param configElement the element to determine the parental UID for
     * @param identifiedConfigElement the nearest element with an element ID, may be the element itself or <code>null</code>
     * @return the parental UID, 0 if the element is identified itself
     */
    private int findParentalUID(CeidSupported configElement, CeidSupported identifiedConfigElement)
    {
        int parentalUID = 0;
        if (identifiedConfigElement != configElement)
        {
            if (identifiedConfigElement != null)
            {
                // check if we have to assign a new parental UID
                if (configElement.getParentalUID() == 0)
                { // UID not yet assigned
                    // Assignment covers the whole subtree of the identified ancestor and renumbers
                    // all of its unidentified siblings as well, which is why the panel is marked
                    // dirty.
                    assignParentalUIDsToChildren(identifiedConfigElement);
                    Assert.isTrue(configElement.getParentalUID() != 0);
                    markPanelAsDirty(identifiedConfigElement);
                } else
                { // collect used parental UIDs in the sub-tree of the element
                    // Only moves the ancestor's UID counter past the UIDs already used in this
                    // subtree, so that UIDs assigned later do not collide.
                    identifiedConfigElement.setParentalUIDSequenceNumberStart(getMaxParentalUIDOfChildren(configElement)); // no real assignment to configElement
                }
            }
        } else
        { // identified element, its parental UID must be 0!
            if (configElement.getParentalUID() != 0)
            {
                // An element that has gained its own element ID drops its parental UID, and the
                // stored model changes, hence the dirty flag.
                configElement.setParentalUID(0);
                markPanelAsDirty(identifiedConfigElement);
            }
        }
        parentalUID = configElement.getParentalUID();

        if (identifiedConfigElement != null)
        {
            Assert.isTrue((identifiedConfigElement != configElement && parentalUID > 0) || (identifiedConfigElement == configElement && parentalUID == 0));
        } else
        { // if there is no identified parent at all, the parentalUID must be 0 but only if the configElement has an element ID
            Assert.isTrue(ConfigDataUtils.hasElementIdFeature(configElement) ? parentalUID == 0 : true);
        }
        return parentalUID;
    }

    /**
     * Uses the root element as the context for elements which are not site elements. If there is no such root element, or the element is its own root, the integer context of the current CEID is reused or the next context sequence number is used.
     *
     * @param configElement the element to find the context for
     * @param currentConfigElementIdImpl the current CEID of the element, may be <code>null</code>
     * @return the context, never <code>null</code>
     */
    private Object findContext(CeidSupported configElement, ConfigElementIDImpl currentConfigElementIdImpl)
    {
        Object context = null;
        // Site elements always skip the root context and get an integer context.
        if (!configElement.isInstanceOf("SiteElem"))
        {
            context = ConfigDataUtils.getRootElement(configElement);
        }
        // A root element cannot serve as its own context, so it gets an integer number, which
        // stays stable once it has been assigned.
        if (context == null || context == configElement)
        {
            if (currentConfigElementIdImpl != null && currentConfigElementIdImpl.getContext() instanceof Integer)
            { // we still have to reuse the elements context number as before
                context = currentConfigElementIdImpl.getContext();
            } else
            {
                context = getNextContextSequenceNumber();
            }
        }
        Assert.isNotNull(context);
        return context;
    }

    /**
     * Marks the panel enclosing the given element as dirty.
     *
     * @param child the element whose panel ancestor is marked
     */
    private void markPanelAsDirty(ConfigElement child)
    {
        ConfigElement panel = child.getAncestor("PanelElem");
        if (panel != null)
        {
            panel.set("dirty", Boolean.TRUE);
        }
    }

    /**
     * @param configElementId CEID to check if the associated element is in the cache
     * @return <code>true</code> if the CE for the CEID is in the cache, <code>false</code> if otherwise.
     */
    private boolean isInElementCache(ConfigElementID configElementId)
    {
        if (configElementId == null)
        {
            return false;
        }
        return elementCache.containsKey((((ConfigElementIDImpl) configElementId).getMapKey()));
    }

    /**
     * Puts the element and its CEID into the map.
     *
     * @param configElement to be added to the cache
     * @param configElementId to be added to the cache
     */
    private void putElementIntoCache(CeidSupported configElement, ConfigElementID configElementId)
    {
        // checking precondition
        Assert.isNotNull(configElement);
        Assert.isNotNull(configElementId);
        ConfigElementIDImpl configElementIdImpl = (ConfigElementIDImpl) configElementId;
        Assert.isTrue(configElementIdImpl.getMapKey() != null);
        elementCache.put(configElementIdImpl.getMapKey(), new MapValue(configElement, configElementId));
    }

    /**
     * @param configElement the config element to take values from
     * @param configElementId the CEID to set the values into
     */
    private void updateConvenienceConfigElementAttibutes(CeidSupported configElement, ConfigElementID configElementId)
    {
        ConfigElementIDImpl configElementIdImpl = (ConfigElementIDImpl) configElementId;
        configElementIdImpl.setElementType(configElement.getElementType());
        Integer address = (Integer) configElement.get("address");
        // -1 is stored when the element has no address attribute.
        configElementIdImpl.setAddress(address != null ? address : -1);
    }

    /**
     * Finds the first element with an element ID, starting at the given element and walking up the containment hierarchy.
     *
     * @param configElement the element to start at
     * @return the first identified ConfigElement in the containment hierarchy, or <code>null</code> if there is none
     */
    private ConfigElement getIdentifiedElementInHierarchy(@SuppressWarnings("hiding") ConfigElement configElement)
    {
        ElementId elementId = (ElementId) configElement.get("elementId");
        if (elementId != null)
        {
            return configElement;
        } else
        {
            // Walks through all ancestors up to the top, so the result is the nearest identified
            // ancestor, not necessarily the direct parent.
            for (ConfigElement parent = configElement.getParent(); parent != null; parent = parent.getParent())
            {
                elementId = (ElementId) parent.get("elementId");
                if (elementId != null)
                {
                    return parent;
                }
            }
        }
        return null;
    }

    /**
     * Checks whether a released cache entry can be taken over by the new element: the element types must match and the old element must be absent or invalid.
     * @param oldElementsId
     * @param oldElement
     * @param newElement
     * @return <code>true</code> if the new element can replace the old one
     */
    private boolean canBeReplacedByNewElement(ConfigElementID oldElementsId, ConfigElement oldElement, ConfigElement newElement)
    {
        if (newElement.getElementType().equals(oldElementsId.getElementType()))
        {
            // An old element that is still live and valid blocks the takeover even when the types
            // match.
            if (oldElement == null || oldElement.getStatus().equals(ConfigElement.Status.INVALID))
            {
                return true;
            }
        }
        return false;
    }
}
