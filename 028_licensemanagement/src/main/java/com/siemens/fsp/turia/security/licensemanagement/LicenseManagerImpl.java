/*
 * Keeps an in-memory collection of TuriaLicense objects and tells the registered listeners about
 * every add or remove through a LicenseManagerEvent fired after the collection has changed.
 * checkLicenses validates licenses against the user, product and installation node IDs supplied by
 * SecurityInfoService, collecting LicensesProblem entries in separate passes. It then runs a
 * protected hook for subclasses, and writes the current node IDs back as the stored nodes only
 * when no problem has ERROR severity. Subclasses can replace the license storage through the
 * protected getter and setter and extend the checks through the hook and deleteLicenses.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerAddEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveAllEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerRemoveEvent;
import com.siemens.fsp.turia.security.licensemanagement.exceptions.LicenseManagementSecurityException;
import com.siemens.fsp.turia.security.licensemanagement.filters.LicensesFilter;
import com.siemens.fsp.turia.security.licensemanagement.filters.ReturnAllFilter;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A <code>LicenseManagerImpl</code> is a component which is responsible for the management of
 * <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}</code>s.
 * <p/>
 * In addition the <code>LicenseManagerImpl</code> is responsible for the analysis of <code>TuriaLicense</code>s
 * and for the provision of control mechanisms to deal with the problems.
 * @see    com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
 * @see    com.siemens.fsp.turia.security.licensemanagement.LicenseManager
 */
public class LicenseManagerImpl implements LicenseManager
{
    /**
     * Shared message for the IllegalArgumentException thrown when an add or remove method gets a
     * null event.
     */
    private static final String LICENSE_MANAGER_EVENT_NULL = "LicenseManagerEvent == null"; //$NON-NLS-1$

    /**
     * A LinkedList keeps duplicates, so the same license added twice is stored twice.
     * setTuriaLicenses may replace it, even with null, which is why hasLicenses and getLicenses
     * test for null.
     */
    private Collection<TuriaLicense> _turiaLicenses = new LinkedList<TuriaLicense>();
    /**
     * CopyOnWriteArraySet lets fireEvent iterate over a snapshot, so a listener that registers or
     * unregisters during handle does not disturb the running notification. Equal listeners are
     * kept only once.
     */
    private final Set<LicenseManagerListener> _listeners = new CopyOnWriteArraySet<LicenseManagerListener>();

