// Stand-in for AdMob's mediation request; only what this project calls.
package com.google.android.gms.ads.mediation;

import java.util.Set;

public interface MediationAdRequest {
    boolean isTesting();

    Set<String> getKeywords();
}
