package com.belnovex.boxmanager.bean.RxBus;

/**
 * RxBus event: the messages of this category were marked read.
 */
public class ReadDeviceAbnormalInfo {
    private String category;

    public ReadDeviceAbnormalInfo(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
