package com.siemens.fsp.f20.fu20.visualizer.ui.preferences;

import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the preferences utilities class for the Visualizer.
 * 
 * 
 */
public abstract class VisualizerPreferencesUtils {

    /**
     * The Logger.
     */
    private static final Log LOGGER = 
            LogFactory.getLog(VisualizerUIPlugin.getDefault(), VisualizerPreferencesUtils.class);

    /**
     * The size of the relevant part in serialized favorites.
     */
    private static final int RELEVANT_PART_SIZE = 4;

     /**
     * The last index of the relevant part in serialized favorites.
     */
    private static final int LAST_INDEX_OF_RELEVANT_PART = 3;

    /**
     * The favorites delimiter.
     */
    private static final String FAVORITES_DELIMITER = ";";

    /**
     * The favorites delimiter regex.
     */
    private static final String FAVORITES_DELIMITER_REGEX = "[" + FAVORITES_DELIMITER + "]";

    /**
     * The IP address parts delimiter regex.
     */
    private static final String IP_ADDRESS_PARTS_DELIMITER_REGEX = "[.]";

    /**
     * Converts the serialized String to favorite panel collection.
     * 
     * @param serializedFavorites
     *            The serialized String.
     * @return The favorite panel collection.
     */
    public static Map<String, VisualizerConnectionParameters> deserializeFavorites(final String serializedFavorites) {

        // Create list.
        Map<String, VisualizerConnectionParameters> favorites = new HashMap<>();

        // Create various values.
        String[] values = serializedFavorites.split(FAVORITES_DELIMITER_REGEX);

        // Process values.
        for (int index = 0; index + LAST_INDEX_OF_RELEVANT_PART < values.length; index += RELEVANT_PART_SIZE) {

            // Do we have errors?
            boolean valid = true;
            
            // Process values.
            String name = unescapeField(values[index]);
            // A record is skipped if its address cannot be parsed or its host ID is not a number,
            // and the remaining records are still read.
            InetAddress toolAccessPointAddress = parseAddress(values[index + 1]);
            if (toolAccessPointAddress == null) {
                valid = false;
            }
            String pin = unescapeField(values[index + 2]);
            int hostId = -1;
            try {
                hostId = Integer.parseInt(values[index + LAST_INDEX_OF_RELEVANT_PART]);
            } catch (NumberFormatException exception) {
                valid = false;
                LOGGER.trace(".deserializeFavorites: ", exception);
            }

            // Valid?
            if (valid) {
                // Create instance.
                VisualizerConnectionParameters favorite = new VisualizerConnectionParameters(
                        toolAccessPointAddress, hostId, pin);
                // When names repeat, the later record wins because records are keyed by name.
                favorite.setName(name);

                // Put value.
                favorites.put(name, favorite);
            }
        }

        return favorites;
    }

    /**
     * Converts the favorite panel collection to serialized String.
     * 
     * @param favorites
     *            The favorite panels container.
     * @return The serialized String.
     */
    public static String serializeFavorites(final Map<String, VisualizerConnectionParameters> favorites) {
        // Do serialization.
        StringBuilder result = new StringBuilder();
        if ((favorites != null) && !favorites.isEmpty()) {

            // Process favorites.
            for (Map.Entry<String, VisualizerConnectionParameters> entry : favorites.entrySet()) {

                // Obtain value.
                VisualizerConnectionParameters panel = entry.getValue();

                // Process value.
                if (panel != null) { 
                    // Each favorite writes four fields, each ending with ';'. Names and pins are
                    // escaped so that a ';' inside them keeps the fields in place. A favorite with no
                    // address throws here, since only a null panel is skipped.
                    result.append(escapeField(panel.getName()));
                    result.append(FAVORITES_DELIMITER);
                    result.append(panel.getToolAccessPointAddress().getHostAddress());
                    result.append(FAVORITES_DELIMITER);
                    result.append(escapeField(panel.getPin()));
                    result.append(FAVORITES_DELIMITER);
                    result.append(panel.getHostId());
                    result.append(FAVORITES_DELIMITER);
                }
            }
        }

        // A null or empty map gives "", which the reader turns into an empty map.
        return result.toString();
    }

