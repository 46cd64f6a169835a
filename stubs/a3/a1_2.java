// Stand-in for ExoPlayer's AdsMediaSource: the ad's media, from its ads configuration.
package a3;

import a2.j1_2;

public class a1_2 extends m0_2 {
    public final Object b;
    public final n3.u_2 c;

    public a1_2(Object content, j1_2 adsConfiguration, n3.u_2 dataSourceFactory, Object adsLoader, boolean useLazyPreparation, Object adViewProvider) {
        super(adsConfiguration.a);
        this.b = content;
        this.c = dataSourceFactory;
    }
}
