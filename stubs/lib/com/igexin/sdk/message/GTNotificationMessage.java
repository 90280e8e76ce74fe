// Stand-in for the Getui (个推) push SDK: the notification message handed to
// GTIntentService.onNotificationMessageArrived/Clicked. The app reads nothing from it.
package com.igexin.sdk.message;

/**
 * 通知消息
 */
public class GTNotificationMessage {
}
