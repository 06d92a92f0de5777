package com.app.base.app

/**
 * 实现此接口的页面不弹出全局错误对话框
 */
interface ActivityWithoutDialog {
}
