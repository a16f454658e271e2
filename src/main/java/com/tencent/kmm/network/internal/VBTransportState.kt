package com.tencent.kmm.network.internal

/**
 * Unknown is for any state outside the other four.
 */
enum class VBTransportState {
    Create,        // 初始化状态
    Running,       // 传输中
    Canceled,      // 已取消
    Done,          // 正常完成
    Unknown        // 未定义状态
}
