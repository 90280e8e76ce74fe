/*
 * Posts status-bar notifications through one NotificationManager fetched from the application
 * context when the class loads. Tapping a notification opens the given intent, or MainActivity
 * when none is given. Default sound and vibration are used unless a custom sound resource path
 * replaces the sound.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;

/**
 * 通知栏消息显示
 * <p>
 * 响铃并震动, 可自由定制响铃地址。
 * <p>
 * 使用注意：必须在AndroidManifest.xml中添加权限
 * * {@code<uses-permission android:name = "android.permission.VIBRATE"/>}
 */
public class NotificationUtils {

    /**
     * Initialized when the class loads, so the application context must already be available on
     * first use.
     */
    private static NotificationManager sManager =
            (NotificationManager) SKApplication.getContext().getSystemService(Context
                    .NOTIFICATION_SERVICE);

    /**
     * 显示一条通知栏信息
     *
     * @param context 上下文
     * @param title 标题
     * @param message 内容
     * @param soundPath 需要播放的音频的raw下的Uri id [R.raw.id]
     * @param activity 点击通知需要跳转到那个Activity
     * @param notifyId 通知的Id, 小于0时按0处理
     */
    public static void showNotification(Context context, String title, String message, String soundPath,
                                        Intent activity, int notifyId) {
        if (notifyId < 0) {
            notifyId = 0;
        }
        // Prefixes "2016" to the id as decimal text, e.g. notifyId 5 becomes 20165. The long is
        // then narrowed to int, so results beyond int range wrap around. The same number serves as
        // the PendingIntent request code, so each id gets its own PendingIntent.
        int id = (int) Long.parseLong("2016" + notifyId);
        PendingIntent intent = PendingIntent.getActivity(context, id, activity == null ? new
                Intent(context, MainActivity.class) : activity, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setLargeIcon
                (BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(UIHelper.getColor(R.color._410)).setContentTitle(title).setAutoCancel
                (true).setContentIntent(intent).setDefaults(NotificationCompat
                .DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE).setContentText(message);
        // From Lollipop on, a dedicated status-bar icon is used instead of the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.ic_stat_notification);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        Notification notification = builder.build();
        if (soundPath != null && soundPath.trim().length() > 0) {
            notification.sound = Uri.parse("android.resource://" + soundPath);
            notification.defaults &= ~Notification.DEFAULT_SOUND;
        }
        sManager.notify(id, notification);
    }
}
