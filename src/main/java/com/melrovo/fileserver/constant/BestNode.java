package com.melrovo.fileserver.constant;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud storage node a picture is written to, with the token for the write.
 */
public class BestNode {
    @SerializedName("Token")
    private String token;
    @SerializedName("GatewayIP")
    private String gatewayIP;
    @SerializedName("GatewayPort")
    private String gatewayPort;

    public String getToken() {
        return token;
    }

    public String getGatewayIP() {
        return gatewayIP;
    }

    public String getGatewayPort() {
        return gatewayPort;
    }
}
