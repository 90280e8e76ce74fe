// Stand-in for the Getui (个推) push SDK: the command result handed to
// GTIntentService.onReceiveCommandResult. The app reads nothing from it.
package com.igexin.sdk.message;

/**
 * 命令回执消息
 */
public class GTCmdMessage {
}
