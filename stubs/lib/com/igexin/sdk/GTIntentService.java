// Stand-in for the Getui (个推) push SDK, which no public registry serves. Here it is only the base
// class of the app's push receiver service: there is no push channel, so a test or a run delivers a
// push by calling the callbacks itself, e.g. onReceiveMessageData(ctx, new GTTransmitMessage(bytes)).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 推送回调服务的基类：收到的推送事件逐一交给这些回调。
 */
public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The push process has started with this process id. */
    public abstract void onReceiveServicePid(Context context, int pid);

    /** The device got its push client id, the id the server pushes to. */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** A pass-through (透传) message arrived; its payload is the pushed bytes. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** The push connection went online or offline. */
    public abstract void onReceiveOnlineState(Context context, boolean online);

    /** A command sent to the push service has answered. */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    /** A notification message was shown. */
    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    /** A shown notification message was tapped. */
    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
