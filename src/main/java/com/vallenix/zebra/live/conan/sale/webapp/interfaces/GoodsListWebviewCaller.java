/*
 * Callback contract through which a goods-list web page drives the native client. It covers
 * opening an item's detail view, showing the goods list and closing a list after a delay that
 * gives the page time to animate. It also carries broadcast, countdown, widget and room-state
 * updates.
 */
package com.vallenix.zebra.live.conan.sale.webapp.interfaces;

import com.vallenix.zebra.live.conan.sale.webapp.LiveCommerceWebAppRoomState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Id parameters are non-null, but roomStateChange may receive null for either the live state or
 * the comment state, so implementations must handle each being absent.
 */
public interface GoodsListWebviewCaller {
    /**
     * 清单html通知客户端打开某清单商品详情页
     * @param id 商品id
     * */
    public void openTreasureTask(@NotNull String id);

    /**
     * 清单html通知客户端展示商品列表
     * */
    public void showCommodityList();

    /**
     * 清单html通知客户端关闭某清单
     * @param duration 延迟毫秒数，给了html动画时间
     * */
    public void closeButtonPressed(long duration, @NotNull Runnable runnable);

    /**
     * 清单html通知客户端打开某清单商品详情页
     * @param id 商品id
     * */
    public void commodityCardPressed(@NotNull String id, boolean affectTreasureStatus);

    /**
     * 外部通知有清单被打开，关闭电视上清单的的自动刷新
     * */
    public void treasureRadioData(@NotNull String id);

    /**
     * 通知清单的倒计时
     * */
    public void treasureCountDown(long countDown);

    /**
     * 通知widget事件
     * */
    public void widgetData(@NotNull String id);

    /**
     * roomState通知
     * */
    public void roomStateChange(@Nullable LiveCommerceWebAppRoomState.LiveState live, @Nullable LiveCommerceWebAppRoomState.CommentState comment);
}
