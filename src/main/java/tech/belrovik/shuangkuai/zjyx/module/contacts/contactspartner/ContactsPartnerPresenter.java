package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Marks the partner presenter as a lifecycle callback, with no methods of its own.
 */
public interface ContactsPartnerPresenter extends LifecycleCallback {
}
