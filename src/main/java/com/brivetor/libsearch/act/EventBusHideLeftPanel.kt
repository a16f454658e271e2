package com.brivetor.libsearch.act

/**
 * EventBus事件：控制左侧面板的显示/隐藏
 * @param isHidden true-隐藏左侧面板，false-显示左侧面板
 */
internal data class EventBusHideLeftPanel(
    val isHidden: Boolean
)
