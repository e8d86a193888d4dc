/*
 * Builds a model manager around one root configuration element by scanning the plugin bundle's
 * service package for class files. Each concrete class that the subclass accepts is created
 * through a constructor taking this manager and stored under the item name it reports. The named
 * accessors look services up in that map, and the model cache is itself one of these services, so
 * loading, saving, element lookup and the dirty check depend on a service registering under the
 * cache name. Services that implement listener interfaces are wired to a model adapter, which is
 * hooked into the root's hierarchical adapter service. Panel load and unload events go to the
 * cache and then to the panel listeners. clear() tears all of this down, and it also runs at the
 * start of construction.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.HierarchicalAdaptersServiceManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.DerivedCTService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.EventCategoryService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ExternalReferenceService;
import com.siemens.fsp.f20.fu20.modelmanager.core.IncidentFilter;
import com.siemens.fsp.f20.fu20.modelmanager.core.LegacyInfoService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadRequest;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadUpdater;
import com.siemens.fsp.f20.fu20.modelmanager.core.ParameterSetService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ProblemStatusService;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.modelmanager.core.TemplateIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.UniqueValueService;
import com.siemens.fsp.f20.fu20.modelmanager.core.VisibilityService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.localization.ConfigMetadataUtil;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of ModelManager which holds references to all Services. Acts
 * as single entrance point for services and other components.
 * 
 */

