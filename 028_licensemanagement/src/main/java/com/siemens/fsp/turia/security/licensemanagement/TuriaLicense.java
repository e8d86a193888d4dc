package com.siemens.fsp.turia.security.licensemanagement;

import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A <code>TuriaLicense</code> describes a <code>TuriaLicense</code> for the use of turia.
 * <p/>
 * A {@link java.util.Date Date} object (<code>expiryDate</code>) is used to include the licence period in the
 * license.<br/>
 * In addition a {@link com.siemens.fsp.turia.security.core.User User} object is used to include the user in the license
 * to whom the license was issued.
 * A list of {@link com.siemens.fsp.turia.security.core.NodeID NodeID}s is used to include installation codes in the
 * license, which activate the license on this installation.
 * @see    java.util.Date
 * @see    com.siemens.fsp.turia.security.core.User
 * @see    com.siemens.fsp.turia.security.core.NodeID
 */
public interface TuriaLicense
{
    /**
     * Gives back the expiry date for a <code>TuriaLicense</code>.
     * @return  The expiry date for a <code>TuriaLicense</code>.
     * @see     TuriaLicense
     */
    Date getExpiryDate();

    /**
     * Gives back the {@link com.siemens.fsp.turia.security.core.User User} for a <code>TuriaLicense</code>.
     * @return  A <code>User</code> associated with a <code>TuriaLicense</code>.
     * @see     TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.User
     */
    User getLicenseHolder();

    /**
     * Gives back the {@link com.siemens.fsp.turia.security.core.Product Product} for a <code>TuriaLicense</code>.
     * @return  A <code>Product</code> associated with a <code>TuriaLicense</code>.
     * @see     TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.Product
     */
    Product getProduct();

    /**
     * Gives back the List of {@link com.siemens.fsp.turia.security.core.NodeID NodeID}s for a <code>TuriaLicense</code>.
     * @return  The List of <code>NodeID</code>s associated with a <code>TuriaLicense</code>.
     * @see     TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.NodeID
     */
    List<? extends NodeID> getInstallationCodes();

    /**
     * Check if the expiring date for a <code>TuriaLicense</code> is before the passed <code>Date</code>.
     * @param   date  The <code>Date</code> which is to be compared with the expiry date.
     * @return  <code>true</code> if the expiry date is before the passed <code>Date</code> else <code>false</code>.
     * @see     TuriaLicense
     * @see     java.util.Date
     */
    boolean isBefore(Date date);

    /**
     * Check if the {@link com.siemens.fsp.turia.security.core.User User} of a <code>TuriaLicense</code> matches the
     * passed  <code>User</code>.
     * @param   user  The <code>User</code> which is to be checked against the one of <code>TuriaLicense</code>.
     * @return  <code>true</code> if the <code>User</code> of <code>TuriaLicense</code> is the same like the passed
     *          <code>User</code> else <code>false</code>.
     * @see     TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.User
     */
    boolean belongsTo(User user);

    /**
     * Check if the {@link com.siemens.fsp.turia.security.core.Product Product} of a <code>TuriaLicense</code>
     * matches the passed <code>Product</code>.
     * @param   product  The <code>Product</code> which is to be check against the one of <code>TuriaLicense</code>.
     * @return  <code>true</code> if the <code>Products</code> are matching else <code>false</code>.
     * @see     TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.Product
     */
    boolean isForProduct(Product product);

    /**
     * Check if the {@link com.siemens.fsp.turia.security.core.NodeID NodeID} is included in the
     * <code>{@link com.siemens.fsp.turia.security.licensemanagement.TuriaLicense TuriaLicense}</code>.
     * @return  <code>true</code> if the <code>NodeID</code>s are matching else <code>false</code>.
     * @param   nodeID    The <code>NodeID</code> which is to be check against the one of <code>TuriaLicense</code>.
     * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.NodeID
     */
    boolean hasInstallationCode(NodeID nodeID);

    /**
     * Check if there are some {@link com.siemens.fsp.turia.security.core.NodeID NodeID}s from a
     * <code>TuriaLicense</code> in the passed <code>Collection</code> of <code>NodeID</code>s.
     * @param   nodeIDs  The <code>NodeID</code>s which are to be checked.
     * @return  A <code>Collection</code> of all <code>NodeID</code>s of the <code>TuriaLicense</code> in the passed
     *          <code>Collection</code>. The <code>Collection</code> can have size 0.
     * @see     com.siemens.fsp.turia.security.licensemanagement.TuriaLicense
     * @see     com.siemens.fsp.turia.security.core.NodeID
     */
    Collection<? extends NodeID> hasInstallationCodes(Collection<? extends NodeID> nodeIDs);
}
