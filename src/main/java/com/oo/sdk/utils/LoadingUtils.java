/*
 * Shows a full-screen loading overlay with a progress bar and percentage text for a time read from
 * the own_splash placement setting, then hides it. A java.util.Timer ticks once a second on its
 * own thread, and each tick pushes its update to the UI thread.
 */
package com.oo.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingUtils {

    public static void showLoading(final Activity activity) {

        long times;
        try {
            // own_splash is a millisecond count stored as a String. A missing entry, a non-numeric
            // value or zero leaves the screen unchanged.
            times = Long.parseLong((String) PlacementIdUtil.getOtherPlacements(activity).get("own_splash"));
            if (times == 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        @SuppressLint("ResourceType") final RelativeLayout relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(IdentifierGetter.getLayoutIdentifier(activity, "oo_loading"), null);

        // 获取 ProgressBar 实例
         ProgressBar progressBar = relativeLayout.findViewById(IdentifierGetter.getIdIdentifier(activity, "progressBar"));

        TextView textViewProgress = relativeLayout.findViewById(IdentifierGetter.getIdIdentifier(activity, "textViewProgress"));

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        // The overlay is added on top of the activity's content and is later hidden, not removed.
        activity.addContentView(relativeLayout, params);

        // 创建 Timer 对象和 TimerTask 对象
        final Timer timer = new Timer();
        // Only whole seconds count: 5000 gives 5, and anything under 1000 gives 0, which hides the
        // overlay on the first tick.
        final long totalTimeInSeconds = times / 1000;
        TimerTask task = new TimerTask() {
            int elapsedTimeInSeconds = 0;

            public void run() {
                // With 5 seconds, the ticks at 0 to 4 show 0, 20, 40, 60 and 80 percent. The tick
                // at 5 cancels the timer and hides the overlay, so 100 is never drawn.
                if (elapsedTimeInSeconds >= totalTimeInSeconds) {
                    // 进度条达到 100%，停止定时器
                    timer.cancel();
                    // Timer tasks run off the main thread, so every view change goes through
                    // runOnUiThread.
                    activity.runOnUiThread(() -> {
                        // 更新 UI
                        relativeLayout.setVisibility(View.GONE);
                    });
                } else {
                    // 计算当前进度条的进度百分比
                    final int progress = (int) (((float) elapsedTimeInSeconds / (float) totalTimeInSeconds) * 100);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新 UI
                            progressBar.setProgress(progress);
                            textViewProgress.setText(progress + "%");
                        }
                    });
                    // 更新已经过的时间
                    elapsedTimeInSeconds++;
                }
            }
        };

        // 启动定时器
        timer.schedule(task, 0, 1000); // 初始时间为0，间隔1秒

    }

}
