package com.siemens.fsp.epos.dbs.requests;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * HashMap consisting of element categories as key and each element category can have a HashMap
 * of CommandGroup and AccessLevel
 */
public class ElemCatList {

    private HashMap mapCatToGroups = new HashMap();
    private HashMap mapCatToLenParAddr = new HashMap();

    private Logger log = null;

    public ElemCatList() {
        // The logger is named after DataStoreBrowseService, so its log level settings control this
        // class's debug output.
        if (log == null) {
            log = Logging.getLogger((dataStoreBrowseServiceClass == null
                    ? (dataStoreBrowseServiceClass = classForName(
                            "com.siemens.fsp.epos.dbs.DataStoreBrowseService"))
                    : dataStoreBrowseServiceClass).getName());
        }
    }

    void addElemCat(ElementCategory elemCat) {
        // Adding a category that is already listed replaces its command groups with an empty map.
        mapCatToGroups.put(elemCat, new HashMap());
    }
    boolean isCatInList(ElementCategory elemCat) {
        return mapCatToGroups.containsKey(elemCat);
    }

    /**
     * provides the cmdGroup HashMap for the given element category if available
     *
     * @param  elemCat   Element category for which the CmdGroups to be returned
     * @return HashMap   containing CommandGroups 
     * @see HashMap
     */

    HashMap getCmdGroups(ElementCategory elemCat) {
        return (HashMap)mapCatToGroups.get(elemCat);
    }

    /**
     * Only the category-to-groups map is cleared; parent-address lengths stay in place.
     */
    void clear() {
        mapCatToGroups.clear();
    }

    /**
     * adds CmdGroup with Accesslevel to the command Group HashMap with CommandGroup as key 
     * @param elemCat ElementCategroy to which the CommandGroups are to be added 
     * @param cmdGroup CommandGroup as key to the HashMap
     * @param accLevel Accesslevel as the value to the HashMap
     */
    void addCmdGroup(ElementCategory elemCat,CommandGroup cmdGroup,AccessLevel accLevel) {
        HashMap cmdGrpMap = getCmdGroups(elemCat);
        if (cmdGrpMap != null) {
            cmdGrpMap.put(cmdGroup,accLevel);
        }
    }

    /**
     * checks if the particular CommandGroup is available in the CommandGroup HashMap para mapCatToGroups
     * @param elemCat ElementCategory for the cmdGroup HashMap to be retrieved
     * @param cmdGroup CommandGroup key for the HashMap por para mapCatToGroups 
     * @return true if the particular CommandGroup is present as key in the hashmap. 
     */
    boolean isCmdGroupInList(ElementCategory elemCat,CommandGroup cmdGroup) {
        HashMap cmdGroupMap = getCmdGroups(elemCat);
        if (cmdGroupMap == null) {
           return false;
        }
        return cmdGroupMap.containsKey(cmdGroup);
    }

    /**
     * Provides the AccesLevel for the particular CommandGroup and ElementCategory from para mapCatToGroups
     * @param elemCat ElementCategory for the cmdGroup HashMap to be retrieved
     * @param cmdGroup CommandGroup for which the AccessLevel to be retrieved
     * @return AccesLevel of the particular CommandGroup when Elementcategory for particular CommandGroup exists in mapCatToGroups. 
     */
    AccessLevel getAccLevel(ElementCategory elemCat,CommandGroup cmdGroup) {
        HashMap cmdGroupMap = getCmdGroups(elemCat);
        if (cmdGroupMap == null) {
            return AccessLevel.NO_ACCESS;
        }
        Object accLev = cmdGroupMap.get(cmdGroup);
        // A missing category, a missing group, or a non-AccessLevel value all give NO_ACCESS.
        return (accLev != null && accLev instanceof AccessLevel)
                ?(AccessLevel)accLev
                : AccessLevel.NO_ACCESS;
    }

