/*
 * Supplies fixed security information. It reports no node IDs and no old nodes, the product built
 * from CommonUtils' product id, and a user taken from the JVM's user.name property. writeOldNodes
 * discards its input, so getOldNodes stays empty whatever is written.
 */
package com.siemens.fsp.f20.fu20.common.security;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.Product;
import com.siemens.fsp.turia.security.core.User;
import com.siemens.fsp.turia.security.core.UserInfo;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Basic Security Info Provider class
 */
public class BaseSecurityInfoProvider implements SecurityInfoProvider {

  /**
   * {@inheritDoc}
   */
  @Override
  public List<? extends NodeID> getNodeIDs() {
    return Collections.emptyList();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Product getProduct() {
    return new Product(CommonUtils.getProductId());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public User getUser() {
    String email = "";

    // System.getProperty returns null when user.name is unset, and that null then becomes the user
    // name.
    String userName = System.getProperty("user.name");
    UserInfo userInfo = new UserInfo(userName, email);
    // The email is empty and the id null, so the User carries only the login name.
    String userId = null;
    return new User(userId, userName, userInfo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, String> getOldNodes() {
    return Collections.emptyMap();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeOldNodes(List<? extends NodeID> nodes) {
    // empty
  }
}
