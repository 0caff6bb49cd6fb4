/*
 * Wraps a list of FDLibInfo records; the list is null until set and is kept as the same reference
 * passed in.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

import java.util.List;

public class FDLibInfoList extends BaseXmlBean {
    private List<FDLibInfo> fdLibInfos;

    public List<FDLibInfo> getFdLibInfos() {
        return fdLibInfos;
    }

    public void setFdLibInfos(List<FDLibInfo> fdLibInfos) {
        this.fdLibInfos = fdLibInfos;
    }
}
