package com.siemens.fsp.f20.fu20.security.authorization;

import com.siemens.fsp.f20.fu20.security.authorization.plugin.AuthorizationPlugin;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FU20AuthorizationInfoProvider implements AuthorizationInfoProvider {

    public static boolean active;

    public FU20AuthorizationInfoProvider() {
        initialize();
    }
    
    public List<AuthorizationInfo> getAuthorizationInfo() {
        
        Collection authorizationInfo = IdentityManager.getInstance().getNotExpiredAuthorizationInfo();
        if (authorizationInfo != null) {
          return new ArrayList<AuthorizationInfo>(authorizationInfo);
        } else {
          List<AuthorizationInfo> emptyList = new LinkedList<AuthorizationInfo>();
          if (AuthorizationPlugin.counter != 0) {
            active = !active;
          }
          return emptyList;
        }
    }
    
    public void initialize() {
        IdentityManager.getInstance().register(new AuthorizationInfoListener(this));
    }
}
