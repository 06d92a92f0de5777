package com.app.base.socket.heartbeat

interface HeartBeatMessageProvider {
    /**
     * 创建携带timestamp的心跳包对象
     *
     * @param timestamp 时间戳
     * @return 心跳报文携带timeStamp对象
     */
    fun createHeartBeat(timestamp: Long): String
}
