/*
 * Holds the search toggle and the texts shown for it, with every field defaulted so a bare
 * instance still has labels.
 */
package com.calnovio.mainapp.data.model

data class ConnectNetwork(
    val is_open: Boolean = false,
    val description: String = "1次对话消耗2次对话余量",

    val consume: Int = 2,

    val dialog_title: String = "确定开启搜索吗？",

    val dialog_desc: String = "开启搜索后，一次对话消耗两次对话余量",
    val dialog_desc1: String = "开启搜索后，AI回复速度会变慢，稳定性会有所下降，建议有联网需求时再打开。",

    val dialog_left: String = "取消",
    val dialog_right: String = "确定",

    val state_on: String = "已联网",
    val state_off: String = "未联网"
){

    /**
     * Returns state_on for true and state_off for false, based on the argument and not on is_open.
     */
    fun getNetworkState(state: Boolean): String {
        return if(state){
            state_on
        }else{
            state_off
        }
    }
}
