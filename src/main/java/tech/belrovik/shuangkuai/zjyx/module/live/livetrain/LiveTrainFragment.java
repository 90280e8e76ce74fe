/*
 * Shows one live training room: a header with host avatar, title, learner count and live state; a
 * main chat list for host and system messages; a three-line barrage strip and a full barrage
 * dialog for everyone else's messages; a banner of material images; and a reward panel paid
 * through the Pingpp SDK. It acts as the LiveRecordView for a presenter attached through onResult.
 * The presenter pushes data in through the show and on methods, and the fragment calls back into
 * it to load, stop, record and commit. Room details travel in the arguments set by newInstance,
 * and the status there is rewritten when the live ends.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveroom.LiveRoomActivity;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

public class LiveTrainFragment extends BaseFragment implements LiveRecordView {
    private View emptyView;
    private TopViewPager bannerPager;
    private RecyclerView chatList;
    private RecyclerView barrageList;
    /**
     * Flipped by the voice toggle before setVoiceMode or setTextMode is applied, so it always
     * names the mode now in force.
     */
    private boolean voiceMode = false;
    private TextView barrageCountView;
    private View bottomPanel;
    LiveTrainAdapter trainAdapter;

    /**
     * Strip adapter, capped at the three newest barrages.
     */
    private LiveTrainBarrageAdapter barrageAdapter;
    /**
     * Holds every barrage and is created before the dialog exists, so messages that arrive earlier
     * are already listed when the dialog first opens.
     */
    private LiveTrainBarrageDialogAdapter barrageDialogAdapter;
    /**
     * Built lazily on the first showBarrageDialog and reused afterwards.
     */
    private Dialog barrageDialog;
    /**
     * Custom amount field of the reward panel, assigned when that panel is first inflated; it is a
     * different view from the chat input that getInputEdit returns.
     */
    EditText inputEdit;

    /**
     * Attached through onResult and may be null until then, which is why every call through it is
     * null-checked.
     */
    LiveRecordContract presenter;
    Disposable disposable = null;

    int maxChars = 120;
    long touchDownTime;

    /**
     * Starts true, so the first toggle fades the strip out.
     */
    private boolean barrageVisible = true;
    private MaterialDialog loadingDialog;
    /**
     * baseTime is set by setStartTime and currentTime by setStopTime; getStartTime returns their
     * difference.
     */
    private long baseTime = 0;
    private long currentTime = 0;

    /**
     * The dialog adapter is created here, ahead of the dialog, so onNewMessage and showBarrages
     * can fill it at any time.
     */
    private void initBarrageList() {
        barrageList = findView(R.id.fragment_live_train_barrage_list);
        barrageList.setHasFixedSize(true);
        barrageList.setLayoutManager(new NonScrollableLayoutManager(this, activity));
        barrageAdapter = new LiveTrainBarrageAdapter();
        barrageList.setAdapter(barrageAdapter);
        barrageDialogAdapter = new LiveTrainBarrageDialogAdapter();
    }

    private void initChatList() {
        chatList = findView(R.id.fragment_live_train_chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the host name from the arguments, and content clicks go to
        // VoiceItemClickListener.
        trainAdapter = new LiveTrainAdapter(getSalesName());
        chatList.setAdapter(trainAdapter);
        trainAdapter.setOnContentClickListener(new VoiceItemClickListener(this));
    }

    /**
     * Turns the chat field into a hold-to-talk control: the text is cleared, the cursor hidden and
     * RecordTouchListener takes over touches; isRecording is reset so the next press starts from
     * idle.
     */
    private void setVoiceMode() {
        getVoiceToggle().setImageResource(R.drawable.ic_keyboard);
        getInputEdit().setHint("长按说话");
        getInputEdit().setText("");
        getInputEdit().setCursorVisible(false);
        getInputEdit().setGravity(Gravity.CENTER);
        isRecording = false;
        getInputEdit().setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * Restores typing by removing the touch listener so the field handles touches normally; any
     * text in the field is kept.
     */
    private void setTextMode() {
        getVoiceToggle().setImageResource(R.drawable.ic_mic_light);
        getInputEdit().setHint("请输入内容");
        getInputEdit().setCursorVisible(true);
        getInputEdit().setGravity(Gravity.LEFT);
        getInputEdit().setOnTouchListener(null);
    }

    /**
     * The dialog and its views are built once, but the count title and the empty hint are
     * refreshed on every call because messages may have arrived since the last show.
     */
    private void showBarrageDialog() {
        if (barrageDialog == null) {
            barrageDialog = new Dialog(activity, R.style.BottomDialog);
            barrageDialog.setCanceledOnTouchOutside(true);
            View content = LayoutInflater.from(activity).inflate(R.layout.layout_barrage_dialog, null);
            barrageCountView = findChildView(content, R.id.layout_barrage_dialog_tile);
            RecyclerView list = findChildView(content, R.id.layout_barrage_dialog_list);

            list.setHasFixedSize(true);
            // The third argument reverses the layout, so item 0 sits at the bottom; the scroll
            // below targets the last index only when the list is not empty.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayout.VERTICAL, true);
            list.setLayoutManager(linearLayoutManager);
            list.setAdapter(barrageDialogAdapter);
            if (barrageDialogAdapter.getData().size() > 0) {
                list.smoothScrollToPosition(barrageDialogAdapter.getData().size() - 1);
            }

            // emptyView stays null until this point, which is why onNewMessage checks it before
            // use.
            emptyView = findChildView(content, R.id.layout_barrage_dialog_empty);


            EditText editText = findChildView(content, R.id.layout_barrage_dialog_input);
            editText.setOnKeyListener(new MessageEnterKeyListener(this, editText));

            View sendButton = findChildView(content, R.id.layout_barrage_dialog_send);
            sendButton.setOnClickListener(new MessageSendClickListener(this, editText));

            barrageDialog.setContentView(content);
            Window window = barrageDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width and 75% of the screen height, anchored to the bottom; for example a 1920
            // px screen gives 1440 px.
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.ActionSheetDialogStyle);
        }

        barrageCountView.setText("讨论(" + barrageDialogAdapter.getData().size() + ")");
        if (barrageDialogAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        barrageDialog.show();

    }

    /**
     * Set by the preset buttons in onClick, reset to 0.0 each time the panel opens, and sent in
     * the reward message after a successful payment.
     */
    double rewardAmount = 0.0;

    /**
     * The panel view is inflated once and reused. Each opening clears the preset selection without
     * clearing the custom field, because selectReward(-1) skips that step, and resets the amount
     * before a new MaterialDialog is shown whose positive button goes to
     * RewardButtonClickListener.
     */
    private void showRewardDialog() {
        if (bottomPanel == null) {
            bottomPanel = View.inflate(activity, R.layout.layout_panel_reward, null);
            findChildView(bottomPanel, R.id.layout_panel_reward_2).setOnClickListener(this);
            findChildView(bottomPanel, R.id.layout_panel_reward_5).setOnClickListener(this);
            findChildView(bottomPanel, R.id.layout_panel_reward_10).setOnClickListener(this);
            findChildView(bottomPanel, R.id.layout_panel_reward_50).setOnClickListener(this);
            findChildView(bottomPanel, R.id.layout_panel_reward_100).setOnClickListener(this);
            inputEdit = findChildView(bottomPanel, R.id.layout_panel_reward_input);
            inputEdit.addTextChangedListener(new InputTextWatcher(this));
        }

        selectReward(-1);
        rewardAmount = 0.0;
        new MaterialDialog.Builder(activity)
                .customView(bottomPanel, true)
                .positiveText(R.string.enter)
                .onPositive(new RewardButtonClickListener(this))
                .show();
    }

    /**
     * Packs the room details into the arguments that every getter reads; nickName is stored under
     * the salesName key.
     */
    public static LiveTrainFragment newInstance(int liveId, String title, int status,
                                                String nickName, String salesId, String roomImage, int clicks) {
        LiveTrainFragment fragment = new LiveTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", liveId);
        bundle.putString("title", title);
        bundle.putInt("status", status);
        bundle.putString("salesId", salesId);
        bundle.putString("salesName", nickName);
        bundle.putString("roomImage", roomImage);
        bundle.putInt("clicks", clicks);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_train;
    }

    @Override
    protected void initViews() {
        ImageLoader.load(activity, getRoomImage(), getAvatarView());
        getTitleView().setText(getTitle());
        getStudyCountView().setText(getClicks() + "人学习");
        // Status codes: 1 is live, 2 is ended and any other value is not started; the same codes
        // drive the host checks below.
        getStateView().setText(getStatus() == 1 ? "直播中..." : getStatus() == 2 ? "已结束直播" : "未开播");

        getInputEdit().setOnKeyListener(new ChatEnterKeyListener(this));

        // Only the host, whose user id equals salesId, gets the voice toggle and loses the reward
        // button. While the live runs the host also sees the status view that stops it, and after
        // the end the input is disabled. Viewers see neither the toggle nor the status view.
        if (SKApplication.getUserModel().getUser().getUserid().equals(getSalesId())) {
            getVoiceToggle().setVisibility(View.VISIBLE);
            findView(R.id.fragment_live_train_reward).setVisibility(View.GONE);
            if (getStatus() == 1) {
                getStatusView().setVisibility(View.VISIBLE);
            } else if (getStatus() == 2) {
                getVoiceToggle().setVisibility(View.GONE);
                getInputEdit().setFocusable(false);
                getInputEdit().setFocusableInTouchMode(false);
                getInputEdit().setEnabled(false);
            }
        } else {
            getVoiceToggle().setVisibility(View.GONE);
            getStatusView().setVisibility(View.GONE);
        }

        bannerPager = findView(R.id.fragment_live_train_pager);

        // Both adapters must exist before loadContent below, since the presenter's results arrive
        // in showChatList and showBarrages, which use them.
        initChatList();
        initBarrageList();

        setClickListenerByIds(this,
                R.id.fragment_live_train_avatar,
                R.id.fragment_live_train_voice_toggle,
                R.id.fragment_live_train_resouce_list,
                R.id.fragment_live_train_barrage,
                R.id.fragment_live_train_reward,
                R.id.fragment_live_train_barrage_switch,
                R.id.fragment_live_train_record_status);
        // Loads only if a presenter is already attached; onActivityResult makes the same call with
        // false after the resource list returns.
        if (presenter != null) {
            presenter.loadContent(true);
        }
    }

    private void showBanner() {
        // The banner is shown or collapsed only by changing its layout height, and 0 leaves it
        // taking no space.
        bannerPager.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.BannerPagerHeight);
    }

    private void hideBanner() {
        bannerPager.getLayoutParams().height = 0;
    }

    /**
     * Only alpha is animated, so the strip keeps its place in the layout while hidden; the flag
     * flips after the animation starts, so it then describes the new state.
     */
    private void toggleBarrage() {
        if (barrageVisible) {
            getBarrageToggle().setImageResource(R.drawable.ef_barrage_switch_close_def);
            barrageList.animate().alpha(0).start();
        } else {
            getBarrageToggle().setImageResource(R.drawable.ef_barrage_switch_open_def);
            barrageList.animate().alpha(1).start();
        }
        barrageVisible = !barrageVisible;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_live_train_avatar:
                LiveRoomActivity.launch(activity, getSalesId());
                break;
            case R.id.fragment_live_train_voice_toggle:
                voiceMode = !voiceMode;
                if (voiceMode) {
                    setVoiceMode();
                } else {
                    setTextMode();
                }
                break;
            case R.id.fragment_live_train_resouce_list:
                // Request code 666 is matched in onActivityResult to reload content, and the last
                // flag is true only for the host while the live has not ended.
                LiveRoomImageActivity.start(activity, 666, getRoomId(), getStatus() != 2 && getSalesId().equals(SKApplication.getUserModel().getUser().getUserid()));
                break;
            case R.id.fragment_live_train_barrage_switch:
                toggleBarrage();
                break;
            case R.id.fragment_live_train_reward:
                showRewardDialog();
                break;
            case R.id.fragment_live_train_record_status:
                if (presenter != null) {
                    presenter.stopLive();
                }
                break;
            case R.id.fragment_live_train_barrage:
                showBarrageDialog();
                break;
            // Each preset sets its amount and passes an index from 0 to 4 to selectReward, which
            // also clears the custom field.
            case R.id.layout_panel_reward_2:
                rewardAmount = 2.0;
                selectReward(0);
                break;
            case R.id.layout_panel_reward_5:
                rewardAmount = 5.0;
                selectReward(1);
                break;
            case R.id.layout_panel_reward_10:
                rewardAmount = 10.0;
                selectReward(2);
                break;
            case R.id.layout_panel_reward_50:
                rewardAmount = 50.0;
                selectReward(3);
                break;
            case R.id.layout_panel_reward_100:
                rewardAmount = 100.0;
                selectReward(4);
                break;
        }
    }

    /**
     * Marks only the button whose index matches, and -1 matches none. Any other index clears the
     * custom amount field, so a preset and a typed amount are never shown together.
     */
    final void selectReward(int position) {
        findChildView(bottomPanel, R.id.layout_panel_reward_2).setSelected(position == 0);
        findChildView(bottomPanel, R.id.layout_panel_reward_5).setSelected(position == 1);
        findChildView(bottomPanel, R.id.layout_panel_reward_10).setSelected(position == 2);
        findChildView(bottomPanel, R.id.layout_panel_reward_50).setSelected(position == 3);
        findChildView(bottomPanel, R.id.layout_panel_reward_100).setSelected(position == 4);
        if (position != -1) {
            inputEdit.setText("");
        }
    }

    /**
     * Reset to false each time voice mode is entered.
     */
    boolean isRecording;

    public ImageView getBarrageToggle() {
        return findView(R.id.fragment_live_train_barrage_switch);
    }

    public LinearLayout getBottomBar() {
        return findView(R.id.fragment_live_train_bottom_bar);
    }

    public EditText getInputEdit() {
        return findView(R.id.fragment_live_train_input);
    }

    public CircleImageView getAvatarView() {
        return findView(R.id.fragment_live_train_avatar);
    }

    public TextView getStudyCountView() {
        return findView(R.id.fragment_live_train_clicks);
    }

    public TextView getStateView() {
        return findView(R.id.fragment_live_train_state);
    }

    /**
     * Argument getters fall back to defaults where one is given; getSalesName and getTitle return
     * null when their key is absent, and getRoomId returns 0.
     */
    public String getRoomImage() {
        return getArguments().getString("roomImage", "");
    }

    public TextView getTitleView() {
        return findView(R.id.fragment_live_train_title);
    }

    public TextView getStatusView() {
        return findView(R.id.fragment_live_train_record_status);
    }

    public ImageView getVoiceToggle() {
        return findView(R.id.fragment_live_train_voice_toggle);
    }

    public TextView getTimeView() {
        return findView(R.id.fragment_live_train_time);
    }

    public int getClicks() {
        return getArguments().getInt("clicks", 0);
    }

    public int getStatus() {
        return getArguments().getInt("status", 0);
    }

    @Override
    public String getSalesId() {
        return getArguments().getString("salesId", "");
    }

    public String getSalesName() {
        return getArguments().getString("salesName");
    }

    public String getTitle() {
        return getArguments().getString("title");
    }

    @Override
    public int getRoomId() {
        return getArguments().getInt("roomId");
    }

    @Override
    public void runOnView(Runnable runnable) {
        // Posts to the UI thread through the activity; DownloadCallback uses this path from the
        // OSS callback.
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onResult(LiveRecordContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public long getStartTime() {
        // Difference of the values from setStopTime and setStartTime, for example start 1000 and
        // stop 4500 give 3500; it is 0 until either is set.
        return currentTime - baseTime;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pingpp returns its outcome in pay_result. On success the reward is posted to the room as
        // a text message whose JSON carries the amount, for example 5.0 gives
        // {"action":"reward","money":5.0}.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            switch (result) {
                case "success":
                    UIHelper.showToast("支付成功");
                    if (presenter != null) {
                        presenter.commitLive(true, "{\"action\":\"reward\",\"money\":" + rewardAmount + "}", "text", 0);
                    }
                    break;
                case "cancel":
                    UIHelper.showToast("已取消支付");
                    break;
                default:
                    UIHelper.showToast("支付失败");
                    break;
            }
        }
        // Checked independently of the payment branch: a successful return from the resource list,
        // started with 666, reloads content with false.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            if (presenter != null) {
                presenter.loadContent(false);
            }
        }
    }


    @Override
    public void startPayment(String charge) {
        // The charge comes from PaymentSubscriber, and the outcome returns through
        // onActivityResult.
        Pingpp.createPayment(this, charge);
    }

    @Override
    public void onNewMessage(LiveResultModel message) {
        // Clears the chat field on every incoming message.
        getInputEdit().setText("");
        String userId = message.getUserId();
        // Host and system messages go to the main chat; all others become barrages, added both to
        // the three-line strip and to the full dialog list.
        if (getSalesId().equals(userId) || "system".equals(userId)) {
            trainAdapter.addItem(message);
            chatList.smoothScrollToPosition(trainAdapter.getData().size() - 1);
        } else {
            barrageAdapter.addMessage(message);
            // The strip height is set back to WRAP_CONTENT and laid out again so it grows with its
            // lines.
            barrageList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            barrageList.requestLayout();

            if (barrageDialog != null && barrageDialog.isShowing()) {
                barrageAdapter.notifyDataSetChanged();
            }
            barrageDialogAdapter.addMessage(message);
            // emptyView exists only once the dialog has been built.
            if (emptyView != null && barrageDialogAdapter.getData().size() > 0) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBarrages(List<LiveResultModel> list) {
        // The dialog gets the whole list, and the strip gets the last three from a separate copy;
        // for example 5 items give subList(2, 5), which holds items 2 to 4.
        barrageDialogAdapter.setData(list);
        List<LiveResultModel> barrages = new ArrayList<>();
        barrages.addAll(list);
        // 弹幕区只显示最近的三条
        if (list.size() > 3) {
            barrageAdapter.setData(barrages.subList(list.size() - 3, barrages.size()));
        } else {
            barrageAdapter.setData(barrages);
        }
    }

    @Override
    public void onLiveEnded() {
        // Applies the same end state that initViews uses for status 2, and writes 2 back into the
        // arguments so getStatus and the resource list flag treat the live as ended.
        getStateView().setText("已结束直播");
        getStatusView().setVisibility(View.GONE);
        setTextMode();
        getVoiceToggle().setVisibility(View.GONE);
        getInputEdit().setFocusable(false);
        getInputEdit().setFocusableInTouchMode(false);
        getInputEdit().setEnabled(false);
        getArguments().putInt("status", 2);
    }

    @Override
    public void setStartTime(long startTime) {
        this.baseTime = startTime;
    }

    @Override
    public void setStopTime(long stopTime) {
        this.currentTime = stopTime;
    }

    @Override
    public void showChatList(List<LiveResultModel> data) {
        // The scroll is skipped for an empty list, where the last index would be -1.
        trainAdapter.setData(data);
        if (data.size() > 0) {
            chatList.scrollToPosition(trainAdapter.getItemCount() - 1);
        }
    }

    private Handler handler = new Handler(new PayResultCallback(this));

    @Override
    public void onPlaybackStopped() {
        trainAdapter.clearSelection();
    }

    @Override
    public void hideLoading() {
        // loadingDialog is null until showLoading first runs.
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    @Override
    public void showLoading() {
        // Created once and reused; the isShowing check stops repeated calls from showing it again.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Shows loading, then asks the presenter to stop recording before it requests OSS access, in
     * that order.
     */
    final void reloadData() {
        showLoading();
        if (presenter != null) {
            presenter.stopRecording();
            presenter.requestOss();
        }
    }

    @Override
    public void showMaterials(List<LiveMaterialModel.ResultBean> materials) {
        List<String> paths = new ArrayList<>();
        for (LiveMaterialModel.ResultBean material : materials) {
            // Each path is the storage domain, a slash and the file name; for example domain d and
            // file f.png give d/f.png.
            paths.add(material.getStorageDomain() + "/" + material.getFileName());
        }
        bannerPager.setImages(paths, 1, false, ImageView.ScaleType.FIT_CENTER, new LargerImagePageListener(this, paths));
        // An empty list collapses the banner to zero height.
        if (paths.isEmpty()) {
            hideBanner();
        } else {
            showBanner();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both teardown steps are null-checked, so destruction works whether or not a presenter or
        // subscription was ever set.
        if (presenter != null) {
            presenter.onStop();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
