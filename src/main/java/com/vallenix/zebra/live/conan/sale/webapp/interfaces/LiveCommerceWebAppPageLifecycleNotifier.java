package com.vallenix.zebra.live.conan.sale.webapp.interfaces;

/**
 * What a sale web page is told about its activity's life (LiveCommerceSupports reports it).
 */
public interface LiveCommerceWebAppPageLifecycleNotifier {
    void onPageForeground();

    void onPageBack();

    void onPageBackground();

    void onPageGoToOtherPage();

    void onPageExit();
}
