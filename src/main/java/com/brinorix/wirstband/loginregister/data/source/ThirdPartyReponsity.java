/*
 * Pairs a local and a remote third-party login source from the mine data package, both set once by
 * the private constructor.
 */
package com.brinorix.wirstband.loginregister.data.source;

import com.brinorix.wirstband.mine.data.source.local.LocalThirdPartyLoginSource;
import com.brinorix.wirstband.mine.data.source.remote.RemoteThirdPartyLoginSource;

public class ThirdPartyReponsity {
    private LocalThirdPartyLoginSource mLocalThirdPartyLoginSource;
    private RemoteThirdPartyLoginSource mRemoteThirdPartyLoginSource;

    /**
     * The only constructor is private and just stores the two sources.
     */
    private ThirdPartyReponsity(LocalThirdPartyLoginSource mLocalThirdPartyLoginSource, RemoteThirdPartyLoginSource mRemoteThirdPartyLoginSource) {
        this.mLocalThirdPartyLoginSource = mLocalThirdPartyLoginSource;
        this.mRemoteThirdPartyLoginSource = mRemoteThirdPartyLoginSource;
    }
}
