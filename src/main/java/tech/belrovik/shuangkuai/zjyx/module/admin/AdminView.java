/*
 * View contract for the admin menu, whose only inherited duty is to receive its presenter through
 * onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface AdminView extends ResultCallback<AdminPresenter>{
}
