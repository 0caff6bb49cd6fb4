package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

/**
 * The root attributes every ISAPI XML message carries; XStreamConfigs leaves them out.
 */
public class BaseXmlBean {
    protected String version = "2.0";
    protected String xmlns = "http://www.isapi.org/ver20/XMLSchema";
}
