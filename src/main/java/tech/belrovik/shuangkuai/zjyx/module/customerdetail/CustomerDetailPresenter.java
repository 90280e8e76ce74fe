/*
 * What the customer detail screen asks of its presenter beyond onStart and onStop: phone data for
 * navigation and adding or deleting notes.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CustomerDetailPresenter extends LifecycleCallback {
    ArrayList<String> getPhoneIds();
    String getCustomerPhone();
    void deleteNote(String noteId);
    void addNote(String text);
}
