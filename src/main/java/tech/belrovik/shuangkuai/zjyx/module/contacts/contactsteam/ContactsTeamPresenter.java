package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Marks the team presenter as a lifecycle callback, with no methods of its own.
 */
public interface ContactsTeamPresenter extends LifecycleCallback {
}
