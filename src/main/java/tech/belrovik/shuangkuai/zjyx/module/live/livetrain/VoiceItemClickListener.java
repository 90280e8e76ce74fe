/*
 * Toggles audio for clicked chat items. For the "voice" type, it updates the adapter's selection
 * and then either plays the clicked content or stops it. Clicks on any other type are ignored.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

class VoiceItemClickListener implements LiveTrainAdapter.OnContentClickListener {

    final LiveTrainFragment fragment;
    VoiceItemClickListener(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentClick(int position, String type, String content, int duration) {
        if("voice".equals(type)){
            fragment.trainAdapter.setSelectedPosition(position,duration);
            // hasSelection is read after setSelectedPosition, so its answer reflects this click.
            if (fragment.trainAdapter.hasSelection()) {
                //播放
                if(fragment.presenter != null){
                    fragment.presenter.playAudio(content);
                }
            }else{
                //停止
                if(fragment.presenter != null){
                    fragment.presenter.stopPlayback(content);
                }
            }
        }
    }
}
