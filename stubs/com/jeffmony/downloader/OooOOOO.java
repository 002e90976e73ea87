// Stands in for the video downloader library's configuration (com.jeffmony.downloader, not
// served); built by OooOo00.OooOO0. Written from the callers only.
package com.jeffmony.downloader;

public class OooOOOO {
    final String cacheRoot;
    final int readTimeout;
    final int connTimeout;
    final int concurrentCount;
    final boolean ignoreCertErrors;
    final boolean mergeM3u8;

    OooOOOO(String cacheRoot, int readTimeout, int connTimeout, int concurrentCount,
            boolean ignoreCertErrors, boolean mergeM3u8) {
        this.cacheRoot = cacheRoot;
        this.readTimeout = readTimeout;
        this.connTimeout = connTimeout;
        this.concurrentCount = Math.max(1, concurrentCount);
        this.ignoreCertErrors = ignoreCertErrors;
        this.mergeM3u8 = mergeM3u8;
    }
}
