/*
 * Converts between XML and objects using one shared XStream instance set up in the static block.
 * That setup denies every type, then allows null, primitives, String, collections, maps and the
 * entity package. It also skips unknown elements and registers annotations for the listed entity
 * classes. fromXml returns whatever type the XML names, so callers cast the result. toXml
 * registers annotations for the object's class before serializing it.
 */
package com.melrovo.cameras;

import com.melrovo.entity.darkEyessdk.FDLibBaseCfg;
import com.melrovo.entity.darkEyessdk.FDSearchDescription;
import com.melrovo.entity.darkEyessdk.FDSearchResult;
import com.melrovo.entity.darkEyessdk.FaceAppendData;
import com.melrovo.entity.darkEyessdk.MatchElement;
import com.melrovo.entity.darkEyessdk.ModelingStatus;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

public class XmlUtils {
    private static XStream xstream = new XStream(new DomDriver());

    static {
        // NONE clears all permissions first, so only the types allowed below can be deserialized.
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.allowTypes(new Class[]{String.class});
        xstream.allowTypeHierarchy(Collection.class);
        xstream.allowTypeHierarchy(Map.class);
        xstream.allowTypesByWildcard(new String[]{"com.melrovo.entity.darkEyessdk.**"});
        // Elements with no matching field are skipped instead of failing the whole parse.
        xstream.ignoreUnknownElements();
        xstream.processAnnotations(FDSearchDescription.class);
        xstream.processAnnotations(FDSearchResult.class);
        xstream.processAnnotations(MatchElement.class);
        xstream.processAnnotations(ModelingStatus.class);
        xstream.processAnnotations(FDLibBaseCfg.class);
        xstream.processAnnotations(FaceAppendData.class);
    }

    public static Object fromXml(String str) {
        return xstream.fromXML(str);
    }

    public static String toXml(Object obj) {
        try {
            // A failure here is printed and serialization continues without that class's
            // annotations.
            xstream.processAnnotations(obj.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xstream.toXML(obj);
    }
}
