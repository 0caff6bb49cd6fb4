/*
 * Stand-in for the network camera SDK library "hcnetsdk": an empty library, so that JNA can load
 * it by name on this machine. Every call of its JNA mapping (com.bravolin.jna.HCNetSDKByJNA) is
 * routed to the Java stand-in com.hikvision.netsdk.SimulatedCameras and never reaches this file.
 */
int hcnetsdk_stand_in(void) {
    return 0;
}
