// Stand-in for SelectTextHelper (JitPack only): the event type sent when a selection changes.
package com.syy.selecttext.event;

public class SelectTextEvent {
    public String type;

    public SelectTextEvent() {
    }

    public SelectTextEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
