// Stand-in for ksoap2's SoapFault: a fault the service answered with.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultString) {
        super(faultString);
    }
}
