// Stand-in for the Facebook Audience Network SDK's Ad type (ad services are not rebuilt).
package com.facebook.ads;

public interface Ad {
}
