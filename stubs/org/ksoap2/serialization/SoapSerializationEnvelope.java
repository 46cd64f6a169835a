// Stand-in for ksoap2's SoapSerializationEnvelope: holds the request object and hands out the response.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object request) {
        bodyOut = request;
    }

    /** The first property of the response element (the method's result); throws the fault the service sent. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // Empty response throws here; ksoap2 returns null.
        return bodyIn == null ? null : ((SoapObject) bodyIn).getProperty(0);
    }
}
