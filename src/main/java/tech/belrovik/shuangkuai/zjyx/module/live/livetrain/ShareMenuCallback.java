/*
 * Performs the share option picked in the dialog opened by ShareMenuClickListener, reading the
 * room from that listener's LiveTrainActivity. The options are a web-link share, a QR-code share,
 * or opening the poster screen. All three use the same live-room page address, built from the room
 * id and sales id. Positions follow the order of R.array.live_share_list.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class ShareMenuCallback implements MaterialDialog.ListCallback {
    final ShareMenuClickListener menu;

    ShareMenuCallback(ShareMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            // The web share passes the page address as the link argument and null in the last
            // slot. The text is the sales name followed by a fixed invitation phrase.
            case 0:
                //网络分享
                ShareUtil.Companion.getInstance().shareMain(menu.activity,
                        ShareUtil.Companion.getTYPE_WEB(),
                        menu.activity.room.getTitle(),
                        menu.activity.room.getSalesName() + "主播正在直播，点击即可参与",
                        HtmlUrlUtils.getURL_SK_Live_Room(menu.activity.room.getId(), menu.activity.room.getSalesId()),
                        menu.activity.room.getRoomImage(),
                        null,
                        null
                );
                break;
            // The QR share uses the same title, text and image, but swaps slots: the link argument
            // is null and the page address goes last.
            case 1:
                //二维码分享
                ShareUtil.Companion.getInstance().shareMain(menu.activity,
                        ShareUtil.Companion.getTYPE_QRCODE(),
                        menu.activity.room.getTitle(),
                        menu.activity.room.getSalesName() + "主播正在直播，点击即可参与",
                        null,
                        menu.activity.room.getRoomImage(),
                        null,
                        HtmlUrlUtils.getURL_SK_Live_Room(menu.activity.room.getId(), menu.activity.room.getSalesId())
                );
                break;
            // The poster case builds a one-item image list holding the room image, sent as a JSON
            // array string.
            case 2:
                //海报
                List<String> images = new ArrayList<>();
                images.add(menu.activity.room.getRoomImage());

                // When the room's sales id equals the logged-in user's id, the user's own portrait
                // is used. Otherwise the room image appears again as the portrait.
                String portraitImage = menu.activity.room.getSalesId().equals(SKApplication.getUserModel().getUser().getUserid()) ? SKApplication.getUserModel().getUser().getPortrait() : menu.activity.room.getRoomImage();

                PosterActivity.start(menu.activity, -1, JSON.toJSONString(images),
                        menu.activity.room.getTitle(), HtmlUrlUtils.getURL_SK_Live_Room(menu.activity.room.getId(), menu.activity.room.getSalesId()),
                        portraitImage);
                break;
            // Any other position does nothing.
            default:
                break;

        }
    }
}
