package com.calnovio.lib.collect.model;

/**
 * The time a page (activity or fragment) was entered, kept until the page is left.
 */
public class CollectFragmentModel extends BaseModel {
    private final long enterTime;

    public CollectFragmentModel(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getEnterTime() {
        return enterTime;
    }
}
