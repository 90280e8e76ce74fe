/*
 * Presenter contract for the course screen's comments: getComment runs when the view-comments
 * button is pressed, submitComment when the send button is pressed, and sendComment takes the
 * comment text directly; all of it sits on top of the lifecycle callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LiveCourseCommentPresenter extends LifecycleCallback {

    void getComment();

    void submitComment();

    void sendComment(String commentContent);

}
