package com.vallenix.zebra.live.engine;

/**
 * The engine controller of the sale (live-commerce) room.
 */
public class SaleControllerBuilder implements ControllerBuilder {
    @Override
    public BaseLiveController create() {
        return new SaleLiveController();
    }
}
