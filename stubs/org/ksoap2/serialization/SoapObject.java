// Stand-in for ksoap2's SoapObject: a named element whose properties are strings or nested SoapObjects.
package org.ksoap2.serialization;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    public final String namespace, name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The named property; null when there is none. */
    public Object getProperty(String name) {
        // Null for a missing name here; ksoap2 throws a RuntimeException.
        int i = names.indexOf(name);
        return i < 0 ? null : values.get(i);
    }

    /** Writes this object as an element in its namespace, with its properties as unqualified children. */
    public void write(StringBuilder sb) {
        sb.append('<').append(name).append(" xmlns=\"").append(namespace).append("\">");
        for (int i = 0; i < names.size(); i++) {
            sb.append('<').append(names.get(i)).append('>');
            if (values.get(i) instanceof SoapObject) {
                ((SoapObject) values.get(i)).write(sb);
            } else if (values.get(i) != null) {
                sb.append(escape(values.get(i).toString()));
            }
            sb.append("</").append(names.get(i)).append('>');
        }
        sb.append("</").append(name).append('>');
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Reads an element: child elements with children become SoapObjects, the others their text. */
    public static SoapObject read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                boolean nested = org.ksoap2.SoapEnvelope.firstElement(n) != null;
                // Leaf values become Strings here; ksoap2 gives SoapPrimitive objects.
                object.addProperty(n.getLocalName(), nested ? read((Element) n) : n.getTextContent());
            }
        }
        return object;
    }
}
