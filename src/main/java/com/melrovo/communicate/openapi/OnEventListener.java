/*
 * Callbacks for server status changes and incoming data, whose returned data may become a reply.
 */
package com.melrovo.communicate.openapi;

import com.melrovo.communicate.bean.RemoteData;
import com.melrovo.communicate.bean.ServerStatus;

public interface OnEventListener {
  void onStatus(ServerStatus status);

  RemoteData onServerData(RemoteData remoteData);
}
