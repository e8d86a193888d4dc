/*
 * Tracks one problem Severity per panel, keyed by the panel id taken from the nearest ElementId
 * found by walking up from an element through the model cache. setProblemStatus and
 * onElementsRemoved change the map and set the dirty flag only when an entry actually changes, and
 * saveToTaggedStream clears that flag. Persistence uses a tagged stream: a version record, a
 * count, then records of panel id, severity value and severity key, written and read in that same
 * order, so the two methods must change together. Loading from the model adds nothing, so the map
 * is filled only from a stream or by callers.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ProblemStatusService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggableVersion;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

final class ProblemStatusMgr extends ServiceBase implements
                ProblemStatusService, Taggable, ModelChangeListener {
        
        private static final Log logger = LogFactory.getLog (ModelManagerPlugin.getDefault(), ProblemStatusMgr.class);
            
    /**
     * Highest stream format version this reader accepts and the version every save writes; a
     * stream with a greater version is rejected.
     */
    private static final int     VERSION = 100000;
        
    /**
     * Set when an entry is added, changed or removed; cleared by reset and by saveToTaggedStream;
     * returned by isDirty.
     */
    private boolean         _isModified = false;
    
        
    /**
     * Panel id to Severity; ids loaded from a stream lie in 1..255, while ids set at runtime are
     * any nonzero panel id.
     */
    private Map<Integer, Severity>        _statusMap = new HashMap<Integer, Severity>();
    
    
    @Override
    protected void reset() {
        // Clears both the entries and the dirty flag, so a reset service has nothing to save.
        _statusMap.clear ();
        _isModified = false;
    }
    
    
    /**
     * Walks from the element towards its panel: if the element has an elementId, that id's panel
     * id is the answer; otherwise the model cache supplies the panel element and the loop repeats.
     * Returns null when the walk reaches null or the panel id is 0, and callers treat null as "no
     * entry".
     */
    private Integer getPanelId (ConfigElement element) {

                ConfigElement elt = element;
                while (true) {
                    if (elt == null) {
                        logger.error (".getPanelId(): null argument");
                        return null;
                    }
                    
                    ElementId eid = (ElementId) elt.get ("elementId");
                    if (eid != null) {
                        int res = eid.getPanelId ();
                        if (res == 0) {
                            logger.debug (".getPanelId(): Host Id is 0");
                            return null;
                        }
                        return res;
                    }
                    
                    // The cache is fetched from the model manager on every step in which the
                    // element lacks an elementId.
                    ModelCache cache = (ModelCache) getModelManager ().getManagerService ("ModelcacheInternalService");
                    Assert.isNotNull (cache);
                    elt = cache.getPanelElement (elt);
        }
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize () throws Throwable {
        reset ();
        super.finalize ();
    }
    
    

    // package protected -- only model manager instantiates
    ProblemStatusMgr (ModelManager master) {
        super (master);
    }
    

        
            /**
             * No problem status is read from the model, so a load with a null stream leaves the
             * map as it is.
             */
            @Override
    protected void loadFromModel (ConfigElement root) throws ModelManagerException {
        // assuming problem status data is not retrievable from the model
        // rather this data is not available at all
    }

    
    
    
    
    @Override
    protected void loadFromStream (InputStream is) throws ModelManagerException {
        // The tagged stream reads this object as a Taggable; a TagException is logged and wrapped
        // so that ServiceBase.load can register the failure, and the stream is closed in every
        // case.
        TaggedInputStream tis = new TaggedInputStream (is);
        try {
            tis.readTaggable (this);
        } catch (TagException e) {
            logger.error (".loadFromStream() failed: ", e);
            throw new ModelManagerException (e);
        } finally {
            tis.close ();
        }
    }

    /**
     * Recovery from a panel adds nothing; status exists only in streams and in runtime calls.
     */
    @Override
        protected void recoverByReadingPanel (ConfigElement panel) throws ModelManagerException {
    }    

    


    
    

    
    
        /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#getTagSignature()
     */
    public String getTagSignature() {
        // Signature for this record in the tagged stream; also named in the incompatible-version
        // error.
        return  "PSMR";
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#loadFromTaggedStream(com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream)
     */
    public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
        // Clears old entries first, so records from an earlier load are neither kept nor reported
        // as duplicates.
        reset ();
        
        TaggableVersion version = new TaggableVersion ();
        is.readTaggable (version);
        // Example: a stream written with version 100001 is rejected, while 100000 or any lower
        // version is read with the current layout.
        if (version.getVersion () > VERSION) {
            logger.error (new StringBuilder (".loadFromTaggedStream() incompatible version: ")
                    .append (version.toString ()).toString ());
            throw TagException.createIncompatibleVersionException (getTagSignature (),
                    version.getVersion (), VERSION);
        }
        
        int size = is.readInt ();
        while (size-- > 0) {
            int key = is.readInt ();
            // The severity value and key are read before the id check, so a skipped record is
            // still fully consumed and the next record starts in the right place.
            int sv = is.readInt();
            String val = is.readString();
            // Only ids 1 to 255 are kept; for example, id 0 or 256 is logged and dropped.
            if(key <= 0 || key > 0xFF) {
            	logger.info (new StringBuilder(".loadFromTaggedStream(): the Severity (")
            			.append(sv).append(", ").append(val).append(") is ignored due to wrong HostID").toString());
            	continue;
            }
            // A repeated id makes the whole load fail, leaving the entries read so far in the map.
            if (_statusMap.containsKey (key)) {
                logger.error (new StringBuilder (".loadFromTaggedStream() failed: duplicated HostID: ")
                        .append (key).toString ());
                throw new TagException ("Found another instance of data that supposed to be unique.");
            }
            // A known severity value is reused; an unknown one is built from the stored value and
            // key, and if that is refused the load aborts.
            Severity svr = Severity.getSeverity(sv);
            if(svr == null)
            {
            	try
            	{
            		svr = Severity.createSeverity(sv, val);
            	}
            	catch(IllegalArgumentException e)
            	{
            		logger.error (new StringBuilder(".loadFromTaggedStream(): the Severity (")
            			.append(sv).append(", ").append(val).append(") can not be created").toString());
            		throw new TagException(e);
            	}
            }
            _statusMap.put (key, svr);
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#saveToTaggedStream(com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream)
     */
    public void saveToTaggedStream(TaggedOutputStream os) throws TagException {
        TaggableVersion version = new TaggableVersion (VERSION);
        os.writeTaggable (version);
        
        // Count first, then one record per entry in the order loadFromTaggedStream reads them: id,
        // severity value, severity key.
        os.writeInt (_statusMap.size ());
        for (Map.Entry <Integer, Severity> entry: _statusMap.entrySet ()) {
            os.writeInt (entry.getKey ().intValue ());
            os.writeInt (entry.getValue().getValue());
            os.writeString (entry.getValue().getKey());
        }
        
        // Only a completed write clears the flag; a TagException thrown above leaves it set.
        _isModified = false;
    }

    
    
     /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.ProblemStatusService#getProblemStatus(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     */
    public Severity getProblemStatus (ConfigElement panel) {
        // Returns null both when no panel id can be found and when the panel has no entry.
        Integer panelId = getPanelId (panel);
        return panelId != null? _statusMap.get (panelId): null;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.ProblemStatusService#setProblemStatus(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.turia.common.problem.Severity)
     */
    public void setProblemStatus (ConfigElement panel, Severity status) {
            // A null status is ignored; entries leave the map only through onElementsRemoved,
            // reset, clean or a load.
            if (status == null) return;
            
        Integer panelId = getPanelId (panel);
            if (panelId == null) return;
        // put returns the previous severity, and the flag is set only when that differs: for
        // example, a first entry (previous null) or a change to another severity, but not a repeat
        // of the same one.
        if (!status.equals (_statusMap.put (panelId, status)))
                _isModified = true;
    }
    
        
    
    // ModelManager Service interface implementation follows:
    // -- StreamableService --
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService#getItemName()
     */
    public String getItemName() {
        return "ProblemManager";
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService#isDirty()
     */
    public boolean isDirty() {
        return _isModified;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService#save(java.io.OutputStream)
     */
    public void save(OutputStream os) throws ModelManagerException {
        // Same wrap-and-close pattern as loadFromStream, writing this object as one Taggable
        // record.
        TaggedOutputStream tos = new TaggedOutputStream (os);
        try {
            tos.writeTaggable (this);
        } catch (TagException e) {
            logger.error (".save() failed: ", e);
            throw new ModelManagerException (e);
        } finally {
            tos.close ();
        }
    }
    
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#clean()
     */
    public void clean() {
        // Entries are dropped before the base class releases the model manager.
        reset ();
        
         super.clean();
    }
        

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelChangeListener#onElementsAdded(java.util.Collection, org.eclipse.emf.common.notify.Notification)
     */
    public void onElementsAdded(Collection<ConfigElement> elements, Notification notification) {
        // nop
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelChangeListener#onElementsRemoved(java.util.Collection, org.eclipse.emf.common.notify.Notification)
     */
    public void onElementsRemoved(Collection<ConfigElement> elements, Notification notification) {
        // Only PanelInterface elements drop their entry, and the flag is set only if an entry
        // existed.
        for (ConfigElement elt: elements) {
            if (elt.isInstanceOf ("PanelInterface")) {
                Integer panelId = getPanelId (elt);
                if (panelId != null)
                    if (_statusMap.remove (panelId) != null) 
                        _isModified = true;
            }
        }
    }
}
