package com.calnovio.mainapp.bindPhone.config;

public class Constant {

    /**
     * Selects the auth page layout. BaseUIConfig.init builds only CUSTOM_XML.
     */
    public enum UI_TYPE {
        FULL_PORT, // 全屏竖版
        FULL_LAND, // 全屏横版
        DIALOG_PORT, // 弹窗竖版
        DIALOG_LAND, // 弹窗横版
        DIALOG_BOTTOM, // 弹窗底部
        /** 自定义控件 */
        CUSTOM_VIEW,
        /** 自定义XML */
        CUSTOM_XML
    }

}