    @Override
    public boolean hasLicenses()
    {
        // The null test comes first because a subclass may have set the storage to null; an empty
        // collection also yields false.
        if( null != getTuriaLicenses() && 0 < getTuriaLicenses().size() )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public Collection<? extends TuriaLicense> getLicenses( LicensesFilter filter )
    {
        // null is returned only when there is no storage or no filter; a filter that matches
        // nothing returns whatever the filter yields. The filter receives the live collection, not
        // a copy.
        return ( null == getTuriaLicenses() || null == filter ) ?
               null :
               filter.filter( getTuriaLicenses() );
    }

    @Override
    public List<? extends LicensesProblem> checkLicenses() throws LicenseManagementSecurityException
    {
        // If the stored collection is null, the license passes are skipped, but the hook and the
        // node write-back below still run.
        return checkLicenses(getTuriaLicenses());
    }

    @Override
    public List<? extends LicensesProblem> checkLicenses(Collection<? extends TuriaLicense> licenses) throws
                                                                                                      LicenseManagementSecurityException
    {
        // Problems stay in discovery order: all expiry findings first, then holder, then product,
        // then node checks. For example, if A is expired and has the wrong holder and B has the
        // wrong product, the result is TLC01(A), TLC02(A), TLC03(B).
        List<LicensesProblem> problems = new LinkedList<LicensesProblem>();

        if (null != licenses)
        {
            // One Date instance is taken so that every license is compared against the same
            // instant.
            final Date date = new Date();
            for( TuriaLicense turiaLicense : licenses )
            {
                if( turiaLicense.isBefore( date ) )
                {
                    problems.add( LicensesProblemsFactory.createProblem_TLC01( turiaLicense ) );
                }
            }

            for( TuriaLicense turiaLicense : licenses )
            {
                // The service is asked for the user once per license; belongsTo compares by
                // equals.
                if( !turiaLicense.belongsTo( SecurityInfoService.getInstance().getUser()))
                {
                    problems.add( LicensesProblemsFactory.createProblem_TLC02( turiaLicense ) );
                }
            }

            for( TuriaLicense turiaLicense : licenses )
            {
                if( !turiaLicense.isForProduct( SecurityInfoService.getInstance().getProduct()))
                {
                    problems.add( LicensesProblemsFactory.createProblem_TLC03( turiaLicense ) );
                }
            }
            
            //NodeID Check
            Map<String, String> oldNodes = SecurityInfoService.getInstance().getOldNodes();
            
            boolean isNodeID = false;
                        
            // get the NodeIDs from installation
            final List<? extends NodeID> nodeIDs    = SecurityInfoService.getInstance().getNodeIDs();
                  
            // The stored node ID is looked up by the algorithm version as a decimal string, so
            // version 2 looks up key "2". A version with no stored entry is not a mismatch. Each
            // mismatching node adds one problem that has no license attached.
            for( NodeID node : nodeIDs )
            {
                // get the previously stored ID for this algorithm version
                String getOldNode = oldNodes.get(Integer.valueOf( node.getAlgorithmVersion()).toString());
                
                // check field in file (if any entries) and check if id's equal
                if (null != getOldNode && !oldNodes.isEmpty() && !node.getId().equals( getOldNode))
                {                
                    // This problem has ERROR severity, so hasError below stops the new node IDs
                    // from replacing the stored ones.
                    problems.add( LicensesProblemsFactory.createNewProblem_TLC4711() );
                    
                    // deleteLicenses is empty in this class, so licenses are only dropped here
                    // when a subclass overrides it.
                    deleteLicenses();
                }
            }
                

            for( TuriaLicense turiaLicense : licenses )
            {
                isNodeID = false;
               // A license passes the node check when any installed node ID equals any of its
               // installation codes.
               if (!nodeIDs.isEmpty())
               {
                for( NodeID nodeID : nodeIDs )                   
                   if( turiaLicense.hasInstallationCode( nodeID ))
                    {
                        isNodeID = true;
                        break;
                    }
                }                 
            
               else if(turiaLicense.getInstallationCodes().isEmpty())
               { 
            	   isNodeID = true;
                   break; 
               }
                
                if( !isNodeID )
                {
                   problems.add( LicensesProblemsFactory.createProblem_TLC01( turiaLicense ) );
                }
                
                if (licenses.isEmpty())
                {
                	problems.add( LicensesProblemsFactory.createProblem_TLC01( turiaLicense ) );
                }
           }
        }

        // The hook runs after the built-in passes, even when licenses is null. It may add to
        // problems, and an exception from it propagates before the node write-back.
        checkLicenses( problems, licenses );
        
        // Every built-in problem has ERROR severity, so any finding above blocks the write.
        // Problems that the hook adds with another severity do not block it.
        if(!hasError(problems))
        {
            // write new nodes to temp params
        	SecurityInfoService.getInstance().writeOldNodes(SecurityInfoService.getInstance().getNodeIDs());
        }
            
        // The returned list is mutable and owned by the caller.
        return problems;
    }
    
    /**
     * Returns true as soon as one problem has ERROR severity, and false for an empty collection.
     * Calling equals on Severity.ERROR keeps a problem with a null severity from throwing.
     */
    protected boolean hasError(Collection<LicensesProblem> problems)
    {
        boolean hasError = false;
        for( LicensesProblem licensesProblem : problems )
        {
            if( Severity.ERROR.equals( licensesProblem.getSeverity() ))
            {
                hasError = true;
                break;   
            }
        }
        return hasError;
    }
    

    protected void checkLicenses(List<LicensesProblem> problems, Collection<? extends TuriaLicense> licenses) throws
                                                                                                                LicenseManagementSecurityException
    {
        // hook for additional checks in subclasses; nothing to do here
    }

    public void addLicenses(TuriaLicense turiaLicense)
    {
        addLicenses( turiaLicense,
                     new LicenseManagerAddEvent( turiaLicense ) );
    }

    /**
     * An empty collection returns quietly without firing an event, whereas the two-argument
     * overload would throw for it. A null collection fails at isEmpty.
     */
    public void addLicenses(Collection<? extends TuriaLicense> turiaLicenses)
    {
    	
        // check if any entries
        if (!turiaLicenses.isEmpty())
        	addLicenses( turiaLicenses,
                     new LicenseManagerAddEvent( turiaLicenses ) );
    }

    /**
     * Both arguments are validated before the collection is touched, so a rejected call changes
     * nothing and fires nothing.
     */
    public void addLicenses(TuriaLicense turiaLicense, LicenseManagerEvent licenseManagerEvent)
    {
        if( null == turiaLicense )
        {
            throw new IllegalArgumentException( "TuriaLicense == null" ); //$NON-NLS-1$
        }

        if( null == licenseManagerEvent )
        {
            throw new IllegalArgumentException( LICENSE_MANAGER_EVENT_NULL );
        }

        getTuriaLicenses().add( turiaLicense );

        fireEvent( licenseManagerEvent );
    }

    public void addLicenses(Collection<? extends TuriaLicense> turiaLicenses, LicenseManagerEvent licenseManagerEvent)
    {
        // An empty collection is rejected with the same message as a null one.
        if( null == turiaLicenses || 0 == turiaLicenses.size() )
        {
            throw new IllegalArgumentException( "Collection of TuriaLicenses == null" ); //$NON-NLS-1$
        }

        if( null == licenseManagerEvent )
        {
            throw new IllegalArgumentException( LICENSE_MANAGER_EVENT_NULL );
        }

        getTuriaLicenses().addAll( turiaLicenses );

        fireEvent( licenseManagerEvent );
    }    

    public void removeLicenses(TuriaLicense turiaLicense)
    {
        removeLicenses( turiaLicense,
                        new LicenseManagerRemoveEvent( turiaLicense ) );
    }

    /**
     * There is no empty check here, so an empty collection reaches the overload below and throws
     * IllegalArgumentException.
     */
    public void removeLicenses(Collection<? extends TuriaLicense> turiaLicenses)
    {
        removeLicenses( turiaLicenses,
                        new LicenseManagerRemoveEvent( turiaLicenses ) );
    }

    public void removeLicenses(TuriaLicense turiaLicense, LicenseManagerEvent licenseManagerEvent)
    {
        if ( null == turiaLicense )
        {
            throw new IllegalArgumentException( "TuriaLicense == null" ); //$NON-NLS-1$
        }

        if( null == licenseManagerEvent )
        {
            throw new IllegalArgumentException( LICENSE_MANAGER_EVENT_NULL );
        }

        // remove drops only the first equal occurrence. The event is fired even when the license
        // was not stored.
        getTuriaLicenses().remove( turiaLicense );

        fireEvent( licenseManagerEvent );
    }

    public void removeLicenses(Collection<? extends TuriaLicense> turiaLicenses, LicenseManagerEvent licenseManagerEvent)
    {
        if( null == turiaLicenses || 0 == turiaLicenses.size() )
        {
            throw new IllegalArgumentException( "Collection of TuriaLicenses == null" ); //$NON-NLS-1$
        }

        if( null == licenseManagerEvent )
        {
            throw new IllegalArgumentException( LICENSE_MANAGER_EVENT_NULL );
        }

        // removeAll drops every occurrence of each given license.
        getTuriaLicenses().removeAll( turiaLicenses );

        fireEvent( licenseManagerEvent );
    }
    
    public void removeAll()
    {
        // The licenses are read before the clear, so the event is built from what was stored.
        Collection<? extends TuriaLicense> tLicenses = getLicenses( new ReturnAllFilter() );

        getTuriaLicenses().clear();

        // The remove-all event is fired even when nothing was stored.
        fireEvent( new LicenseManagerRemoveAllEvent( tLicenses ) );
    }

    @Override
    public void register(LicenseManagerListener listener)
    {
        if( null == listener )
        {
            throw new IllegalArgumentException( "Listener == null" ); //$NON-NLS-1$
        }

        // Because the listener set ignores duplicates, a listener registered twice is notified
        // once, and one unregister removes it.
        getListeners().add( listener );
    }

    @Override
    public void unregister(LicenseManagerListener listener)
    {
        if( null == listener )
        {
            throw new IllegalArgumentException( "Listener == null" ); //$NON-NLS-1$
        }

        if( getListeners().contains( listener ) )
        {
            getListeners().remove( listener );
        }
    }

    /**
     * Listeners are called synchronously on the caller's thread. An exception from one listener
     * skips the remaining listeners and reaches the add or remove caller after the collection has
     * already changed.
     */
    protected void fireEvent( LicenseManagerEvent licenseManagerEvent )
    {
        for( LicenseManagerListener lmListener : getListeners() )
        {
            lmListener.handle( licenseManagerEvent );
        }
    }

    /**
     * Empty here. checkLicenses calls it when a node ID mismatches, so only a subclass that
     * overrides it drops licenses at that point.
     */
    @Override
    public void deleteLicenses(){
		
		//nothing to do
	}
    
    /**
     * Returns the live collection, so add and remove change it directly, and a subclass can
     * override this getter to supply other storage.
     */
    protected Collection<TuriaLicense> getTuriaLicenses()
    {
        return _turiaLicenses;
    }
    /**
     * Accepts null without a check; hasLicenses and getLicenses treat null as no storage.
     */
    protected void setTuriaLicenses(Collection<TuriaLicense> turiaLicenses)
    {
        _turiaLicenses = turiaLicenses;
    }

    protected Set<LicenseManagerListener> getListeners()
    {
        return _listeners;
    }
}
