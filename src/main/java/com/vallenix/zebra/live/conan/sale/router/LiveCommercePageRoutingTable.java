/*
 * Holds the route paths for the sale pages and the argument keys sent with them; each path joins
 * the "/sale" group prefix to a page name, so PATH_SALE_ACTIVITY is "/sale/ConanSaleLiveActivity".
 */
package com.vallenix.zebra.live.conan.sale.router;

public final class LiveCommercePageRoutingTable {
    private static final String GROUP_SALE = "/sale";

    private static final String SALE_ACTIVITY = "/ConanSaleLiveActivity";
    private static final String PRODUCT_INTRO_REPLAY_ACTIVITY = "/ProductIntroReplayActivity";

    public static final String PATH_SALE_ACTIVITY = GROUP_SALE + SALE_ACTIVITY;
    public static final String PATH_PRODUCT_INTRO_REPLAY_ACTIVITY = GROUP_SALE + PRODUCT_INTRO_REPLAY_ACTIVITY;

    /**
     * Argument key names passed alongside a route path rather than paths themselves.
     */
    public static final String FROM = "from";
    public static final String EPISODE_ID = "episodeId";

    /**
     * The private constructor leaves this field as the only instance.
     */
    public static final LiveCommercePageRoutingTable INSTANCE = new LiveCommercePageRoutingTable();

    private LiveCommercePageRoutingTable() {}
}
