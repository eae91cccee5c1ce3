/*
 * Pairs an active flag with a float ratio kept as text.
 */
package com.alvorio.app.act;

/**
 * 键盘键入事件的数据结构
 *
 */
class KeyboardEventData {
    private Boolean active;
    private String ratio;
    KeyboardEventData(Boolean active,float newVal){
        this.active = active;
        ratio = newVal+"" ;
    }
}
