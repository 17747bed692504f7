/*
 * Supplies the live module's CDN settings: a list of four fixed host prefixes, each joined to the
 * current suffix from `CdnUrlSuffix`, and that suffix on its own.
 */
package com.vallenix.android.zebraenglish.live;

import com.vallenix.zebra.live.LiveAndroid;

import java.util.ArrayList;
import java.util.List;

import unnamed.CdnUrlSuffix;

public final class CdnSwitchConfigImpl implements LiveAndroid.CDNSwitchConfig {

    @Override
    public final List<String> getCDNHosts() {
        // Each call builds a new list, so callers can change it without affecting later calls; the
        // order of entries stays fixed.
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("https://conan-online" + CdnUrlSuffix.get());
        arrayList.add("https://beta-online" + CdnUrlSuffix.get());
        arrayList.add("https://img-pub" + CdnUrlSuffix.get());
        arrayList.add("https://cherry-online" + CdnUrlSuffix.get());
        return arrayList;
    }

    @Override
    public final String getCDNSuffix() {
        return CdnUrlSuffix.get();
    }
}
