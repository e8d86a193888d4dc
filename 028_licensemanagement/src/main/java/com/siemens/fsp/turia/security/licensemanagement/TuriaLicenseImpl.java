/*
 * Holds one license's expiry date, holder, product and installation node IDs, all set by the
 * constructor, and answers the match checks used by LicenseManagerImpl.checkLicenses by equals
 * comparisons. The expiry date is cloned on the way in and on the way out, so changing a Date
 * passed in or returned does not change the stored date. The holder, product and node-ID list are
 * stored by reference.
 */
package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * A <code>TuriaLicenseImpl</code> is one implementation of a <code>TuriaLicense</code> for the use of turia.
 * <p/>
 * If a <code>TuriaLicense</code> is changed, first it is removed from any <code>LicenseManager</code> and later the new
 * <code>TuriaLicense</code> is added again to the <code>LicenseManager</code>.
 * @see    com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
 * @see    com.siemens.fsp.turia.security.licensemanagement.LicenseManager
 */
public class TuriaLicenseImpl implements TuriaLicense
{
    private Date    _expiryDate;
    private User    _licenseHolder;
    private Product _product;
    /**
     * This empty default is replaced by the constructor, which rejects a null list.
     */
    private List<? extends NodeID>    _nodeIDs = Collections.emptyList();

    public TuriaLicenseImpl( Date expiryDate, User licenseHolder, Product product, List<? extends NodeID> nodeIDs  )
    {
        // Every argument is checked with Eclipse Assert before any field is set, so a null
        // argument throws and no partially built object results.
        Assert.isNotNull( expiryDate, "ExpiryDate == null" ); //$NON-NLS-1$
        Assert.isNotNull( licenseHolder, "User == null" ); //$NON-NLS-1$
        Assert.isNotNull( product, "Product == null"); //$NON-NLS-1$
        Assert.isNotNull( nodeIDs, "List of NodeID's == null" ); //$NON-NLS-1$

        setExpiryDate( (Date)expiryDate.clone() );
        setLicenseHolder( licenseHolder );
        setProduct( product );
        setNodeIDs( nodeIDs );
    }

    @Override
    public Date getExpiryDate()
    {
        // A fresh clone is returned on every call, so callers cannot alter the stored date.
        return (Date)_expiryDate.clone();
    }

    @Override
    public User getLicenseHolder()
    {
        return _licenseHolder;
    }

    @Override
    public Product getProduct()
    {
        return _product;
    }
    protected void setProduct( Product product )
    {
        _product = product;
    }
    
    @Override
    public List<? extends NodeID> getInstallationCodes()
    {
        return getNodeIDs();
    }

    @Override
    public boolean isBefore( Date date )
    {
        // The comparison is strict: a license expiring exactly at date returns false and does not
        // count as expired.
        return getExpiryDate().before( date );
    }

    @Override
    public boolean belongsTo( User user )
    {
        return getLicenseHolder().equals( user );
    }

    @Override
    public boolean isForProduct( Product product )
    {
        return getProduct().equals( product );
    }
    
    @Override
    public boolean hasInstallationCode( NodeID nodeID )
    {
    	// A linear scan that compares each stored node ID to the argument with equals; an empty
    	// list gives false.
    	Iterator iterator=getNodeIDs().iterator();
    	while(iterator.hasNext())
    	{
    		NodeID node=(NodeID) iterator.next();
    		if(node.equals(nodeID))
    		{
    			return true;
    		}
    	}
    	return false;

   }

    @Override
    public Collection<? extends NodeID> hasInstallationCodes( Collection<? extends NodeID> nodeIDs )
    {
        // the passed collection itself is reduced to the matching NodeIDs
        nodeIDs.retainAll(getNodeIDs());
        return nodeIDs;
    }

    protected void setExpiryDate( Date expiryDate )
    {
        _expiryDate = expiryDate;
    }

    protected void setLicenseHolder( User licenseHolder )
    {
        _licenseHolder = licenseHolder;
    }

    protected List<? extends NodeID> getNodeIDs()
    {
        return _nodeIDs;
    }
    /**
     * Unlike the constructor, this setter does not reject null.
     */
    protected void setNodeIDs(List<? extends NodeID> nodeIDs)
    {
        _nodeIDs = nodeIDs;
    }
}