    /**
     * Converts the IP address String to {@link InetAddress}.
     * 
     * @param ipAddress
     *            The IP address String.
     * @return The {@link InetAddress}, can be null if the input is invalid.
     */
    public static InetAddress parseAddress(final String ipAddress) {
        // Init variables.
        InetAddress address = null;

        if (ipAddress != null) {

            // Do parse.
            String[] parts = ipAddress.split(IP_ADDRESS_PARTS_DELIMITER_REGEX);

            // Only dotted IPv4 text with exactly four parts is accepted. Any other input yields
            // null.
            if (parts.length == RELEVANT_PART_SIZE) {
                // Convert strings to real values.
                byte[] bytes = new byte[RELEVANT_PART_SIZE];
                try {
                    for (int i = 0; i < RELEVANT_PART_SIZE; ++i) {
                        // The cast keeps only the low 8 bits, so a value such as 256 becomes 0
                        // instead of being rejected.
                        bytes[i] = (byte) Integer.parseInt(parts[i]);
                    }

                    // Everything is ok, create address.
                    address = InetAddress.getByAddress(bytes);
                } catch (NumberFormatException exception) {
                    LOGGER.trace(".parseAddress: ", exception);
                } catch (UnknownHostException exception) {
                    LOGGER.trace(".parseAddress: ", exception);
                }
            }
        }
        return address;
    }
    
    /**
     * Reads the favorites from Crypto store.
     * 
     * @return The favorite panel collection.
     */
    public static Map<String, VisualizerConnectionParameters> getFavoritesFromCryptoStore() {

        // Obtain favorites.
        Map<String, VisualizerConnectionParameters> favorites = null;
        String value = null;
        try {
            value = CryptoStoreFactory.getUserCryptoStore().get(
                    "VISUALIZER_FAVORITES");
        } catch (CryptoServiceException exception) {
            // If the store cannot be read, the error is logged and an empty, editable map is
            // returned instead of null.
            LOGGER.error(".getFavoritesFromCryptoStore: ", exception);
        }

        if (value != null && !value.isEmpty()) {
            // Deserialize it.
            favorites = deserializeFavorites(value);
        } else {
            favorites = new HashMap<>();
        }
        
        return favorites;
    }

    /**
     * Saves the favorites to Crypto store.
     * 
     * @param favorites
     *            The favorite panel collection.
     */
    public static void saveFavoritesToCryptoStore(final Map<String, VisualizerConnectionParameters> favorites) {

        // Serialize it.
        String value = serializeFavorites(favorites);

        // Write favorites to crypto store.
        try {
            CryptoStoreFactory.getUserCryptoStore().put(
                    "VISUALIZER_FAVORITES", value);
        } catch (CryptoServiceException exception) {
            // Save failures are only logged, so the caller cannot tell whether the favorites were
            // persisted.
            LOGGER.error(".saveFavoritesToCryptoStore: ", exception);
        } catch (IOException exception) {
            LOGGER.error(".saveFavoritesToCryptoStore: ", exception);
        }
    }

    private static String escapeField(final String field) {
        return field == null ? null : field.replace("\\", "\\\\").replace(FAVORITES_DELIMITER, "\\s");
    }

    private static String unescapeField(final String field) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < field.length(); ++i) {
            char c = field.charAt(i);
            if (c == '\\' && i + 1 < field.length()) {
                char next = field.charAt(i + 1);
                if (next == 's' || next == '\\') {
                    result.append(next == 's' ? FAVORITES_DELIMITER.charAt(0) : '\\');
                    ++i;
                    continue;
                }
            }
            result.append(c);
        }
        return result.toString();
    }
}
