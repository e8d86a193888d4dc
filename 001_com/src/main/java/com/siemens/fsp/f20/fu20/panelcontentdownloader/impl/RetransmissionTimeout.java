package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Manages the retransmission timeout for requests
 */
public class RetransmissionTimeout {
    private static final Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(),
            RetransmissionTimeout.class);

    /**
     * Starts at the minimum so a timeout exists before any measurement.
     */
    private long retransmissionTimeout = RETRANSMISSION_TIMEOUT_MINIMUM;
    public static final int RETRANSMISSION_TIMEOUT_MINIMUM = 1000;
    public static final int RETRANSMISSION_TIMEOUT_MAXIMUM = 240000;
    private long smoothedRetransmissionTimeout = 0;
    private long roundTripTimeVariation = 0;
    private static final short ROUNDTRIPTIME_VARIATIONFACTOR = 4;
    private static final float ALPHA_FACTOR = (float) (1.0 / 8.0); // gain of the smoothed round trip time
    private static final float BETA_FACTOR = (float) (1.0 / 4.0); // increase for faster adaption
    private static final long CLOCK_GRANULARITY = 100; // clock granularity in msec

    /**
     * Sets the roundtrip measurement (retransmission timeout calculated according to Jacobson's algorithm)
     * 
     * @param roundtripMeasurement
     *            - {@link long}
     */
    public void setRoundtripMeasurement(final long roundtripMeasurement) {
        // The first sample seeds SRTT and sets RTTVAR to half of it, e.g. 400 ms gives SRTT 400,
        // RTTVAR 200, timeout 400 + max(100, 800) = 1200. A zero sample leaves SRTT at zero, so
        // the next sample seeds again.
        if (this.smoothedRetransmissionTimeout <= 0) {
            this.smoothedRetransmissionTimeout = roundtripMeasurement;
            this.roundTripTimeVariation = roundtripMeasurement / 2;
        } else {
            // RTTVAR is updated with the old SRTT, so it must come before the SRTT update.
            // Example: SRTT 400, RTTVAR 200, sample 600 gives RTTVAR 150 + 50 = 200 and SRTT 350 +
            // 75 = 425.
            this.roundTripTimeVariation = Math.round((1 - RetransmissionTimeout.BETA_FACTOR)
                    * this.roundTripTimeVariation);
            this.roundTripTimeVariation += RetransmissionTimeout.BETA_FACTOR
                    * Math.abs(this.smoothedRetransmissionTimeout - roundtripMeasurement);
            this.smoothedRetransmissionTimeout = Math.round((1 - RetransmissionTimeout.ALPHA_FACTOR)
                    * this.smoothedRetransmissionTimeout);
            this.smoothedRetransmissionTimeout += RetransmissionTimeout.ALPHA_FACTOR * roundtripMeasurement;
        }

        // RTO <- SRTT + max (G, K*RTTVAR)
        this.retransmissionTimeout = this.smoothedRetransmissionTimeout
                + Math.max(RetransmissionTimeout.CLOCK_GRANULARITY,
                        RetransmissionTimeout.ROUNDTRIPTIME_VARIATIONFACTOR * this.roundTripTimeVariation);
        // SRTT ... Smoothed retransmission timeout
        // G ... Clock granularity
        // K ... is 4
        // RTTVAR ... Round trip time variation
        if (RetransmissionTimeout.logger.isTraceEnabled()) {
            RetransmissionTimeout.logger.trace(".setRoundtripMeasurement: " + roundtripMeasurement + " -> "
                    + this.retransmissionTimeout + " -> " + getTimeout() + " (SRTT=" + this.smoothedRetransmissionTimeout
                    + ", RTTVAR=" + this.roundTripTimeVariation + ")");
        }
    }

    /**
     * Doubles the retransmission timeout, limited to the maximum
     */
    public void backoff() {
        // Doubling uses the stored value, which may sit below the minimum; the next measurement
        // replaces it.
        this.retransmissionTimeout = Math.min(RetransmissionTimeout.RETRANSMISSION_TIMEOUT_MAXIMUM,
                2 * this.retransmissionTimeout);
        if (RetransmissionTimeout.logger.isDebugEnabled()) {
            RetransmissionTimeout.logger.debug(".backoff: " + this.retransmissionTimeout + " (" + getTimeout() + "ms)");
        }
    }

    /**
     * @return retransmission timeout delay associated with this {@link RetransmissionTimeout}
     */
    public int getTimeout() {
        // The clamp is applied on read, so the stored value may be outside 1000 to 240000 ms while
        // callers always get a value inside that range.
        return (int) Math.min(RetransmissionTimeout.RETRANSMISSION_TIMEOUT_MAXIMUM,
                Math.max(RetransmissionTimeout.RETRANSMISSION_TIMEOUT_MINIMUM, this.retransmissionTimeout));
    }
}
