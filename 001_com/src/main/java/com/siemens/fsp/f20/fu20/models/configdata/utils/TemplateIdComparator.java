package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator ordering config elements by their template id.
 * A <code>null</code> argument compares as equal.
 */
public class TemplateIdComparator implements Comparator<ConfigElement>, Serializable {

    private static final long serialVersionUID = -1769537507928699015L;
    

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(final ConfigElement o1, final ConfigElement o2) {
        // A null on either side gives 0, so a null compares as equal to every element; this breaks
        // transitivity when sorting lists that contain nulls.
        int compareValue = 0;
        if ((o1 != null) && (o2 != null)) {
            // The plain subtraction can overflow for template ids of opposite sign near the int
            // limits, for example MIN_VALUE minus 1, and then gives the wrong sign.
            compareValue = o1.getTemplateId() - o2.getTemplateId();
        }
        return compareValue;
    }

}