abstract class AbstractModelManager implements ModelManager,
        PanelLoadUpdater
{

    /**
     * Bundle folder scanned by init() for service classes; if nothing is found there, the same
     * path under /bin is tried.
     */
    private final static String SERVICES_PATH = "/com/siemens/fsp/f20/fu20/modelmanager/service/impl";

    private final static String CLASS_MASK = "*.class";

    /**
     * Keyed by each service's getItemName(), not by class name; a second service reporting an
     * existing name is cleaned and dropped.
     */
    private Map<String, StreamableService> _items = new HashMap<String, StreamableService>();

    private ConfigElement _modelRoot = null;

    private PanelLoadRequest _panelLoader = null;

    /**
     * Created in init(), added to the root's hierarchical adapter service by the constructor, and
     * reset and removed in clear().
     */
    private ModelManagerAdapter _adapter = null;

    private IncidentFilter _incidentFilter = null;

    /**
     * Services implementing PanelLoadUpdater; they are notified only after the cache has processed
     * the panel event.
     */
    private Set<PanelLoadUpdater> _panelListeners = new HashSet<PanelLoadUpdater>();

    private ModelManagerSettings _modelManagerSettings;

    /**
     * localized metadata for the model
     */
    private AdaptedConfigMetadata _localizedMetadata;

    private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin
            .getDefault(), ModelManagerImpl.class);

    /**
     * Constructor. Instantiate ModelCache and empty Service collection.
     * 
     * @param rootElement
     * @param loader
     * @param settings
     */
    AbstractModelManager(ConfigElement rootElement,
            PanelLoadRequest loader,
            ModelManagerSettings settings)
    {
        // Field initializers have already run, so the map and set exist; with a null adapter and
        // root, this pass only empties the collections and releases any ModelServiceFix held for
        // this instance.
        clear();
        _modelRoot = rootElement;
        _panelLoader = loader;
        _modelManagerSettings = settings;

        // rootElement must be non-null, because its metadata is read here before any service
        // exists.
        _localizedMetadata = ConfigMetadataUtil
                .getLocalizedMetadata(_modelRoot.getConfigMetadata());

        // Must run before the adapter registration below, since init() creates _adapter. Subclass
        // overrides of init() and isAppropriateService run before the subclass constructor body,
        // so they cannot rely on the subclass's own fields.
        init();
        // add new adapter to the site hierarchical adapter for listening
        // changes coming from other components
        HierarchicalAdaptersServiceManager.getInstance().getHierarchicalAdaptersService(_modelRoot).addHierarchicalAdapter(_adapter,true );
    }

    AbstractModelManager(ConfigElement rootElement, PanelLoadRequest loader)
    {
        // Uses default settings when none are given.
        this(rootElement, loader, new ModelManagerSettings());
    }

    /**
     * @return the _modelManagerSettings
     */
    protected ModelManagerSettings getSettings()
    {
        return _modelManagerSettings;
    }

    public AdaptedConfigMetadata getLocalizedConfigMetadata()
    {
        return _localizedMetadata;
    }

    /**
     * Set stream at cache to load data.
     * 
     * @param is
     *            - stream to be loaded.
     * @throws ModelManagerException
     */
    public void load(InputStream is) throws ModelManagerException
    {
        // Fails after clear(), which nulls the root.
        Assert.isNotNull(_modelRoot);
        getCache().load(is);
    }

    public void saveTo(OutputStream os)
            throws ModelManagerException
    {
        getCache().save(os);
    }

    /**
     * Returns configuration root element passed to ModelManager.
     * 
     */
    public ConfigElement getModelRoot()
    {
        return _modelRoot;
    }

    public AddressService getAddressService() 
    {
        // Each typed accessor casts the result of getManagerService, so an unregistered name gives
        // null rather than an exception.
        return (AddressService) getManagerService("AddressManager");
    }

    public ElementIdService getElementIdService()
    {
        return (ElementIdService) getManagerService("ElementIdService");
    }

    public TemplateIdService getTemplateIdService()
    {
        return (TemplateIdService) getManagerService("TemplateIdMgr");
    }

    public UniqueValueService getUniqueValueService()
    {
        return (UniqueValueService) getManagerService("UniqueValueManager");
    }

    public LegacyInfoService getLegacyInfoService()
    {
        return (LegacyInfoService) getManagerService("LegacyInfoMgr");
    }
    
    public ExternalReferenceService getExternalReferenceService()
    {    
        return (ExternalReferenceService) getManagerService("ExternalReferencesManager");
    }

    public DerivedCTService getDerivetCTService()
    {
        return (DerivedCTService) getManagerService("DerivedCTService");
    }

    public Object getManagerService(String name)
    {
        // A null, empty or unknown name yields null.
        return (name == null || name.length() <= 0 || !_items.containsKey(name)) ? null
                : (Object) _items.get(name);
    }

    public ProblemStatusService getStatusService()
    {
        return (ProblemStatusService) getManagerService("ProblemManager");
    }

    public EventCategoryService getEventCategoryService()
    {
        return (EventCategoryService) getManagerService("EventCategoryService");
    }

    public VisibilityService getVisibilityService()
    {
        return (VisibilityService) getManagerService("VisibilityService");
        
    }

    public ParameterSetService getParameterSetService()
    {
        return (ParameterSetService) getManagerService("ParameterSetManager");
    }

    public StreamableService[] getRegisteredServices()
    {
        Collection<StreamableService> visibleServices = 
            new HashSet<StreamableService>();
        
        // Services marked InternalService, such as the one registered for the cache lookup, are
        // left out; the result is unordered because it comes from a HashSet.
        for (StreamableService service : _items.values())
        {
            if (!(service instanceof InternalService))
                visibleServices.add(service);
        }
        return visibleServices.toArray(new StreamableService[0]);
    }

    public ConfigElement getElementForId(final ConfigElementID tid, boolean forceLoading)
    {
        Assert.isNotNull(tid, "Attempt to resolve empty (null) CEID");
        Assert.isNotNull(_modelRoot, "No model is set for ModelManager.");
        Assert
                .isTrue(
                        _modelRoot.getStatus() != ConfigElement.Status.INVALID,
                        "Attempt to get an element from already disposed site");
        // The root is matched by ID here and returned without going through the cache.
        if (_modelRoot.getID().equals(tid))
            return _modelRoot;

        ModelCache cache = getCache();
        Assert.isNotNull(cache);
        return cache.findElementWithID(tid, forceLoading);
    }
    
    public ConfigElement getElementForElementId(final ElementId eltid, boolean forceLoading)
    {
        Assert.isNotNull(eltid, "Wrong parameter.");
        Assert.isNotNull(_modelRoot, "Missing model.");
        // The root is matched against its "elementId" property rather than its ConfigElementID.
        if (eltid.equals(_modelRoot.get("elementId")))
            return _modelRoot;
        
        ModelCache cache = getCache();
        Assert.isNotNull(cache);
        
        return cache.getElementById(eltid, forceLoading);
    }

    public ConfigElement getElementForElementId(final ElementId eltid)
    {
        ConfigElement res = getElementForElementId(eltid, false);
        // This overload never forces loading; it asserts that the element exists and is
        // READ_WRITABLE, so any other status fails the assertion.
        Assert.isTrue((res != null) && (res.getStatus() == ConfigElement.Status.READ_WRITABLE));
        return res;
    }

    public ConfigElement getPanelForId(final ConfigElementID ceid) throws ModelManagerException
    {
        ModelCache cache = getCache();
        return cache.getPanelForId(ceid);
    }
    
    public ConfigElement getElementForId(final ConfigElementID tid)
    {
        Assert.isNotNull(tid, "getElementForId: attempt to resolve empty (null) CEID");
        // Resolves from the root through ConfigDataUtils instead of the cache, and asserts that
        // the element is READ_WRITABLE.
        ConfigElement result = ConfigDataUtils.getConfigElement(tid, getModelRoot());
        Assert.isTrue(result !=null && result.getStatus() == ConfigElement.Status.READ_WRITABLE, "getElementForId: Element is unaccessible " + tid.toString());
        return result;
    }
    
    public void queryModelLoad(final ConfigElement panel)
    {
        ConfigElement pnl = panel;
        Assert.isNotNull(pnl, "Missing argument");
        // Only READONLY elements trigger a load; any other status returns without action.
        if (pnl.getStatus() != ConfigElement.Status.READONLY)
            return;
        
        // A non-panel element is replaced by its nearest PanelInterface ancestor, which must
        // exist.
        if (!pnl.isInstanceOf("PanelInterface")){
            pnl = pnl.getAncestor("PanelInterface");
            Assert.isNotNull(pnl, "Missing argument");
        }
        Assert.isTrue(pnl.isInstanceOf("PanelInterface"), "Incompatible element type");
        try
        {
            Assert.isNotNull(_panelLoader,"Missing panel loader.");
            _panelLoader.loadPanel(pnl);
        }
        catch (ToolBaseException e)
        {
            LOGGER.error(".queryModelLoad: ", e);
            // The loader's checked exception is logged and then turned into an assertion failure,
            // so callers see an AssertionFailedException instead.
            Assert.isTrue(false,"Failed to load pannel: "+ e.getLocalizedMessage());
        }
    }

    public void onPanelLoaded(final ConfigElement host)
    {
        if ((host == null) || !host.isInstanceOf("PanelInterface"))
            return;
        
        // The cache is updated before the listeners, so listeners observe the cache with the host
        // data already loaded; unloading follows the same order.
        getCache().loadHostData(host);
        
        for (PanelLoadUpdater updater:_panelListeners){
            updater.onPanelLoaded(host);
        }
    }
    
    public void onPanelUnLoaded(final ConfigElement host)
    {
        if ((host == null) || !host.isInstanceOf("PanelInterface"))
            return;

        getCache().unloadHostData(host);
        
        for (PanelLoadUpdater updater:_panelListeners){
            updater.onPanelUnLoaded(host);
        }
    }
    
    /**
     * Dispose listeners and Cache. Can be override in derived class
     */
    public void clear(){
        // Each service is cleaned and then removed through the iterator, which avoids modifying
        // the map while it is being iterated.
        Iterator<Map.Entry<String, StreamableService>> iter = _items.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String, StreamableService> entry = iter.next();
            StreamableService service = entry.getValue();
            if (service != null)
                service.clean();
            iter.remove();
        }
        _panelListeners.clear();
        // The adapter is detached only while the root is still known, and the root's hierarchical
        // adapter service is then disposed entirely.
        if(_adapter != null)
        {
            _adapter.reset();
            
            if (_modelRoot != null)
            {
                HierarchicalAdaptersServiceManager.getInstance().getHierarchicalAdaptersService(_modelRoot)
                        .removeHierarchicalAdapter(_adapter);
                
                HierarchicalAdaptersServiceManager.getInstance().dispose(_modelRoot);
            }
        }
        //release the ModelServiceFix instance of this manager
        ModelServiceFix.releaseInstance(this);
        
        // clean services collection
        _items.clear();
        // After this the manager holds no root, loader or cache, so load, lookups and isDirty
        // cannot be used until a new manager is built.
        _panelLoader = null;
        _modelRoot = null;
        _localizedMetadata = null;
        _adapter = null;
        _incidentFilter = null;
    }
    
    public boolean isDirty()
    {
        return getCache().isDirty();
    }
    
    /**
     * Returns true if the incident is hidden by the incident filter, false otherwise.
     * 
     * @param incident
     * 
     */
    public boolean isIncidentHidden(ConfigElement incident){
        // With no filter set, no incident is hidden.
        if ((_incidentFilter != null) && (_incidentFilter.isIncidentHidden(incident)))
            return true;
        return false;
    }

    public void setIncidentFilter(IncidentFilter callback)
    {
        _incidentFilter = callback;
    }
    
    public boolean recoverFailedServices(Set<StreamableService> problems) throws ModelManagerException{
        // The ModelServiceFix instance is tied to this manager and is released in clear().
        return ModelServiceFix.getInstance(this).recoverFailedServices(problems);
    }
    
    public void invalidateServices(Set<StreamableService> services){
        ModelServiceFix fix = ModelServiceFix.getInstance(this);
        // A null set means every registered non-internal service; in both branches only
        // ServiceBase instances are registered as failed, and an empty set does nothing.
        if (services == null){
            for (StreamableService s: getRegisteredServices())
            { 
                if ((s instanceof ServiceBase)) 
                    fix.registerFailedService((ServiceBase)s);
            }
        }else{
            for (StreamableService s: services){
                if ((s instanceof ServiceBase)) 
                    fix.registerFailedService((ServiceBase)s);
            }
        }
    }
    
    /**
     * Return true is element is PanelInterface or GrobalConfigElement.
     * @param elt
     */
    static boolean isPanelLikeElement(ConfigElement elt){
        // True when the element is a PanelInterface or a GlobalConfigElem.
        if(!elt.isInstanceOf("PanelInterface") && !elt.isInstanceOf("GlobalConfigElem"))
            return false;
        return true;
    }
    
    ModelCache getCache()
    {
        // The cache is found like any other service, under this fixed item name.
        return (ModelCache) getManagerService("ModelcacheInternalService");
    }

    /**
     * Subclass filter applied to each concrete class that the scan finds.
     */
    protected abstract boolean isAppropriateService(Class<?> cls);

    /**
     * Creates cache and services
     */
    protected void init()
    {
        // Created before the scan, so the early return below still leaves a non-null adapter for
        // the constructor to register.
        _adapter = new ModelManagerAdapter();

        // The final false makes the search non-recursive, so classes in subpackages are not picked
        // up.
        Enumeration<?> num = ModelManagerPlugin.getDefault().getBundle()
                .findEntries(SERVICES_PATH, CLASS_MASK, false);

        if (num == null)
        {
            LOGGER
                    .info(".init(): No entries found in the '" + SERVICES_PATH
                            + "' trying /bin folder.");
            // For example, the scan becomes
            // "/bin/com/siemens/fsp/f20/fu20/modelmanager/service/impl" with the same mask.
            final String binPath = "/bin" + SERVICES_PATH;
            num = ModelManagerPlugin.getDefault().getBundle().findEntries(
                    binPath, CLASS_MASK, false);
            if (num == null)
            {
                LOGGER.error(".init(): Also nothing found in /bin. "
                        + "No services are loaded");
                return;
            }
        }

        while (num.hasMoreElements())
            instantiateService(((URL) num.nextElement()).getFile());
    }

    private void instantiateService(String fileName)
    {
        try
        {
            // Turns the entry path into a binary class name:
            // ".../bin/com/siemens/fsp/f20/fu20/modelmanager/service/impl/X.class" becomes
            // "com.siemens.fsp.f20.fu20.modelmanager.service.impl.X". Nested classes keep their
            // "$" and still load.
            String name = fileName.substring(
                    fileName.indexOf("com/"),
                    fileName.lastIndexOf("."))
                    .replace('/', '.');
            Class<?> cls = ModelManagerPlugin.getDefault().getBundle()
                    .loadClass(name);

            // Abstract classes, including this one and AddressBehavior, are skipped; interfaces
            // carry the ABSTRACT modifier too.
            if ((cls.getModifiers() & Modifier.ABSTRACT) != 0)
                return;
            if (!isAppropriateService(cls))
                return;
            // lets try to create an instance
            Constructor<?> constr = cls.getDeclaredConstructor(ModelManager.class);
            // Requires a constructor taking exactly a ModelManager. It receives this manager while
            // it is still being constructed, with only the services found so far registered.
            StreamableService item = (StreamableService) constr.newInstance(this);
            name = item.getItemName();

            // On a duplicate name the service already registered is kept, so which one survives
            // depends on the bundle's enumeration order.
            if (_items.containsKey(name))
            {
                LOGGER.error(".init(): Duplicate service: " + name);
                item.clean();
                item = null;
            }
            else
                addListeners(name, item);
        }

        catch (ClassNotFoundException e1)
        {
            // Each failure is logged and only that class is skipped; the scan continues with the
            // next entry.
            LOGGER.error(".init(): Class loading problem problem: "
                    + e1.getMessage());
        }
        catch (NoSuchMethodException e2)
        {
            LOGGER.error(".init(): Missing default constructor for the service: "
                    + e2.getMessage());
        }
        catch (InvocationTargetException e3)
        {
            LOGGER.error(".init(): Can not invoke constructor: "
                    + e3.getMessage());
        }
        catch (IllegalAccessException e4)
        {
            LOGGER
                    .error(".init(): Service constructor is not accessable: "
                            + e4.getMessage());
        }
        catch (IllegalArgumentException e5)
        {
            LOGGER
                    .error(".init(): Wrong argument specified for service constructor: "
                            + e5.getMessage());
        }
        catch (InstantiationException e6)
        {
            LOGGER.error(".init(): Can not instantiate service: "
                    + e6.getMessage());
        }
    }

    private void addListeners(String name, StreamableService item)
    {
        LOGGER.info(".init(): Found service: " + name);
        // A service implementing several listener interfaces is registered with each of them.
        _items.put(name, item);

        if (item instanceof PropertyChangeListener)
            _adapter.addPropertyListener((PropertyChangeListener) item);

        if (item instanceof ReferenceChangeListener)
            _adapter.addReferenceListeners((ReferenceChangeListener) item);

        if (item instanceof ModelChangeListener)
            _adapter.addModelListener((ModelChangeListener) item);

        if (item instanceof PanelLoadUpdater)
            _panelListeners.add((PanelLoadUpdater) item);
    }
}