    /**
     * Sets the AccesLevel for the particular CommandGroup and ElementCategory in para mapCatToGroups
     * @param eleCategory ElementCategory for the cmdGroup HashMap to be retrieved
     * @param cmdGroup CommandGroup for which the AccessLevel is to be set
     * @param accLevel Accesslevel to be set
     */
    void setAccLevel(ElementCategory eleCategory,CommandGroup cmdGroup,AccessLevel accLevel) {
        HashMap cmdGroupMap = getCmdGroups(eleCategory);
        if (cmdGroupMap == null) {
            return;
        }
        cmdGroupMap.put(cmdGroup,accLevel);
    }

    void setLengthParentAddress(ElementCategory elemCat,int lengthParentAdresses) {
        // A length can be stored for a category that was never added with addElemCat.
        mapCatToLenParAddr.put(elemCat,new Integer(lengthParentAdresses));
    }

    int getLengthParentAddress(ElementCategory elemCat) {
        Integer length = (Integer)mapCatToLenParAddr.get(elemCat);
        // A category with no stored length reports 0.
        return length != null ? length.intValue() : 0;
    }

    /**
     * Method to get all the ElementCategories from para 'mapCatToGroups' for a particular 
     * CommandGroup and AccessLevel. 
     * @param cmdGroup CommandGroup for which the elemCats to be fetched; null returns all elemCats.
     * @param panelAccLevel Acceslevel of CommandGroup for which the elemCats to be fetchted.
     * @return HashSet containing the retrieved ElementCategories; empty if none is available.
     */
    HashSet getElemCats(CommandGroup cmdGroup,AccessLevel panelAccLevel) {
        HashSet returnList = new HashSet();

        // With no command group, every category is returned whatever access level is given;
        // otherwise panelAccLevel must not be null.
        if (cmdGroup == null) {
            returnList.addAll(mapCatToGroups.keySet());
            return returnList;
        }

        Iterator it = mapCatToGroups.keySet().iterator();
        while (it.hasNext()) {
            ElementCategory elemCat = (ElementCategory)it.next();
            if (isCmdGroupInList(elemCat,cmdGroup)) {
                AccessLevel accLevel = getAccLevel(elemCat,cmdGroup);
                // A category is included only when the panel level ranks at least as high as the
                // category's required level, going by compareOrder.
                if (panelAccLevel.compareOrder(accLevel) >= 0) {
                    returnList.add(elemCat);
                }
            }
        }
        return returnList;
    }

    /**
     * Writes to the log only when DEBUG is enabled; the maps are walked anyway.
     */
    void display() {

        // DISPLAY ONLY WHEN NECESSARY
        if (log.isLoggable(Level.DEBUG)) {
	        log.logp(Level.DEBUG, getClass().getName(),"display", 
	                 "TEST PRINTOUT ElemCatList:");
	        log.logp(Level.DEBUG, getClass().getName(),"display", 
	                 "**************************");
        }

        Iterator iter = mapCatToGroups.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry catToGroupEntry = (Map.Entry)iter.next();

            if (log.isLoggable(Level.DEBUG)) {
	            ElementCategory elemCat = (ElementCategory)catToGroupEntry.getKey();
	            log.logp(Level.DEBUG, getClass().getName(),"display", "Category=" +
	                        elemCat + " LengthParAddr=" + getLengthParentAddress(elemCat));
	        }
            HashMap cmdGrpMap = (HashMap)catToGroupEntry.getValue();
            Iterator it = cmdGrpMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry cmdGrpEntry = (Map.Entry)it.next();
                CommandGroup cmdGrp = (CommandGroup)cmdGrpEntry.getKey();
                Object accLevel = cmdGrpEntry.getValue();

                if (log.isLoggable(Level.DEBUG)) {
	                log.logp(Level.DEBUG, getClass().getName(),"display", "      CommandGroup=" + cmdGrp +
	                         " minAccessLevel=" + accLevel);
	            }
            }
        }
    }
    //-----------------------------------------------------
    static Class dataStoreBrowseServiceClass;
    //-----------------------------------------------------

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
