package com.hikvision.netsdk;

/**
 * Stand-in: a structure of the network camera SDK (JNI), filled by the simulated devices.
 */
public class NET_VCA_SINGLE_FACESNAPCFG {
    public byte byActive;
    public NET_VCA_SIZE_FILTER struSizeFilter = new NET_VCA_SIZE_FILTER();
    public NET_VCA_POLYGON struVcaPolygon = new NET_VCA_POLYGON();
}
