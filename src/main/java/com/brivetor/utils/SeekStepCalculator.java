/*
 * Works out a clamped seek target on a SeekBar whose range is in milliseconds. The step grows with
 * the number of calls since the last reset and is capped by the bar's total length.
 */
package com.brivetor.utils;

import android.widget.SeekBar;

/**
 * 视频跳转步长计算器
 *
 * 规则：
 * - 基础步长: stepMs（4000ms = 4秒）
 * - 每连续按 5 次，步长倍数加 1
 * - 倍数不超过 视频时长(分钟) / 2 + 1
 */
public class SeekStepCalculator {

    public static boolean enabled;

    /** 基础跳转步长（毫秒） */
    private static int stepMs = 4000;

    /** 已按下次数 */
    private int tickCount = 0;

    /**
     * 计算某一方向的跳转进度（不直接修改 SeekBar）
     *
     * @param seekBar SeekBar 控件
     * @param forward true=向前, false=向后
     * @return 跳转后的新进度
     */
    public int computeSeekProgress(SeekBar seekBar, boolean forward) {
        // A null bar returns 0 without counting a press.
        if (seekBar == null) {
            return 0;
        }
        int total = seekBar.getMax();
        int current = seekBar.getProgress();
        int step = computeStep(total);
        int newProgress = forward ? current + step : current - step;
        if (newProgress > total) {
            newProgress = total;
        } else if (newProgress < 0) {
            newProgress = 0;
        }
        return newProgress;
    }

    /**
     * 重置计数
     */
    public void resetTickCount() {
        tickCount = 0;
    }

    // ---- 内部计算 ----

    private int computeStep(int totalMs) {
        int totalSeconds = totalMs / 1000;
        int totalMinutes = totalSeconds / 60;
        int maxLevel = (totalMinutes) / 2 + 1;
        // Each call counts as one press: calls 1–4 give level 1 (4000 ms) and calls 5–9 give level
        // 2 (8000 ms). A 600000 total (10 minutes) caps the level at 10/2+1 = 6, and a total under
        // 2 minutes keeps it at 1.
        tickCount++;
        int level = (tickCount / 5) + 1;
        if (level > maxLevel) {
            level = maxLevel;
        }
        return level * stepMs;
    }
}
