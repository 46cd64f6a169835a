// Stand-in for ksoap2's SoapEnvelope (a small SOAP 1.1 client; ksoap2 is not served here): the envelope writer and reader.
package org.ksoap2;

import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Writes the request as one string and parses reply bytes with DOM, keeping only a fault's
 * faultstring; ksoap2's envelope instead writes to an XmlSerializer and reads from an
 * XmlPullParser.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The request document: bodyOut inside a SOAP 1.1 envelope. */
    public String write() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>");
        ((SoapObject) bodyOut).write(sb);
        return sb.append("</soap:Body></soap:Envelope>").toString();
    }

    /** Reads a response document into bodyIn: the body's element, or a SoapFault. */
    public void parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        Element body = firstElement(envelope);
        if (body == null || !"Body".equals(body.getLocalName())) {
            throw new SoapFault("No SOAP body");
        }
        Element content = firstElement(body);
        if (content != null && "Fault".equals(content.getLocalName())) {
            Node text = content.getElementsByTagName("faultstring").item(0);
            bodyIn = new SoapFault(text == null ? "SOAP fault" : text.getTextContent());
        } else {
            bodyIn = content == null ? null : SoapObject.read(content);
        }
    }

    public static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
