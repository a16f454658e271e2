/*
 * Process-wide singleton that fires a repeating tick on a java.util.Timer thread and hands each
 * tick to the main thread through a Handler. On the main thread, every registered listener whose
 * WeakReference still resolves gets onTick. Set delay and period before calling start(). stop()
 * cancels the task, drops the handler and clears all listeners, and start() calls stop() first
 * when a task is already running. So listeners registered before such a restart are discarded and
 * must be added again.
 */
package com.brivetor.library_player.timer;

import android.os.Handler;
import android.os.Looper;

import com.brivetor.utils.LogUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerTimer {
    protected String logTag = "PlayerTimer";
    
    private static PlayerTimer instance = new PlayerTimer();

    private PlayerTimer(){
        // Daemon timer thread, so pending ticks never keep the JVM alive. This one Timer is reused
        // across every start/stop cycle, and only the TimerTask is replaced.
        timer = new Timer(true);
    }
    private Handler handler;
    private Timer timer;
    /**
     * Milliseconds, as passed to Timer.schedule: by default the first tick comes after one second,
     * then one per second. Changes take effect only at the next start().
     */
    private long period=1000, delay=1000;
    private TimerTask task;
    /**
     * Weak references let a listener be garbage-collected without removeListener. Cleared entries
     * stay in the list and are skipped at tick time. The list is created lazily and set back to
     * null by clearListeners and stop.
     */
    private List<WeakReference<TickListener>> listeners;
    public static PlayerTimer getInstance() {
        if(instance==null){
            synchronized (PlayerTimer.class){
                if(instance == null){
                    instance = new PlayerTimer();
                }
            }
        }
        return instance;
    }
    /**
     * 滴答事件监听器
     */
    public interface TickListener{
        /**
         * 滴一下答
         */
        void onTick();
    }
    /**
     * 添加滴答监听器
     *
     */
    public void addListener(TickListener tickListener){
        if(listeners==null){
            listeners = new ArrayList<>();
        }
        if(tickListener !=null){
            WeakReference<TickListener> weakReference = new WeakReference<>(tickListener);
            // Duplicates are not filtered. Adding the same listener twice gives it two onTick
            // calls per tick and needs two removeListener calls.
            listeners.add(weakReference);
        }
    }
    /**
     * 清空监听器集合
     */
    public void clearListeners(){
        if(listeners!=null){
            listeners.clear();
            listeners =null;
        }
    }
    public long getDelay() {
        return delay;

    }
    public long getPeriod() {
        return period;
    }
    /**
     * 移除滴答监听器
     *
     */
    public void removeListener(TickListener tickListener){
        if(listeners==null || tickListener ==null){
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            // Matches the referent by identity and removes only the first match. Returning right
            // after the remove also avoids skipping the element that shifts into index i.
            if(listeners.get(i).get() == tickListener){
                listeners.remove(i);
                return;
            }
        }
    }
    /**
     * 设置首次触发延迟
     */
    public void setDelay(long delay) {
        // Timer.schedule throws IllegalArgumentException for a negative delay when start() runs.
        this.delay = delay;
    }
    /**
     * 设置轮循间隔
     */
    public void setPeriod(long period) {
        // Must be positive by the time start() runs, because Timer.schedule throws
        // IllegalArgumentException for a period of zero or less.
        this.period = period;
    }
    public void start() {
        // Calling stop() here also clears every listener registered so far.
        if (task != null) {
            LogUtils2.infoWithTag(logTag, "startTask: 之前的轮循任务没有关闭，自动关闭上次任务，清空任务集合");
            stop();
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // The field is read once into a local because stop() may set it to null between
                // the check and the post. A tick that fires after stop is dropped here.
                Handler mainHandler = handler;
                if (mainHandler == null)return;
                //使用Handler切换到主线程回调监听器
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(listeners !=null){
                            // Iterates over a copy so that an onTick which adds or removes
                            // listeners does not throw ConcurrentModificationException.
                            for (WeakReference<TickListener> listener:new ArrayList<>(listeners)) {
                                if(listener!=null){
                                    if(listener.get()!=null){
                                        listener.get().onTick();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };
        // Fixed-delay scheduling: each run is timed from the actual start of the previous one, so
        // a late tick pushes later ones back rather than bunching them.
        timer.schedule(task, delay, period);
    }
    public void stop() {
        if (task != null) {
            // cancel() stops further runs of this task but leaves the shared Timer usable for the
            // next start().
            task.cancel();
            task = null;
        }
        if(handler!=null){
            handler = null;
        }
        if(listeners !=null){
            listeners.clear();
            listeners = null;
        }
    }

}
