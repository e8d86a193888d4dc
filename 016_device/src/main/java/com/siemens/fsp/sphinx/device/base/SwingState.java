package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.turia.devicemodel.base.State;

/** These are the states specific to swing devices.
 */
public class SwingState extends State
{
    /**
     * A network device.
     */
    public final static State NETWORK = new State("NETWORK", OPERATIONAL);
    /**
     * A network device on an A net.
     */
    public final static State NETWORK_A = new State("A", NETWORK);
    /**
     * A network device on a B net.
     */
    public final static State NETWORK_B = new State("B", NETWORK);

    /**
     * A swing field device/gateway in FDUD state.
     */
    public final static State FDUD = new State("FDUD", OPERATIONAL);

    public SwingState(String name, State parent)
    {
        super(name, parent);
    }
}
