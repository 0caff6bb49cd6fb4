/*
 * Stand-in for the network camera SDK library "hcnetsdk" that the app loads through JNA
 * (com.bravolin.jna.HCNetSDKByJNA). Every function hands its name and arguments to the handler
 * that the Java stand-in com.hikvision.netsdk.SimulatedCameras registers, and returns its answer;
 * without a handler every call fails.
 */
#include <stdint.h>

typedef intptr_t (*handler_t)(const char *name, intptr_t a0, intptr_t a1, intptr_t a2, intptr_t a3,
                              intptr_t a4, intptr_t a5, intptr_t a6);

static handler_t handler;

void hcnetsdk_set_handler(handler_t h) {
    handler = h;
}

#define CALL(name, a0, a1, a2, a3, a4, a5, a6) \
    (int) (handler ? handler(name, (intptr_t) (a0), (intptr_t) (a1), (intptr_t) (a2), (intptr_t) (a3), \
                             (intptr_t) (a4), (intptr_t) (a5), (intptr_t) (a6)) : -1)

int NET_DVR_GetLastError(void) { return CALL("NET_DVR_GetLastError", 0, 0, 0, 0, 0, 0, 0); }
int NET_DVR_SetDVRMessageCallBack_V30(void *cb, void *user) { return CALL("NET_DVR_SetDVRMessageCallBack_V30", cb, user, 0, 0, 0, 0, 0); }
int NET_DVR_SetupAlarmChan_V41(int user, void *param) { return CALL("NET_DVR_SetupAlarmChan_V41", user, param, 0, 0, 0, 0, 0); }
int NET_DVR_CloseAlarmChan_V30(int handle) { return CALL("NET_DVR_CloseAlarmChan_V30", handle, 0, 0, 0, 0, 0, 0); }
int NET_DVR_STDXMLConfig(int user, void *in, void *out) { return CALL("NET_DVR_STDXMLConfig", user, in, out, 0, 0, 0, 0); }
int NET_DVR_GetSTDConfig(int user, int command, void *config) { return CALL("NET_DVR_GetSTDConfig", user, command, config, 0, 0, 0, 0); }
int NET_DVR_SetSTDConfig(int user, int command, void *config) { return CALL("NET_DVR_SetSTDConfig", user, command, config, 0, 0, 0, 0); }
int NET_DVR_UploadFile_V40(int user, int type, void *in, int inSize, void *file, void *out, int outSize) { return CALL("NET_DVR_UploadFile_V40", user, type, in, inSize, file, out, outSize); }
int NET_DVR_UploadSend(int handle, void *param, void *out) { return CALL("NET_DVR_UploadSend", handle, param, out, 0, 0, 0, 0); }
int NET_DVR_GetUploadState(int handle, int *progress) { return CALL("NET_DVR_GetUploadState", handle, progress, 0, 0, 0, 0, 0); }
int NET_DVR_GetUploadResult(int handle, void *result, int size) { return CALL("NET_DVR_GetUploadResult", handle, result, size, 0, 0, 0, 0); }
int NET_DVR_UploadClose(int handle) { return CALL("NET_DVR_UploadClose", handle, 0, 0, 0, 0, 0, 0); }
int NET_DVR_Upgrade_V40(int user, int type, void *file, void *in, int inSize) { return CALL("NET_DVR_Upgrade_V40", user, type, file, in, inSize, 0, 0); }
int NET_DVR_RemoteControl(int user, int command, void *in, int inSize) { return CALL("NET_DVR_RemoteControl", user, command, in, inSize, 0, 0, 0); }
int NET_DVR_StartDownload(int user, int type, void *in, int inSize, void *file) { return CALL("NET_DVR_StartDownload", user, type, in, inSize, file, 0, 0); }
int NET_DVR_GetDownloadState(int handle, int *progress) { return CALL("NET_DVR_GetDownloadState", handle, progress, 0, 0, 0, 0, 0); }
int NET_DVR_StopDownload(int handle) { return CALL("NET_DVR_StopDownload", handle, 0, 0, 0, 0, 0, 0); }
