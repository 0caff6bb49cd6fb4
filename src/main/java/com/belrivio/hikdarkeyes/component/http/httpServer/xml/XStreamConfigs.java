/*
 * Builds XStream instances that map face-library XML messages to the bean classes. Every factory
 * returns a new DomDriver-based instance. Each one first limits deserialisation to the bean
 * package, skips unknown elements, and drops the version and xmlns fields of BaseXmlBean. It then
 * adds the aliases for one message shape. FDLibInfoList and FDLibInfo get three different element
 * names in separate instances, so one instance cannot read another message's shape.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.xml;

import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.BaseXmlBean;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.DZFaceParam;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDDescription;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDLibInfo;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FDLibInfoList;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo.FaceContrastList;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * XStream 配置：各类人脸库 XML 报文的别名与忽略字段
 */
public class XStreamConfigs {


    /**
     * Turns on XStream's default type security, then also allows every class in BaseXmlBean's
     * package and its subpackages. The ** wildcard covers nested packages, so a bean named
     * a.b.BaseXmlBean yields the pattern a.b.**.
     */
    private static void allowFaceInfoTypes(XStream xStream) {
        XStream.setupDefaultSecurity(xStream);
        String beanClassName = BaseXmlBean.class.getName();
        String beanPackage = beanClassName.substring(0, beanClassName.lastIndexOf('.'));
        xStream.allowTypesByWildcard(new String[]{beanPackage + ".**"});
    }

    public static XStream faceContrastXStream(){

        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.alias("FaceContrastList",FaceContrastList.class);
        xStream.alias("FaceContrast", FaceContrastList.FaceContrast.class);
        // Implicit collection: FaceContrast elements sit directly under the root, with no wrapper
        // element for the faceContrasts list.
        xStream.addImplicitCollection(FaceContrastList.class,"faceContrasts");
        return xStream;
    }

    public static XStream dzFaceParamXStream(){
        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.alias("dzFaceParam",DZFaceParam.class);
        return xStream;
    }

    public static XStream createFDLibXStream(){
        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.alias("CreateFDLibList", FDLibInfoList.class);
        xStream.alias("CreateFDLib",FDLibInfo.class);
        // Maps the XML element customFaceLibID onto the SYSTEMFDID field. FDID is omitted, so it
        // is neither read from nor written to this message.
        xStream.aliasField("customFaceLibID",FDLibInfo.class,"SYSTEMFDID");
        xStream.omitField(FDLibInfo.class,"FDID");
        xStream.addImplicitCollection(FDLibInfoList.class,"fdLibInfos");
        return xStream;
    }

    public static  XStream fdLibInfoXStream(){
        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.alias("FDLibInfoList",FDLibInfoList.class);
        xStream.alias("FDLibInfo", FDLibInfo.class);
        // This shape leaves out thresholdValue and SYSTEMFDID, unlike the create and base-config
        // shapes.
        xStream.omitField(FDLibInfo.class,"thresholdValue");
        xStream.omitField(FDLibInfo.class,"SYSTEMFDID");
        xStream.addImplicitCollection(FDLibInfoList.class,"fdLibInfos");
        return xStream;
    }
    public static XStream fdLibBaseCfgXStream(){
        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.alias("FDLibBaseCfgList", FDLibInfoList.class);
        xStream.alias("FDLibBaseCfg",FDLibInfo.class);
        // Uses the same field alias as the create shape, but keeps FDID, so its value is read from
        // and written to this message.
        xStream.aliasField("customFaceLibID",FDLibInfo.class,"SYSTEMFDID");
        xStream.addImplicitCollection(FDLibInfoList.class,"fdLibInfos");
        return xStream;

    }

    public static XStream fdDescriptionXStream(){
        XStream xStream = new XStream(new DomDriver());
        allowFaceInfoTypes(xStream);
        xStream.ignoreUnknownElements();//遇到未知字段跳过
        xStream.omitField(BaseXmlBean.class, "version");
        xStream.omitField(BaseXmlBean.class, "xmlns");
        xStream.alias("FDDescription", FDDescription.class);
        return xStream;
    }
}
